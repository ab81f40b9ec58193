/*
 * Draws a bubble-level style display: a filled circle in the middle of the screen, a second circle
 * shifted by the tilt angles, and the rounded angle as text in the centre. The second circle is
 * XOR-combined with the first, so their overlap is cut out. When the shifted circle would lie
 * wholly off screen, the view instead draws edge tick marks and a large rotated bar whose position
 * follows the rotation angle. setOrientation stores the angles and posts a redraw through the
 * handler. When the shown angle stays level for a second, onDraw starts a 20-frame color fade.
 */
package com.syteza.compass.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.syteza.compass.R;
import com.syteza.compass.AppResources;

public class LevelViewOld extends View {

    /**
     * One paint is shared by every shape and by the text. onDraw changes its color and transfer
     * mode each frame, so the drawing order decides which mode each shape gets.
     */
    private final Paint paint = new Paint();
    /**
     * Tilt in degrees at which the slider circle just leaves the screen sideways (xScale) or
     * vertically (yScale). Both are set in initDisplay.
     */
    private float xScale;
    private float yScale;
    /**
     * Pixels the slider moves per 50 degrees of tilt: the radius plus half the screen diagonal. At
     * 50 degrees, a circle that starts at the centre is therefore fully off screen.
     */
    private double distanceScale;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Twice the screen diagonal, set in initDisplay, so the tilt bar still covers the screen after
     * any rotation.
     */
    private int lineLength = 0;

    private int primaryColor;
    private int secondaryColor;
    private int backgroundColor;
    /**
     * Red, green and blue parts of the two colors, split out by splitRgb for the fades.
     */
    private int[] primaryRgb;
    private int[] secondaryRgb;

    private int tickLength;
    private int textSize;
    private int tickMargin;
    private int strokeWidth;
    private int radius;

    private float pitchAngle;
    private float rollAngle;
    /**
     * Starts at 1, so before the first setOrientation the idle color is the halfway blend from
     * getTargetColor.
     */
    private float rotationAngle = 1.0f;

    private double tiltX;
    private double tiltY;
    /**
     * True while the level-hold fade runs. Only the MSG_ANIMATION_ON message sets it, and it is
     * cleared whenever a drawn angle is not level.
     */
    private boolean animating;

    private final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    private final RectF rect = new RectF();
    private int colorStep = 0;

    @Override
    protected void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        String colorStr = "";
        canvas.drawColor(this.backgroundColor);
        canvas.save();

        // Set paint color
        if (this.animating) {
            // colorStep counts frames of the fade and stays in 0..20; each step asks for the next
            // frame. Any non-animating frame resets it to 0, so a new fade starts from the
            // beginning.
            if (colorStep < 20) {
                colorStep++;
                handler.sendEmptyMessage(MSG_ANIMATION);
            } else {
                colorStep = 20;
            }
        } else {
            colorStep = 0;
        }
        if (animating) {

            if (this.rotationAngle < 30) {
                // Below 30 degrees the secondary color fades in from transparent with alpha =
                // ceil(step × 12.75), so step 1 gives 13 and step 20 gives 255.
                int alpha = (int) Math.ceil(colorStep * 12.75);
                if (alpha > 255) {
                    alpha = 255;
                }
                colorStr = "#" + padHexByte(Integer.toHexString(alpha)) + padHexByte(Integer.toHexString(secondaryRgb[0])) + padHexByte(Integer.toHexString(secondaryRgb[1])) + padHexByte(Integer.toHexString(secondaryRgb[2]));
            } else {
                // At 30 degrees or more, each channel moves linearly from primary to secondary
                // over 20 steps. For example, red going from 0 to 76 is ceil(38.0) = 38 at step
                // 10.
                int red = (int) Math.ceil((secondaryRgb[0] - primaryRgb[0]) / 20.0f * colorStep + primaryRgb[0]);
                if (red > 255) {
                    red = 255;
                }
                int green = (int) Math.ceil((secondaryRgb[1] - primaryRgb[1]) / 20.0f * colorStep + primaryRgb[1]);
                if (green > 255) {
                    green = 255;
                }
                int blue = (int) Math.ceil((secondaryRgb[2] - primaryRgb[2]) / 20.0f * colorStep + primaryRgb[2]);
                if (blue > 255) {
                    blue = 255;
                }
                colorStr = "#ff" + padHexByte(Integer.toHexString(red)) + padHexByte(Integer.toHexString(green)) + padHexByte(Integer.toHexString(blue));
            }
            this.paint.setColor(Color.parseColor(colorStr));
        } else {
            // Idle color: within 2 degrees of level it is the getTargetColor blend, otherwise
            // plain primary.
            this.paint.setColor(this.rotationAngle <= 2.0f ? Color.parseColor(this.getTargetColor()) : primaryColor);
        }

