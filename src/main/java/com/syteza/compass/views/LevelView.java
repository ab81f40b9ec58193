/*
 * Draws a bubble-level gauge: a gradient disc with a white outline centered on the screen, with
 * either a moving bubble or alignment marks on top. setOrientation stores pitch and roll
 * (converted from radians), azimuth and two tilt values, then asks the handler to redraw. On each
 * onDraw, isInsideCircle maps pitch and roll linearly onto the disc, with 45° reaching the edge;
 * if the bubble fits, the view shows a white inner disc, the bubble and a number from azimuth,
 * otherwise four short marks and a cross bar rotated by the chosen tilt, with that tilt as the
 * number. One shared Paint is restyled before each shape, and displayAngle from one frame decides
 * the outline and mark colors in the next.
 */
package com.syteza.compass.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.syteza.compass.R;

public class LevelView extends View {
    private final String tag = "LevelView";
    //绘制屏幕中心的白色圆形部分
    private int innerRadius;
    //移动圆的半径
    private int moveRadius;
    //绘制两侧的短水平线高度
    private int shortLineHeight;
    //绘制两侧的短水平线宽度
    private int shortLineWidth;
    //绘制十字交叉线的横线宽度
    private int horizontalLineWidth;
    //外部边框圆的宽度
    private int strokeWidth;
    //主要的Paint，用于绘制多种图形及文字
    private Paint paint = new Paint();
    /**
     * Fills the outer disc with the radial gradient built in initPaints.
     */
    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();
    private PaintFlagsDrawFilter drawFilter;// 抗锯齿
    private RadialGradient gradient;//渐变色
    private int gradientCenterColor;
    private int gradientEdgeColor;
    //屏幕宽度，高度
    private int screenWidth;
    private int screenHeight;
    //顶部度数文字距离外圆弧的距离
    private int angleTextDistance;
    private int outerRadius;//最外层边框
    //圆与水平线之间的距离
    private int lineGap;
    /**
     * Gap between the stroked outer circle and each short mark.
     */
    private int shortLineGap;
    /**
     * Center of the gauge, taken from the display size rather than the view size, so drawings line
     * up with the view's center only when the view spans the display.
     */
    private int centerX;
    private int centerY;
    //最终显示的度数
    private double pitchDegrees;
    private double rollDegrees;
    /**
     * Used as degrees exactly as passed; it becomes the shown number while the bubble is inside
     * the disc.
     */
    private float azimuth;
    /**
     * Truncated toward zero by setOrientation; each serves both as the shown number and as a
     * canvas rotation in degrees.
     */
    private int tiltX;
    private int tiltY;
    /**
     * Last canvas position of the bubble, written by drawMovingCircle.
     */
    private float moveX;// 移动圆的X坐标
    private float moveY;
    private int whiteColor;//白色
    private int transparentColor;//透明色
    RectF circleRect = new RectF();// 水泡外边框圆
    RectF leftLineRect = new RectF();// 左侧短线方框
    RectF rightLineRect = new RectF();// 右侧短线方框
    RectF topLineRect = new RectF();// 顶部短线巡方框
    RectF bottomLineRect = new RectF();// 底部短线方框
    /**
     * Cross bars through the center; only one of them is drawn per frame, after the canvas has
     * been rotated.
     */
    RectF horizontalRect = new RectF();
    RectF verticalRect = new RectF();
    private int angleTextSize;// 角度数值文字的大小
    private String displayText = "0";// 展示的文字
    /**
     * Written by drawAngleText and read at the start of the next onDraw and drawAxisLines, so
     * outline and mark colors follow the previous frame's value.
     */
    private int displayAngle;// 展示的角度数值
    /**
     * Tilt in degrees that maps to the full travel radius of the bubble.
     */
    private final int maxAngle = 45;// 最大倾斜角度


