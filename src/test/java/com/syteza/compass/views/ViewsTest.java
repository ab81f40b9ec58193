/*
 * Renders the compass, level, indicator and guide views under Robolectric's native graphics. It
 * checks them by pixel, by recorded draw calls and by the main looper's queue. Animations advance
 * only as the paused main looper is stepped with idle or idleFor, so each test moves the clock
 * itself. Scrolling and fades also need draws between steps. The pixel helper renders a whole view
 * into a fresh bitmap for that.
 */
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
import android.widget.FrameLayout;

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

    /**
     * Needs a laid-out view, since a zero width or height makes createBitmap throw. Each call
     * draws the view again, so it also runs any work the view does in draw.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void oldViewsDrawWithTheStyledAttributesOfTheirLayout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.compass_level_old);
        // Runs the layout posted by setContentView, so the views have sizes before they are drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View compass = activity.findViewById(R.id.compass_old);
        int blue = activity.getColor(R.color.color_blue);
        // The dial's disc has compass_width 200 and sits 10 + 20 + 30 below the top: y 60 to 260.
        assertEquals(blue, pixel(compass, 160, 62));
        assertEquals(blue, pixel(compass, 160, 258));
        // Four pixels below the disc's bottom edge at 260 nothing is painted, so the pixel is
        // fully transparent 0.
        assertEquals(0, pixel(compass, 160, 264));
        // back_color fills the level view.
        assertEquals(activity.getColor(R.color.compass_background), pixel(activity.findViewById(R.id.level_old), 2, 2));
    }

    @Test
    public void circleIndicatorMarksThePageAndReportsTheScroll() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.main);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // A two-page adapter of bare views gives the indicator two dots and gives the pager
        // somewhere to scroll.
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
        // The listener records each event as a string in arrival order, so the checks below can
        // inspect the sequence.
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
        // Runs the pending layout, so the indicator has built one child per page and selected the
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        pager.setCurrentItem(1, true);
        // ViewPager moves its smooth scroll along as its parent draws it.
        for (int i = 0; i < 100; i++) {
            // Each 16 ms step followed by a full draw of the root moves the scroll one frame. 100
            // frames give 1.6 s of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pixel(pager.getRootView(), 0, 0);
        }
        assertTrue(indicator.getChildAt(1).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());
        // The scroll starts once, fades the alpha from 1 down to 0 on the way and comes to rest.
        assertEquals("started", events.get(events.indexOf("state 2") - 1));
        // State 2 is ViewPager's settling state and 0 its idle state. The last alpha reported
        // before rest must be 0.0.
        assertEquals(List.of("alpha 0.0", "state 0"), events.subList(events.size() - 2, events.size()));
    }

    @Test
    public void redrawLoopsEndWhenTheirViewIsDetached() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // All three redraw-loop views go into one attached tree, so a single setContentView can
        // detach them together.
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CompassView compass = new CompassView(activity);
        GuideView guide = new GuideView(activity);
        root.addView(compass);
        root.addView(guide);
        activity.getLayoutInflater().inflate(R.layout.compass_level_old, root);
        // Each of these calls, and startAnimation, starts a redraw or animation that keeps posting
        // itself to the main looper.
        compass.setAzimuth(90);
        guide.startAnimation();
        ((CompassViewOld) activity.findViewById(R.id.compass_old)).setAzimuth(90);
        // 100 ms lets the loops run several frames while attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Replacing the content detaches every view added above.
        activity.setContentView(new View(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Duration.ZERO here means nothing is left queued, so no loop rescheduled itself after
        // detaching.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Points outside the 1000 px guide's ring, clockwise from the top, from one angle to another. */
    private static void sweep(GuideView guide, int from, int to) {
        // Two-degree steps, with sin for x and minus cos for y around the centre (500, 500). Zero
        // degrees points straight up and angles grow clockwise; for example, 90 degrees gives
        // (950, 500).
        for (int degrees = from; degrees <= to; degrees += 2) {
            double radians = Math.toRadians(degrees);
            guide.updatePointer((int) (500 + 450 * Math.sin(radians)), (int) (500 - 450 * Math.cos(radians)));
        }
    }

    @Test
    public void guideCompletesASweepAfterBeingHiddenHalfway() {
        GuideView guide = new GuideView(Robolectric.setupActivity(Activity.class));
        // The layout gives the guide the 1000-pixel size that the sweep's centre and radius
        // assume.
        guide.layout(0, 0, 1000, 1000);
        int[] completed = {0};
        guide.setGuideViewListener(() -> completed[0]++);
        // Half a turn, then a hide and a show, so the later full sweep runs on a guide that was
        // interrupted midway.
        sweep(guide, 0, 180);
        guide.setVisibility(View.INVISIBLE);
        guide.setVisibility(View.VISIBLE);
        // 0 to 358 in steps of 2 covers the full circle, starting again from the top.
        sweep(guide, 0, 358);
        // Any positive count passes; the test checks only that hiding halfway did not block
        // completion.
        assertTrue(completed[0] > 0);
    }

    @Test
    public void oldLevelShowsTheGivenAngleAndFadesOnceLevelForASecond() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.compass_level_old);
        shadowOf(Looper.getMainLooper()).idle();
        LevelViewOld level = activity.findViewById(R.id.level_old);
        List<String> texts = new ArrayList<>();
        List<Integer> circles = new ArrayList<>();
        // The probe records text and circle colors instead of pixels, so the checks see exactly
        // what draw asked for.
        Canvas probe = new Canvas(Bitmap.createBitmap(level.getWidth(), level.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, android.graphics.Paint paint) {
                circles.add(paint.getColor());
            }
        };
        // The third value, 30, is the angle the view writes as text.
        level.setOrientation(0, 0, 30, 0, 0);
        level.draw(probe);
        assertEquals(List.of("30\u00b0"), texts);

        // Zero on every axis counts as level, which schedules the fade.
        level.setOrientation(0, 0, 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        level.draw(probe);
        // Clearing here means any invalidation seen in the loop comes from the delayed fade, not
        // from the draw just made.
        shadowOf(level).clearWasInvalidated();
        // One second of simulated time fires the fade's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The fade starts a second later, and each of its 20 frames asks for the next.
        for (int frame = 0; frame < 20; frame++) {
            assertTrue("frame " + frame, shadowOf(level).wasInvalidated());
            shadowOf(level).clearWasInvalidated();
            // Drawing the frame is what requests the next one, so the check at the top of the next
            // pass sees it after idle.
            level.draw(probe);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // When the fade ends, the last circle drawn is color_green.
        assertEquals(activity.getColor(R.color.color_green), (int) circles.get(circles.size() - 1));
    }
}