        // An offscreen layer keeps the XOR mode from combining with the background color;
        // restoreToCount composites the layer back onto the canvas.
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Draw Main Circle
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, radius, this.paint);

        // Draw Slider Circle
        this.paint.setXfermode(this.xferMode);

        // Fold tilt angle X into the range [-90, 90]
        if (this.tiltX > 90) {
            // Example: tiltX 120 becomes 60, and -120 becomes -60.
            this.tiltX = 180 - this.tiltX;
        } else if (this.tiltX < -90) {
            this.tiltX = -(this.tiltX + 180);
        }
        // Slider offset in pixels; X is negated, so the circle moves opposite to a positive tiltX.
        // At a tilt of 50 the offset equals distanceScale.
        float width = (float) (-this.tiltX * distanceScale / 50.0);
        float height = (float) (this.tiltY * distanceScale / 50.0);
        // True when, on some side, both the slider centre and its nearer edge are past the screen
        // border, meaning the circle is wholly outside on that side.
        if (screenWidth / 2 + width - radius > screenWidth && screenWidth / 2 + width > screenWidth ||
                screenWidth / 2 + width < 0 && screenWidth / 2 + width + radius < 0 ||
                screenHeight / 2 + height > screenHeight && screenHeight / 2 + height - radius > screenHeight ||
                screenHeight / 2 + height < 0 && screenHeight / 2 + height + radius < 0
                ) {

            // Short tick marks at the left and right edges mark the vertical middle of the screen.
            canvas.drawLine(tickMargin, screenHeight / 2, tickMargin + tickLength, screenHeight / 2, this.paint);
            canvas.drawLine(screenWidth - tickMargin, screenHeight / 2, screenWidth - tickMargin - tickLength, screenHeight / 2, this.paint);
            this.drawTiltBar(canvas, this.tiltX, this.tiltY);
        } else {
            // While the fade runs the slider is left out, so the main circle shows whole.
            if (!animating) {
                canvas.drawCircle(screenWidth / 2 + width, screenHeight / 2 + height, radius, this.paint);
            }

            // Readings above 179.5 snap to 180, and anything under 0.5 (negatives included)
            // becomes 0, so the displayed value can reach level exactly.
            if (this.rotationAngle > 179.5) {
                this.rotationAngle = 180;
            } else if (this.rotationAngle < 0.5) {
                this.rotationAngle = 0;
            }
            this.drawDegreeText(canvas, this.rotationAngle);
            // Each level frame queues another delayed MSG_ANIMATION_ON, and the first non-level
            // frame removes all of them and stops the fade. The fade therefore starts only if no
            // non-level frame is drawn for a second after a level one.
            if ((int) this.rotationAngle == 0 || (int) this.rotationAngle == 180) {
                handler.sendEmptyMessageDelayed(MSG_ANIMATION_ON, 1000);
            } else {
                handler.removeMessages(MSG_ANIMATION_ON);
                animating = false;
            }
        }
        canvas.restoreToCount(count);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * readAttributes fills the radius and colors that initDisplay reads, so this order must be
     * kept.
     */
    public LevelViewOld(final Context context, final AttributeSet attrs, final int defStyle) {

        super(context, attrs, defStyle);
        readAttributes(context, attrs);

        this.initDisplay(context);
    }

    public LevelViewOld(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        readAttributes(context, attrs);

        this.initDisplay(context);
    }

    /**
     * Takes the angles in degrees: pitch and roll turn the tilt bar, rotation is the angle shown
     * (level at 0 or 180), and tiltX and tiltY move the slider circle. Redraws through the handler.
     */
    public void setOrientation(float pitch, float roll, float rotation, double tiltX, double tiltY) {
        this.pitchAngle = pitch;
        this.rollAngle = roll;
        this.rotationAngle = rotation;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        // The handler is bound to the thread that built the view, so calls from another thread
        // still redraw on that thread.
        handler.sendEmptyMessage(MSG_ANIMATION);
    }

    private static final int MSG_ANIMATION = 1;
    private static final int MSG_ANIMATION_ON = 2;

    /**
     * Both messages cause a redraw, and MSG_ANIMATION_ON also starts the fade. onDraw posts
     * MSG_ANIMATION while the fade advances, giving one frame per step.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ANIMATION_ON:
                    animating = true;
                    invalidate();
                    break;
                case MSG_ANIMATION:
                    invalidate();
                    break;
            }
            return false;
        }
    });

    /**
     * Integer.toHexString drops leading zeros, so a one-digit value such as 5 becomes 05 and each
     * channel fills two places in the color string.
     */
    private String padHexByte(String hexByte) {
        if (hexByte.length() == 1) {
            hexByte = "0" + hexByte;
        }
        return hexByte;
    }

    /**
     * The baseline height − (height − fontHeight)/2 − bottom centres the text box vertically in
     * the view. The x position centres the digits alone across the screen width, so a leading dash
     * does not shift them. The int cast truncates toward zero, so -0.7 shows as 0 with no dash.
     * The transfer mode is cleared last, so anything drawn later in the frame paints normally.
     */
    private void drawDegreeText(final Canvas canvas, final float degree) {

        paint.setTextSize(this.textSize);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float textOffsetY = this.getHeight() - (this.getHeight() - fontHeight) / 2 - fontMetrics.bottom;
        int angle = (int) degree;
        String angleText = String.valueOf(Math.abs(angle));
        float width = this.paint.measureText(angleText);
        float textOffsetX = (screenWidth - width) / 2;
        if (angle < 0) {
            canvas.drawText(DASHES, textOffsetX - this.paint.measureText(DASHES), textOffsetY, this.paint);
        }
        canvas.drawText(angleText + DEGREE_CHARACTER, textOffsetX, textOffsetY, this.paint);
        this.paint.setXfermode(null);
    }

    private void drawTiltBar(final Canvas canvas, final double tiltX, final double tiltY) {
        /*** Calculating Draw Data ***/
        float offsetY, offsetX;

        // When pitch outweighs roll, the bar is a lineLength square whose horizontal edge moves
        // vertically and is tilted by roll. Otherwise its vertical edge moves sideways and is
        // tilted by pitch.
        if (Math.abs(this.rollAngle) < Math.abs(this.pitchAngle)) {
            float mVertical;
            float mContainerY;
            if (tiltY < 0) {
                // Pixels per degree, chosen so that offsetY = mVertical × (rotation − yScale).
                // With height 1920 and yScale 45, mVertical ≈ 21.3, so the edge sits at 0 at 45
                // degrees and at 960, the middle, at 90 degrees.
                mVertical = (screenHeight / 2) / (90 - this.yScale);
                if (this.rotationAngle <= 90) {
                    mContainerY = -mVertical * this.yScale;
                } else {
                    // Past 90 degrees the edge continues from the middle, following offsetY = h/2
                    // + mVertical × (rotation − 90).
                    mContainerY = screenHeight / 2 - mVertical * 90;
                }
                offsetY = mContainerY + mVertical * this.rotationAngle;

                rect.set(screenWidth / 2 - this.lineLength / 2, -this.lineLength + offsetY,
                        screenWidth / 2 + this.lineLength / 2, offsetY);
                canvas.save();
                canvas.rotate(-this.rollAngle, screenWidth / 2, offsetY);
            } else {
                // Here the square hangs below its top edge at offsetY − lineLength = h/2 +
                // mVertical × (rotation − 90), which reaches the middle at 90 degrees. The
                // rotation pivots on that top edge.
                mVertical = (screenHeight / 2) / (this.yScale - 90);
                mContainerY = screenHeight / 2 + this.lineLength - mVertical * 90;
                offsetY = mContainerY + mVertical * this.rotationAngle;

                rect.set(screenWidth / 2 - this.lineLength / 2, -this.lineLength + offsetY,
                        screenWidth / 2 + this.lineLength / 2, offsetY);
                canvas.save();
                canvas.rotate(this.rollAngle, screenWidth / 2, -this.lineLength + offsetY);
            }

            /*** Draw Tilt Bar ***/
            canvas.drawRect(rect, this.paint);
            canvas.restore();

            this.drawDegreeText(canvas, this.rollAngle);
            // Same one-second level hold as in onDraw, but applied to roll.
            if ((int) this.rollAngle == 0) {
                handler.sendEmptyMessageDelayed(MSG_ANIMATION_ON, 1000);
            } else {
                handler.removeMessages(MSG_ANIMATION_ON);
                animating = false;
            }
        } else {
            float mHorizontal, mContainerX;
            if (tiltX > 0) {
                // Horizontal version using xScale and pitch: offsetX = mHorizontal × (rotation −
                // xScale) up to 90 degrees, reaching the middle at 90.
                mHorizontal = (screenWidth / 2) / (90 - this.xScale);
                if (rotationAngle <= 90) {
                    mContainerX = -mHorizontal * this.xScale;
                } else {
                    mContainerX = screenWidth / 2 - mHorizontal * 90;
                }
                offsetX = mContainerX + mHorizontal * this.rotationAngle;

                rect.set(-this.lineLength + offsetX, (screenHeight - this.lineLength) / 2f, offsetX, (screenHeight + this.lineLength) / 2f);
                canvas.save();
                canvas.rotate(-this.pitchAngle, offsetX, screenHeight / 2);
            } else {
                mHorizontal = (screenWidth / 2) / (this.xScale - 90);
                mContainerX = screenWidth / 2 - mHorizontal * 90;
                offsetX = mContainerX + mHorizontal * this.rotationAngle;

                rect.set(offsetX, (screenHeight - this.lineLength) / 2f, this.lineLength + offsetX, (screenHeight + this.lineLength) / 2f);
                canvas.save();
                canvas.rotate(this.pitchAngle, offsetX, screenHeight / 2);
            }

            /*** Draw Tilt Bar ***/
            canvas.drawRect(rect, this.paint);
            canvas.restore();

            this.drawDegreeText(canvas, this.pitchAngle);
            // Same level hold as above, applied to pitch.
            if ((int) this.pitchAngle == 0) {
                handler.sendEmptyMessageDelayed(MSG_ANIMATION_ON, 1000);
            } else {
                handler.removeMessages(MSG_ANIMATION_ON);
                animating = false;
            }
        }

    }

    /**
     * Example: 0xFF2196F3 prints as "ff2196f3"; dropping the alpha pair leaves "2196f3", which
     * gives 33, 150 and 243. The color must print as eight hex digits, as an opaque color does.
     */
    private int[] splitRgb(int color) {
        int[] rgb = new int[3];
        String rgbStr = Integer.toHexString(color).substring(2);
        String strR = rgbStr.substring(0, 2);
        String strG = rgbStr.substring(2, 4);
        String strB = rgbStr.substring(4, 6);
        rgb[0] = Integer.parseInt(strR, 16);
        rgb[1] = Integer.parseInt(strG, 16);
        rgb[2] = Integer.parseInt(strB, 16);
        return rgb;
    }

    /**
     * Blends secondary at 0 degrees into primary at 2 degrees. For example, with secondary red 76
     * and primary red 0, an angle of 1 gives (0 − 76) / 2 × 1 + 76 = 38.
     */
    private String getTargetColor() {
        int red = (int) ((primaryRgb[0] - secondaryRgb[0]) / 2.0f * this.rotationAngle + secondaryRgb[0]);
        int green = (int) ((primaryRgb[1] - secondaryRgb[1]) / 2.0f * this.rotationAngle + secondaryRgb[1]);
        int blue = (int) ((primaryRgb[2] - secondaryRgb[2]) / 2.0f * this.rotationAngle + secondaryRgb[2]);

        if (red > 255) {
            red = 255;
        }
        if (green > 255) {
            green = 255;
        }
        if (blue > 255) {
            blue = 255;
        }
        return "#ff" + padHexByte(Integer.toHexString(red)) + padHexByte(Integer.toHexString(green)) + padHexByte(Integer.toHexString(blue));
    }

    private void initDisplay(final Context context) {

        // initialize RGB value for color transition animation
        primaryRgb = splitRgb(primaryColor);
        secondaryRgb = splitRgb(secondaryColor);
        // get screen width and height
        Point size = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(size);
        this.screenWidth = size.x;
        this.screenHeight = size.y;

        /*** Calculate distanceScale ***/
        this.distanceScale = this.radius + Math.sqrt(this.screenWidth * this.screenWidth / 4 + this.screenHeight * this.screenHeight / 4);
        // Example: a 1080 × 1920 screen with radius 300 gives distanceScale ≈ 300 + 1101.5 =
        // 1401.5, yScale ≈ 1260 × 50 / 1401.5 ≈ 45, and xScale ≈ 840 × 50 / 1401.5 ≈ 30.
        this.yScale = (float) ((this.screenHeight / 2 + this.radius) * 50.0 / this.distanceScale);
        this.xScale = (float) ((this.screenWidth / 2 + this.radius) * 50.0 / this.distanceScale);


        // the double length of diagonal
        this.lineLength = (int) Math.sqrt(this.screenWidth * this.screenWidth + this.screenHeight * this.screenHeight) * 2;

        this.initPaint();
    }

    private void initPaint() {

        this.paint.setColor(this.primaryColor);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    /**
     * Missing attributes fall back to pixel defaults (tick length and margin 30, stroke 2, radius
     * 300) and to text three times the textSize dimension. The TypedArray is recycled once it has
     * been read.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        final Resources resources = context.getResources();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleables.LevelView);
        this.tickLength = typedArray.getDimensionPixelSize(AppResources.Styleables.LevelView_common_line_length, 30);
        this.textSize = typedArray.getDimensionPixelSize(AppResources.Styleables.LevelView_common_text_size, (int) (3.0f * resources.getDimension(R.dimen.textSize)));
        this.tickMargin = typedArray.getDimensionPixelSize(AppResources.Styleables.LevelView_common_line_margin_border, 30);
        this.strokeWidth = typedArray.getDimensionPixelSize(AppResources.Styleables.LevelView_common_line_width, 2);
        this.radius = typedArray.getDimensionPixelSize(AppResources.Styleables.LevelView_circle_radius, 300);
        this.primaryColor = typedArray.getColor(AppResources.Styleables.LevelView_common_color, resources.getColor(R.color.color_blue, null));
        this.secondaryColor = typedArray.getColor(AppResources.Styleables.LevelView_common_color_0, resources.getColor(R.color.color_green, null));
        this.backgroundColor = typedArray.getColor(AppResources.Styleables.LevelView_back_color, resources.getColor(R.color.color_background_white, null));
        typedArray.recycle();
    }

    private static final String DEGREE_CHARACTER = "\u00B0";
    private static final String DASHES = "-";

}