    public LevelView(Context context) {
        super(context);
        loadDimensions();
        initPaints(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDimensions();
        initPaints(context);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDimensions();
        initPaints(context);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadDimensions();
        initPaints(context);
    }

    /*加载尺寸、颜色*/
    private void loadDimensions() {
        // getDimensionPixelSize rounds each dimension to whole pixels, giving at least 1 for a
        // nonzero size.
        outerRadius = getResources().getDimensionPixelSize(R.dimen.outer_circle_radius);
        innerRadius = getResources().getDimensionPixelSize(R.dimen.inner_circle_radius);
        moveRadius = getResources().getDimensionPixelSize(R.dimen.move_circle_radius);
        angleTextDistance = getResources().getDimensionPixelSize(R.dimen.display_angle_distance);
        angleTextSize = getResources().getDimensionPixelSize(R.dimen.display_angle_text_size);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.circle_stroke_width);
        shortLineWidth = getResources().getDimensionPixelSize(R.dimen.horizontal_short_line_width);
        shortLineHeight = getResources().getDimensionPixelSize(R.dimen.horizontal_short_line_height);
        horizontalLineWidth = getResources().getDimensionPixelSize(R.dimen.horizontal_line_width);
        lineGap = getResources().getDimensionPixelSize(R.dimen.length_between_circle_and_horizontal_line);
        shortLineGap = getResources().getDimensionPixelSize(R.dimen.length_between_circle_and_short_horizontal_line);

        transparentColor = getResources().getColor(R.color.transparent_color, null);
        whiteColor = getResources().getColor(R.color.white_color, null);
        gradientCenterColor = getResources().getColor(R.color.radialGradient_center_color, null);
        gradientEdgeColor = getResources().getColor(R.color.radialGradient_edge_color, null);
    }

