/*
 * Draws a compass dial that turns with the heading. It paints a gradient disc, a top triangle,
 * degree labels every 30°, 180 tick dots, a highlight arc, a needle, four direction letters and a
 * north/south pointer, all rotated by azimuth about a fixed centre. Each constructor runs
 * initResources before initDisplay, because the centre and the gradient use the dimensions and
 * colours loaded first. setAzimuth stores the heading and starts a Handler loop that redraws while
 * the view is shown. onDraw shares one Paint and resets its style, colour and stroke in each
 * section.
 */
package com.syteza.compass.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.syteza.compass.R;

/**
 * 罗盘视图类处理器
 */
public class CompassView extends View {
	private static final String tag = "CompassView";
	private Paint paint = new Paint();
	private Paint gradientPaint = new Paint();

	private int screenWidth = 0;  // 屏幕宽度
    private float azimuth = 0; // 方向角度

	/**
	 * Holds the north, east, south and west strings in that order, because onDraw turns the canvas
	 * 90° clockwise after each one.
	 */
	private String[] directionLabels;
    //0无明确指向，0-180顺时针偏移，180-360逆时针偏移
    private int arcSweep = 0;

    /**
     * Clears no flags and sets antialiasing and bitmap filtering for everything onDraw paints on
     * the canvas.
     */
    private PaintFlagsDrawFilter drawFilter;

	// 水平刻度对应的数值 角度
	private final String[] degreeLabels = new String[] { "0", "30", "60", "90", "120", "150", "180",
			"210", "240", "270", "300", "330" };

	/**
	 * Built once in initDisplay around the centre and innerRadius of that time, so it stays in
	 * place if either changes later unless it is rebuilt.
	 */
	private RadialGradient radialGradient;
	// 图x中心点
    private int centerX;
    // 图y中心点
    private int centerY;
	// 顶部指示三角形的形状样式和坐标点
	private Path headingPointerPath = new Path();
	// 北方三角形形状样式和坐标点
	private Path northTrianglePath = new Path();
	// 南方三角形形状样式和坐标点
    private Path southTrianglePath = new Path();
	// 中线指针形状样式和坐标点
    private Path needlePath = new Path();

	// 方向角和对应角三角形高度
    private int triangleHeight;
    // 方向角和对应角三角形宽度
    private int triangleWidth;
    // 中心三角形高度
    private int pointerHeight;
    // 中心三角形宽度
    private int pointerWidth;
    // 北方指针高度
    private int northPointerHeight;
	// 方向角和刻度值中间阴影部分 渐变圆的半径
    private int innerRadius;
	// 刻度值半径
    private int numbersRadius;
	// 刻度半径
    private int outerRadius;
	// 刻度点半径
    private int dotRadius;
    // 四个方向字母中心点距离罗盘中心点距离
    private int directionRadius;
	// 中心方向三角形的圆角半径
    private int roundTriangleRadius;
	// 顶部指示三角形底部的间距
    private int marginBottom;

    /**
     * Reused by drawRing on every frame as the square that bounds the inner circle.
     */
    private RectF ringRect = new RectF();

	/**
	 * Pixels per dp. On a screen with density 3.0, the 4 dp ring stroke becomes 12 px.
	 */
	private float pixelDensity;

	// 白色
	private int solidWhiteColor;
	// 浅白色
	private int dimWhiteColor;
	// 渐变背景色
	private int gradientCenterColor;
	private int gradientEdgeColor;

