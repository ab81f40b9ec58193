package zui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewTest {

    @Test
    public void wrappedLongLineIsDrawnOnTwoLinesBrokenAtAWordStart() {
        String line = "The quick brown fox jumps over the lazy dog near the river";
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(line);
        view.setWrapText(true);
        int width = (int) (view.getPaint().measureText(line) * 0.6f);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());

        List<String> drawn = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });

        assertEquals(2, drawn.size());
        assertEquals(line, drawn.get(0) + drawn.get(1));
        assertTrue(drawn.toString(), drawn.get(0).endsWith(" ") || drawn.get(1).startsWith(" "));
    }
}
