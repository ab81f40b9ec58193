package com.syteza.compass.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.syteza.compass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void oldViewsDrawWithTheStyledAttributesOfTheirLayout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.compass_level_old);
        shadowOf(Looper.getMainLooper()).idle();
        View compass = activity.findViewById(R.id.compass_old);
        int blue = activity.getColor(R.color.color_blue);
        // The dial's disc has compass_width 200 and sits 10 + 20 + 30 below the top: y 60 to 260.
        assertEquals(blue, pixel(compass, 160, 62));
        assertEquals(blue, pixel(compass, 160, 258));
        assertEquals(0, pixel(compass, 160, 264));
        // back_color fills the level view.
        assertEquals(activity.getColor(R.color.compass_background), pixel(activity.findViewById(R.id.level_old), 2, 2));
    }

    @Test
    public void circleIndicatorMarksThePageAndReportsTheScroll() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.main);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup group, int position) {
                View page = new View(activity);
                group.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup group, int position, Object object) {
                group.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        List<String> events = new ArrayList<>();
        CircleIndicator indicator = activity.findViewById(R.id.indicator);
        indicator.setViewPager(pager, new CircleIndicator.IndicatorListener() {
            @Override
            public void onPageScrollStarted() {
                events.add("started");
            }

            @Override
            public void onAlphaChanged(float alpha) {
                events.add("alpha " + alpha);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                events.add("state " + state);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        pager.setCurrentItem(1, true);
        // ViewPager moves its smooth scroll along as its parent draws it.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pixel(pager.getRootView(), 0, 0);
        }
        assertTrue(indicator.getChildAt(1).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());
        // The scroll starts once, fades the alpha from 1 down to 0 on the way and comes to rest.
        assertEquals("started", events.get(events.indexOf("state 2") - 1));
        assertEquals(List.of("alpha 0.0", "state 0"), events.subList(events.size() - 2, events.size()));
    }
}