	/**
	 * 构造方法
	 * @param context
	 */
	public CompassView(Context context) {
		super(context);
		// The context must be an Activity, because initDisplay casts it to reach the window
		// manager.
		initResources(context);
		initDisplay(context);
	}

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources(context);
		initDisplay(context);
	}

	public CompassView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResources(context);
		initDisplay(context);
	}

	public CompassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initResources(context);
		initDisplay(context);
	}

	// 取得资源
	private void initResources(Context context) {
	    pixelDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        // getDimensionPixelSize rounds each dimension to whole pixels, so all the geometry below
        // uses int arithmetic.
        numbersRadius = getResources().getDimensionPixelSize(R.dimen.numbers_radius);
		outerRadius = getResources().getDimensionPixelSize(R.dimen.compass_outer_radius);
		innerRadius = getResources().getDimensionPixelSize(R.dimen.compass_inner_radius);
		dotRadius = getResources().getDimensionPixelSize(R.dimen.dot_radius);
        directionRadius = getResources().getDimensionPixelSize(R.dimen.direction_radius);
        // 中心箭头三角形高度
        pointerHeight = getResources().getDimensionPixelSize(R.dimen.pointer_height);
        // 中心箭头三角形宽度
        pointerWidth = getResources().getDimensionPixelSize(R.dimen.pointer_width);
        triangleHeight = getResources().getDimensionPixelSize(R.dimen.triangle_height);
        triangleWidth = getResources().getDimensionPixelSize(R.dimen.triangle_width);
        // 北方指针高度
        northPointerHeight = getResources().getDimensionPixelSize(R.dimen.pointer_north_height);
		// 中心箭头圆角高度
		roundTriangleRadius = getResources().getDimensionPixelSize(R.dimen.round_triangle_radius);
        marginBottom = getResources().getDimensionPixelSize(R.dimen.triangle_margin_bottom);

		Resources r = getResources();
		// 纯白色颜色
		solidWhiteColor= r.getColor(R.color.solid_white_color, null);
		dimWhiteColor = r.getColor(R.color.solid_white_color_40, null);
		gradientCenterColor = r.getColor(R.color.radialGradient_center_color, null);
		gradientEdgeColor = r.getColor(R.color.radialGradient_edge_color, null);
	}

    /**
     * 画圆弧
     * @param canvas 画布
     */
    private void drawRing(Canvas canvas) {
        // A square of side 2 × innerRadius, so drawOval draws a circle and not an ellipse.
        ringRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(dimWhiteColor);
        paint.setStrokeWidth(4 * pixelDensity);
        canvas.drawOval(ringRect, paint);

        paint.setColor(solidWhiteColor);
        // 0方位角 角度要顺时针偏移90度
        int offsetAzimuth = (int) azimuth;
        // The canvas is already rotated by azimuth, so -90 is the rotated zero mark, and the arc
        // runs the shorter way back to the screen's top. Azimuth 270 gives a sweep of 90, drawn
        // clockwise.
        if (180 <= offsetAzimuth && offsetAzimuth < 360) {
            //确定圆弧大小
            arcSweep = 360 - offsetAzimuth;
            canvas.drawArc(ringRect, -90, arcSweep, false, paint);
        } else if (0 <= offsetAzimuth && offsetAzimuth < 180) {
            //确定圆弧大小
            arcSweep = offsetAzimuth;
            // A negative sweep draws counter-clockwise. Azimuth 30 gives a 30° arc from the
            // rotated zero back to the top.
            canvas.drawArc(ringRect, -90, -arcSweep, false, paint);
        }
    }

	/**
	 * 取得屏幕尺寸数据
	 * @param context
	 */
	private void initDisplay(Context context) {
        // 获取屏幕宽度
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        // Uses the width of the display and not of the view, so the dial is centred only if the
        // view spans the whole screen width.
        screenWidth = point.x;
        // 圆心点是屏幕中心点
        centerX = screenWidth / 2;
        // 垂直方向，刻度值半径 + 顶部三角形高度 + 顶部三角形底部间距
		centerY = numbersRadius + triangleHeight + marginBottom;
        paint.setAntiAlias(true);
        // The filter is applied in onDraw through canvas.setDrawFilter, so it affects every draw
        // call and not just this Paint.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

        // 径向渐变圆 从圆心颜色渐变到边缘颜色
        radialGradient = new RadialGradient(centerX, centerY, innerRadius,
                gradientCenterColor, gradientEdgeColor, Shader.TileMode.CLAMP);
        // 画笔使用此渐变
        gradientPaint.setShader(radialGradient);
        // 填充外观
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);

		directionLabels = new String[4];
		directionLabels[0] = context.getString(R.string.direction_north);
		directionLabels[1] = context.getString(R.string.direction_east);
        directionLabels[2] = context.getString(R.string.direction_south);
        directionLabels[3] = context.getString(R.string.direction_west);

	}

    /**
     * 设置航向角度 并刷新UI
     * @param azimuth
     */
    public void setAzimuth(float azimuth) {
        // Removes any queued redraw so that only one 30 ms chain is running.
        handler.removeMessages(0);
        this.azimuth = azimuth;
        handler.sendEmptyMessage(0);
    }

    /**
     * Created during construction, so it is bound to the Looper of the thread that builds the
     * view.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (getVisibility() == View.VISIBLE && isAttachedToWindow()) {
                    // postInvalidate may be called from any thread. The chain repeats every 30 ms
                    // while the view is visible and attached, and stops once it is hidden or
                    // detached, until the next setAzimuth restarts it.
                    postInvalidate();
                    handler.sendEmptyMessageDelayed(0, 30);
                }
            }
            // Returning false lets Handler.handleMessage run as well, and it does nothing because
            // it is not overridden.
            return false;
        }
    });


	/**
	 * 绘制图形
	 * @param canvas 画布
	 */
	@Override
	protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);

        // 中心渐变圆
        canvas.drawCircle(centerX, centerY, innerRadius, gradientPaint);

        // No save or restore follows. Each later loop turns the canvas a full 360° (12 × 30, 180 ×
        // 2, 4 × 90), so the needle and the centre pointer end up at the azimuth rotation alone.
        canvas.rotate(azimuth, centerX, centerY);
        // 细刻度值上方的三角形
        headingPointerPath.reset();
        // The apex touches y = 0 and the base sits at triangleHeight. Each corner is cut back by
        // roundTriangleRadius, and quadTo uses the true corner as its control point to round it.
        headingPointerPath.moveTo(centerX - triangleWidth / 2 + roundTriangleRadius, triangleHeight - 2 * roundTriangleRadius);
        // 左边直线
        headingPointerPath.lineTo(centerX - roundTriangleRadius, roundTriangleRadius);
        // 顶边角圆弧
        headingPointerPath.quadTo(centerX, 0, centerX + roundTriangleRadius, roundTriangleRadius);
        // 右边直线
        headingPointerPath.lineTo(centerX + triangleWidth / 2 - roundTriangleRadius, triangleHeight - 2 * roundTriangleRadius);
        // 右下角圆角
        headingPointerPath.quadTo(centerX + triangleWidth / 2, triangleHeight - roundTriangleRadius, centerX + triangleWidth / 2 - roundTriangleRadius, triangleHeight);
        // 底边直线
        headingPointerPath.lineTo(centerX - triangleWidth / 2 + roundTriangleRadius, triangleHeight);
        // 左下角圆角
        headingPointerPath.quadTo(centerX - triangleWidth / 2, triangleHeight - roundTriangleRadius, centerX - triangleWidth / 2 + roundTriangleRadius, triangleHeight - 2 * roundTriangleRadius);
        headingPointerPath.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidWhiteColor);
        canvas.drawPath(headingPointerPath, paint);

        // 绘角度值
        paint.setColor(solidWhiteColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Reads the text size on every frame, in pixels.
        paint.setTextSize(getResources().getDimension(R.dimen.number_text_size));
		for (String degreeLabel : degreeLabels) {
			// The baseline sits numbersRadius above the centre, and each turn of 30° puts the next
			// label at its own bearing.
			canvas.drawText(degreeLabel, centerX, centerY - numbersRadius, paint);
			canvas.rotate(30, centerX, centerY);
		}

        // 绘制刻度点
        paint.setColor(dimWhiteColor);
        // 180 dots at 2° each make one full turn at radius outerRadius. The white dots at i = 0,
        // 15, 30 … line up with the degree labels.
        for (int i = 0; i < 180; i++) {
            // 每15个点（即每30度）用白色
            if (i % 15 == 0) {
                paint.setColor(solidWhiteColor);
            } else {
                paint.setColor(dimWhiteColor);
            }
            // 圆点 每次绘制后旋转2度
            canvas.drawCircle(centerX, centerY - outerRadius, dotRadius, paint);
            canvas.rotate(2, centerX, centerY);
        }

        // 绘圆弧
        drawRing(canvas);

        // 中心指针
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(solidWhiteColor);
        // A raw 2 px, not scaled by pixelDensity like the ring stroke.
        paint.setStrokeWidth(2);
        needlePath.reset();
        // Starts at the edge of the inner circle and reaches northPointerHeight further out, at
        // the rotated zero mark.
        needlePath.moveTo(centerX, centerY - innerRadius);
        needlePath.lineTo(centerX, centerY - innerRadius - northPointerHeight);
        canvas.drawPath(needlePath, paint);

        // 四个方向字母
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(solidWhiteColor);
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.direction_text_size));
        for (int i = 0; i < 4; i++) {
            canvas.drawText(directionLabels[i], centerX, centerY - directionRadius, paint);
            // Only the first letter, north, stays white. Each later letter picks up the dim colour
            // set after the one before it.
            paint.setColor(dimWhiteColor);
            // 四个方向指针顺时针旋转90度 旋转轴心都是罗盘中心点
            canvas.rotate(90, centerX, centerY);
        }

        // 中心方向指针
        // 北方指向三角形 填充实心部分
        paint.setStyle(Paint.Style.FILL);
        // The north half is solid white and is drawn before the dim south half, which mirrors it
        // below the centre.
        paint.setColor(solidWhiteColor);

        northTrianglePath.reset();
        // The base is pointerWidth wide and runs across the centre. The tip lies pointerHeight
        // above it, rounded by a quadTo through the sharp apex.
        northTrianglePath.moveTo(centerX - pointerWidth / 2, centerY);
        northTrianglePath.lineTo(centerX - roundTriangleRadius, centerY - pointerHeight + roundTriangleRadius);
        northTrianglePath.quadTo(centerX, centerY - pointerHeight, centerX + roundTriangleRadius, centerY - pointerHeight + roundTriangleRadius);
        northTrianglePath.lineTo(centerX + pointerWidth / 2, centerY);
        northTrianglePath.close();
        canvas.drawPath(northTrianglePath, paint);

        // 画南方向三角形
        paint.setColor(dimWhiteColor);
        // Mirrors the north path across the horizontal line through the centre, so the two halves
        // meet along their shared base.
        southTrianglePath.reset();
        southTrianglePath.moveTo(centerX - pointerWidth / 2, centerY);
        southTrianglePath.lineTo(centerX - roundTriangleRadius, centerY + pointerHeight - roundTriangleRadius);
        southTrianglePath.quadTo(centerX, centerY + pointerHeight, centerX + roundTriangleRadius, centerY + pointerHeight - roundTriangleRadius);
        southTrianglePath.lineTo(centerX + pointerWidth / 2, centerY);
        southTrianglePath.close();
        canvas.drawPath(southTrianglePath, paint);
	}
}