    /**
     * 初始化各种Paint
     *
     * @param context context
     */
    private void initPaints(Context context) {
        // The context must be an Activity; the cast below throws for any other context, such as an
        // application context.
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        //外部渐变色圆形画笔
        gradient = new RadialGradient(centerX, centerY, outerRadius, gradientCenterColor, gradientEdgeColor, Shader.TileMode.CLAMP);
        // The gradient is centered on the screen center with radius outerRadius; CLAMP repeats the
        // edge color beyond it, though only a disc of that radius is filled.
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        //通用画笔
        paint.setAntiAlias(true);//消除锯齿
        //边框圆画笔
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(whiteColor);
        strokePaint.setStrokeWidth(strokeWidth);
        // Applied in onDraw; the 0 clears no flags and the mask turns on anti-aliasing and bitmap
        // filtering for every paint drawn to that canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 移动圆在外圆范围内时，绘制中心的移动圆
     *
     * @param canvas canvas
     */
    private void drawHorizon(Canvas canvas) {
        //移动圆的最大移动半径
        double r = (outerRadius - moveRadius - strokeWidth);
        // Linear mapping where maxAngle degrees reaches r: with r = 100 px a pitch of 22.5° gives
        // y = 50; roll is negated so the bubble moves opposite to it.
        float y = (float) (r / maxAngle * pitchDegrees);
        float x = (float) (0 - r / maxAngle * rollDegrees);
        //fix rollDegrees
        if (rollDegrees > 90) {
            // The fold here runs after x was computed, so it changes only later reads of
            // rollDegrees; onDraw has already folded it once through isInsideCircle.
            rollDegrees = 180 - rollDegrees;
        } else if (rollDegrees < -90) {
            rollDegrees = -(180 + rollDegrees);
        }
        // Repeats the isInsideCircle test so the bubble is never drawn past the travel radius.
        if (Math.sqrt(x * x + y * y) <= r) {
            drawMovingCircle(canvas, x, y);
        }
    }

    private void drawAxisLines(Canvas canvas, double pitch, double roll, RectF border) {
        //绘制左右，上下短线
        int leftRight = centerX - outerRadius - strokeWidth - shortLineGap;
        int rightLeft = centerX + outerRadius + strokeWidth + shortLineGap;
        int topBottom = centerY - outerRadius - strokeWidth - shortLineGap;
        int bottomTop = centerY + outerRadius + strokeWidth + shortLineGap;
        // Each mark starts beyond the outer circle, its stroke and shortLineGap; horizontal marks
        // are shortLineWidth long and shortLineHeight thick, vertical ones swap the two.
        leftLineRect.set(leftRight - shortLineWidth, centerY - shortLineHeight / 2, leftRight, centerY + shortLineHeight / 2);
        rightLineRect.set(rightLeft, centerY - shortLineHeight / 2, rightLeft + shortLineWidth, centerY + shortLineHeight / 2);
        topLineRect.set(centerX - shortLineHeight / 2, topBottom - shortLineWidth, centerX + shortLineHeight / 2, topBottom);
        bottomLineRect.set(centerX - shortLineHeight / 2, bottomTop, centerX + shortLineHeight / 2, bottomTop + shortLineWidth);
        // The bars are horizontalLineWidth long and centered on the gauge; they are drawn later in
        // the rotated frame.
        horizontalRect.set(centerX - horizontalLineWidth / 2, centerY - shortLineHeight / 2, centerX + horizontalLineWidth / 2, centerY + shortLineHeight / 2);
        verticalRect.set(centerX - shortLineHeight / 2, centerY - horizontalLineWidth / 2, centerX + shortLineHeight / 2, centerY + horizontalLineWidth / 2);

        // displayAngle still holds the previous frame's value here; when it is nonzero the paint
        // keeps the transparent color onDraw set, so the four marks show only after a 0° reading.
        if (displayAngle == 0) {
            paint.setColor(whiteColor);
        }
        // The tilt with the smaller magnitude picks the axis: |tiltX| below |tiltY| uses the left
        // and right marks with tiltX, otherwise, ties included, the top and bottom marks with
        // tiltY.
        if (Math.abs(tiltX) < Math.abs(tiltY)) {
            canvas.drawRoundRect(leftLineRect, shortLineHeight, shortLineHeight, paint);
            canvas.drawRoundRect(rightLineRect, shortLineHeight, shortLineHeight, paint);
            //绘制度数文字
            drawAngleText(canvas, tiltX);
            // Both azimuth branches rotate the same way, so only the sign of pitch sets the
            // direction of the bar.
            if (azimuth <= 90) {
                if (pitch < 0)
                    canvas.rotate(-tiltX, centerX, centerY);
                else
                    canvas.rotate(tiltX, centerX, centerY);
            } else {
                if (pitch < 0)
                    canvas.rotate(-tiltX, centerX, centerY);
                else
                    canvas.rotate(tiltX, centerX, centerY);
            }
            // drawAngleText has just set the paint white and updated displayAngle, so the bar is
            // visible only when the current reading is 0.
            if (displayAngle != 0)
                paint.setColor(transparentColor);
            canvas.drawRoundRect(horizontalRect, shortLineHeight, shortLineHeight, paint);
        } else {
            canvas.drawRoundRect(topLineRect, shortLineHeight, shortLineHeight, paint);
            canvas.drawRoundRect(bottomLineRect, shortLineHeight, shortLineHeight, paint);
            //绘制度数文字
            drawAngleText(canvas, tiltY);
            if (azimuth <= 90) {
                // Here a positive roll turns the vertical bar counter-clockwise by tiltY.
                if (roll > 0)
                    canvas.rotate(-tiltY, centerX, centerY);
                else
                    canvas.rotate(tiltY, centerX, centerY);
            } else {
                if (roll > 0)
                    canvas.rotate(-tiltY, centerX, centerY);
                else
                    canvas.rotate(tiltY, centerX, centerY);

            }
            if (displayAngle != 0)
                paint.setColor(transparentColor);
            canvas.drawRoundRect(verticalRect, shortLineHeight, shortLineHeight, paint);
        }
    }

    /*绘制顶部的角度数字*/
    private void drawAngleText(Canvas canvas, float rotateAngle) {
        // Restyles the shared paint for text on every call; callers set style and color again
        // before drawing shapes.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(whiteColor);
        paint.setStrokeWidth(2);
        paint.setTextSize(angleTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = Math.abs(rotateAngle);
        if (isInsideCircle()) {
            // Inside the disc the value becomes 45 once it exceeds 44.5, otherwise its magnitude
            // is truncated, e.g. 44.7 gives 45 and 30.9 gives 30.
            displayAngle = (int) ((rotateAngle > 44.5) ? 45 : angle);
            displayText = String.valueOf(displayAngle);
            // With center alignment the text is centered on the gauge, angleTextDistance above the
            // top of the outer circle.
            canvas.drawText(displayText + "\u00B0", centerX, centerY - outerRadius - angleTextDistance, paint);
        } else {
            displayAngle = (int) angle;
            displayText = String.valueOf(displayAngle);
            //获取度数的文字宽度
            float displayTextWidth = paint.measureText(displayText);
            //符号的宽度
            float symbolWidth = paint.measureText("-");
            //如果是负数，显示时右移一定距离，保证数字在中间
            if ((int) rotateAngle < 0) {
                // The (int) cast truncates toward zero, so values between -1 and 0 show no minus;
                // e.g. -12.6 draws a minus left of the number and "12°" shifted right by half a
                // minus width.
                canvas.drawText("-" , centerX - displayTextWidth / 2 - symbolWidth, centerY - outerRadius - angleTextDistance, paint);
            }
            canvas.drawText(displayText + "\u00B0", centerX + symbolWidth / 2, centerY - outerRadius - angleTextDistance, paint);
        }
    }

    /**
     * 绘制中心的移动圆,x，y 相对圆点的坐标
     */
    private void drawMovingCircle(Canvas canvas, float x, float y) {
        //获取在canvas的位置坐标
        moveX = centerX + x;
        moveY = centerY + y;
        // Draws with whatever style the shared paint has; onDraw sets a white stroke just before,
        // so the bubble is a ring.
        canvas.drawCircle(moveX, moveY, moveRadius, paint);
    }

    //判断中心的移动圆圈是否在外圆范围内
    private boolean isInsideCircle() {
        //移动圆的最大移动半径
        double r = (outerRadius - moveRadius - strokeWidth);
        //fix rollDegrees
        if (rollDegrees > 90) {
            // Folds roll past ±90° back into range and writes the field, e.g. 100° becomes 80° and
            // -100° becomes -80°.
            rollDegrees = 180 - rollDegrees;
        } else if (rollDegrees < -90) {
            rollDegrees = -(180 + rollDegrees);
        }
        float y = (float) (r / maxAngle * pitchDegrees);
        float x = (float) (0 - r / maxAngle * rollDegrees);
        // The bubble offset is compared with the travel radius, e.g. r = 100 with pitch 30° and
        // roll 40° gives about 66.7 and -88.9, a length near 111, so it is outside.
        return Math.sqrt(x * x + y * y) <= r;
    }

    /*传感器的数值转换为需要绘制的角度*/
    public void setOrientation(float pitch, float roll, float azimuth, float tiltX, float tiltY) {
        // Pitch and roll arrive in radians and are stored in degrees; azimuth, tiltX and tiltY are
        // used as degrees unchanged, with the tilts truncated toward zero.
        this.pitchDegrees = Math.toDegrees(pitch);
        this.rollDegrees = Math.toDegrees(roll);
        this.azimuth = azimuth;
        this.tiltX = (int) tiltX;
        this.tiltY = (int) tiltY;
        // The handler runs on the looper of the thread that built the view, so this can be called
        // from a sensor callback; any message it receives triggers one redraw.
        handler.sendEmptyMessage(1);
    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            postInvalidate();
            return false;
        }
    });

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // The gradient disc is drawn first so everything else lies over it.
        canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);//带渐变色背景的圆形
        //设置画笔风格为[空心]
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        circleRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // The outline is white only when the previous frame showed 0; otherwise it is drawn
        // transparent.
        if (displayAngle == 0)
            paint.setColor(whiteColor);
        else paint.setColor(transparentColor);
        canvas.drawOval(circleRect, paint);
        // Inside the travel radius the view shows the azimuth reading, a white inner disc and the
        // bubble; outside it shows the marks and rotated bar with the tilt reading.
        if (isInsideCircle()) {
            drawAngleText(canvas, azimuth);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(whiteColor);
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
            // Stroke style and width are set again because drawMovingCircle draws with this same
            // paint.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(whiteColor);
            /*绘制移动圆*/
            drawHorizon(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A stroke width of 0 draws hairline edges with FILL_AND_STROKE, so the marks and bar
            // keep the size of their rects.
            paint.setStrokeWidth(0);
            drawAxisLines(canvas, pitchDegrees, rollDegrees, circleRect);
        }
    }
}
