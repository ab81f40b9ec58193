/*
 * Tests word wrapping in this package's TextView, using native graphics so text is measured with
 * real font widths. drawWrapped sets a width that is a fraction of the text's own width and lays
 * the view out. It then draws into a Canvas that only records each drawText string and its
 * baseline.
 */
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextViewTest {
    private final TextView view = new TextView(RuntimeEnvironment.getApplication());
    private final List<Float> drawnAt = new ArrayList<>();

    /** Draws text wrapped at the given width, keeping each drawn line's baseline in drawnAt. */
    private List<String> drawWrapped(String text, int width) {
        view.setText(text);
        view.setWrapText(true);
        // The height is left unspecified, so the measured height follows the number of wrapped
        // lines.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());

        List<String> drawn = new ArrayList<>();
        // Only the String overload of drawText is recorded; text drawn any other way would not be
        // counted.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                drawnAt.add(y);
            }
        });
        return drawn;
    }

    @Test
    public void wrappedLongLineIsDrawnOnTwoLinesBrokenAtAWordStart() {
        String line = "The quick brown fox jumps over the lazy dog near the river";
        List<String> drawn = drawWrapped(line, (int) (view.getPaint().measureText(line) * 0.6f));

        assertEquals(2, drawn.size());
        assertEquals(line, drawn.get(0) + drawn.get(1));
        // The space at the break stays on one side only, so joining the two pieces gives back the
        // original line.
        assertTrue(drawn.toString(), drawn.get(0).endsWith(" ") || drawn.get(1).startsWith(" "));
    }

    @Test
    public void aWordWiderThanTheLineIsBrokenWhereItOverflows() {
        String word = "Pneumonoultramicroscopicsilicovolcanoconiosis";
        // Each piece must fit in 40% of the word's width, so two pieces cover at most 80% and a
        // third piece is needed.
        int width = (int) (view.getPaint().measureText(word) * 0.4f);
        List<String> drawn = drawWrapped(word, width);

        assertEquals(3, drawn.size());
        assertEquals(word, String.join("", drawn));
        for (String piece : drawn) {
            assertTrue(piece, view.getPaint().measureText(piece) <= width);
        }
    }

    @Test
    public void aParagraphAfterAWrappedOneStartsOnTheNextLine() {
        String wrapped = "The quick brown fox jumps over the lazy dog near the river";
        List<String> drawn = drawWrapped(wrapped + "\nEnd", (int) (view.getPaint().measureText(wrapped) * 0.6f));

        assertEquals(3, drawn.size());
        assertEquals("End", drawn.get(2));
        // Baselines must strictly grow, so End is drawn below the wrapped lines and not over the
        // second one.
        assertTrue(drawnAt.toString(), drawnAt.get(0) < drawnAt.get(1) && drawnAt.get(1) < drawnAt.get(2));
    }
}
