/*
 * Draws text with its own line wrapping when wrapText is set, the gravity is left or start, and
 * the vertical gravity is top or center. Every other case, and a missing layout, falls back to the
 * platform drawing. Explicit line breaks are kept, and long lines are broken so that a run of
 * ASCII letters moves whole to the next row where it can.
 */
package zui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

public class TextView extends android.widget.TextView {

	public TextView(Context context) {
		super(context);
	}

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * Per-draw positions, recomputed at the start of each wrapped onDraw.
	 */
	private int textLeft;
	private int lineY;
	private int contentWidth;
	private boolean wrapText;

	/**
	 * Only ASCII letters form words, so text in other scripts can break after any character.
	 */
	private boolean isLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	public void setWrapText(boolean wrap) {
		this.wrapText = wrap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!wrapText) {
			super.onDraw(canvas);
			return;
		}

		int horizontalAlign = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		int verticalAlign = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		if ((horizontalAlign != Gravity.LEFT && horizontalAlign != Gravity.START)
				|| verticalAlign == Gravity.BOTTOM) {
			super.onDraw(canvas);
			return;
		}

		Layout layout = getLayout();
		if (layout == null) {
			super.onDraw(canvas);
			return;
		}

		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		contentWidth = getMeasuredWidth() - getPaddingLeft()
				- getPaddingRight();
		String text = getText().toString(); // 需要显示的文本
		textLeft = getPaddingLeft();
		if (verticalAlign == Gravity.TOP) {
			// The baseline is approximated as one text size below the top padding. Centering adds
			// half of the height left over after the platform layout's height.
			lineY = (int) getTextSize() + getPaddingTop();
		} else if (verticalAlign == Gravity.CENTER_VERTICAL) {
			lineY = (int) getTextSize()
					+ ((getMeasuredHeight() - layout.getHeight()) / 2);
		} else {
			super.onDraw(canvas);
			return;
		}

		Paint.FontMetrics fm = paint.getFontMetrics();
		// Line height is the font's ascent-to-descent span, scaled by the layout's spacing
		// multiplier plus its extra spacing; for example, 40 × 1.2 + 4 = 52.
		int lineH = (int) (Math.ceil(fm.descent - fm.ascent));
		lineH = (int) (lineH * layout.getSpacingMultiplier() + layout
				.getSpacingAdd());
		String[] lines = text.replaceAll("\r", "").split("\n");
		for (String line : lines) {
			float lineWidth = paint.measureText(line);
			if (lineWidth <= contentWidth) { // 绘制文本
				canvas.drawText(line, textLeft, lineY, paint);
				lineY += lineH;
				continue;
			}

			int startIndex = 0;
			float rowWidth = 0;
			StringBuilder wordStr = new StringBuilder();
			float letterWidth = 0;
			for (int i = 0; i != line.length(); i++) {
				String letter = String.valueOf(line.charAt(i));
				if (isLetter(line.charAt(i))) {
					wordStr.append(line.charAt(i));
				} else if (' ' == line.charAt(i)) {
					// A space resets the word; other non-letters neither extend it nor reset it.
					wordStr.setLength(0);
				}
				letterWidth = paint.measureText(letter);
				rowWidth += letterWidth;
				if (rowWidth > contentWidth) {
					// 超出宽度时回退到当前单词处换行
					int wordOffset;
					if (wordStr.length() > 0) {
						wordOffset = wordStr.length() - 1;
					} else {
						wordOffset = 0;
					}
					// For "hello world" overflowing at index 8, wordStr is "wor", so the line
					// breaks at 6, drawing "hello ". The loop then resumes scanning at 'w' with
					// wordStr cleared. A word that starts the line breaks where it overflows.
					int lastIndex = i - wordOffset;
					// When the word began the row, the row breaks at the overflowing character. It
					// breaks after one character if that first character alone is wider than the
					// row.
					if (lastIndex <= startIndex) {
						lastIndex = Math.max(i, startIndex + 1);
						wordOffset = i - lastIndex;
					}
					String subString = line.substring(startIndex, lastIndex);
					canvas.drawText(subString, textLeft, lineY, paint);
					wordOffset++;
					// Rewinds i so the loop's increment resumes at lastIndex; the characters after
					// the break are measured again on the new row.
					i -= wordOffset;
					lineY += lineH;
					startIndex = lastIndex;
					rowWidth = 0;
					wordStr.setLength(0);
				}
			}

			// Draws whatever remains after the last break.
			if (rowWidth > 0) {
				String restLine = line.substring(startIndex);
				if (restLine != null)
					canvas.drawText(restLine, textLeft, lineY, paint);
				lineY += lineH;
			}
		}
	}
}
