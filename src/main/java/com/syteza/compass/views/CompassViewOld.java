package com.syteza.compass.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.syteza.compass.R;
import com.syteza.compass.AppResources;

public class CompassViewOld extends View {
    private final Paint paint = new Paint();// 画笔

    private int whiteColor;// 白色
    private int dimWhiteColor;// 浅白色
    private int blueColor;// 蓝色
    private int purpleColor;// 紫色

    private int compassRadius = 0;// 罗盘半径
    private int smallDotRadius = 0;// 罗盘小圆点半径

    private final RectF dotRect = new RectF();// 长方形,用于画圆

    private final Path arrowPath = new Path();// 路径,用于画箭

    private PaintFlagsDrawFilter drawFilter;// 使位图变平滑

    private float azimuth = 0;// 方向角度

    private String[] directionLabels;

    private int ringDiameter = 0;// 直径
    private int innerDiameter = 0;
    private int arrowWidth = 0;// 箭头宽
    private int arrowHeight = 0;// 箭头高
    private int labelOffset = 0;// 标签偏移
    private int dirTextHeight = 0;// 指示标志偏移

    private int centerX;// 中心X值
    private int centerY;// 中心Y值

    private double labelX;
    private double labelY;
    private double radians;

    private int directionRadius;

    private int screenWidth = 0;

    // 罗盘刻度标签
    private final String[] degreeLabels =
            new String[]{
                    "0",
                    "30",
                    "60",
                    "90",
                    "120",
                    "150",
                    "180",
                    "210",
                    "240",
                    "270",
                    "300",
                    "330"
            };

    public CompassViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must come first, because centerY adds up ringDiameter, labelOffset,
        // arrowHeight and dirTextHeight read there. The context must be an Activity, since
        // initDisplay casts it.
        readAttributes(context, attrs);
        initDisplay(context);
    }

    public CompassViewOld(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initDisplay(context);
    }

    private void initDisplay(Context context) {
        // 获取Display
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;

        centerX = screenWidth / 2;
        // With the defaults ringDiameter 760 and labelOffset 25, and arrowHeight and dirTextHeight of
        // 30, the centre is 380 + 25 + 30 + 30 = 465 px below the top.
        centerY = ringDiameter / 2 + labelOffset + arrowHeight + dirTextHeight;

        directionLabels = new String[4];
        directionLabels[0] = context.getString(R.string.direction_north);
        directionLabels[1] = context.getString(R.string.direction_east);
        directionLabels[2] = context.getString(R.string.direction_south);
        directionLabels[3] = context.getString(R.string.direction_west);

        // 参数赋值
        compassRadius = (int) getResources().getDimension(R.dimen.compass_radius);
        smallDotRadius = (int) getResources().getDimension(R.dimen.compass_small_dot_radius);
        whiteColor = getResources().getColor(R.color.solid_white_color, null);
        dimWhiteColor = getResources().getColor(R.color.solid_white_color_30, null);
        blueColor = getResources().getColor(R.color.color_blue, null);
        purpleColor = getResources().getColor(R.color.color_purple, null);

        paint.setAntiAlias(true);
        drawFilter =
                new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        directionRadius = (int) getResources().getDimension(R.dimen.compass_dir_radius);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array =
                context.obtainStyledAttributes(
                        attrs, AppResources.Styleables.CompassView);

        // The index values are positions in the AppResources.Styleables.CompassView array. Plain
        // defaults such as 760, 650 and 25 are pixels, not dp.
        ringDiameter = array.getDimensionPixelSize(
                AppResources.Styleables.CompassView_compass_width,
                760);

        innerDiameter = array.getDimensionPixelSize(
                AppResources.Styleables.CompassView_compass_width_short,
                650);

        arrowWidth = array.getDimensionPixelSize(
                AppResources.Styleables.CompassView_compass_triangle_width,
                (int) getResources().getDimension(R.dimen.compass_triangle_width));

        arrowHeight = array.getDimensionPixelSize(
                AppResources.Styleables.CompassView_compass_triangle_height,
                (int) getResources().getDimension(R.dimen.compass_triangle_height));
        dirTextHeight =
                array.getDimensionPixelSize(
                        AppResources.Styleables.CompassView_compass_dirtext_height,
                        (int) getResources().getDimension(R.dimen.compass_triangle_height));

        labelOffset =
                array.getDimensionPixelSize(
                        AppResources.Styleables.CompassView_compass_triangle_margin_bottom,
                        25);
        // The TypedArray must be recycled after the last read and not touched afterwards.
        array.recycle();
    }

    /**
     * Sets the heading in degrees and starts the redraw loop, dropping a queued message first so
     * only one loop runs.
     */
    public void setAzimuth(float azimuth) {
        handler.removeMessages(0);
        this.azimuth = azimuth;
        handler.sendEmptyMessage(0);
    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (getVisibility() == View.VISIBLE && isAttachedToWindow()) {
                    postInvalidate();
                    // The message reschedules itself every 20 ms while the view is visible and
                    // attached, and stops once it is hidden or detached.
                    handler.sendEmptyMessageDelayed(0, 20);
                }
            }
            return false;
        }
    });

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each rotated block is wrapped in save/restore, so every block starts from the unrotated
        // canvas.
        canvas.save();
        // 画指针
        canvas.rotate(azimuth, centerX, centerY);
        arrowPath.reset();
        // The tip is at the top edge of the view and the base arrowHeight below it; the rotation
        // swings the arrow round the centre.
        arrowPath.moveTo(centerX, 0);
        arrowPath.lineTo(centerX - arrowWidth / 2, arrowHeight);
        arrowPath.lineTo(centerX + arrowWidth / 2, arrowHeight);
        arrowPath.close();
        paint.setColor(blueColor);
        canvas.drawPath(arrowPath, paint);

        // 画圆
        canvas.drawCircle(centerX, centerY, ringDiameter / 2, paint);
        canvas.restore();

        // 绘罗盘小点
        canvas.save();
        canvas.setDrawFilter(drawFilter);
        // 罗盘点
        canvas.rotate(azimuth, centerX, centerY);

        paint.setAlpha(255);
        paint.setColor(whiteColor);
        // The rectangle below works out to a dot centred compassRadius above centerY. This is
        // because ringDiameter / 2 + labelOffset + arrowHeight + dirTextHeight equals centerY.
        paint.setStyle(Paint.Style.FILL);

        // 罗盘点矩形
        dotRect.set(
                centerX - smallDotRadius,
                ringDiameter / 2 - compassRadius - smallDotRadius + labelOffset + arrowHeight + dirTextHeight,
                centerX + smallDotRadius,
                ringDiameter / 2 - compassRadius + smallDotRadius + labelOffset + arrowHeight + dirTextHeight);

        // 共72个点，每5度一个
        for (int i = 0; i < 72; i++) {
            // 当前点对应的角度
            int dotAngle = i * 5;
            // 根据方向角判断是偏左还是偏右
            int offsetAzimuth = (int) (360 - azimuth);
            // Within 0..71 both tests hold only for i == 0, so the first dot is always white and
            // every other dot uses the same rule. A dot at dotAngle shows at dotAngle + azimuth on screen,
            // so the white dots fill the shorter way from the rotated zero mark back to the top.
            // Azimuth 30 gives offsetAzimuth 330 and whitens the dots at 335 to 355. Azimuth 0 or
            // exactly 180 whitens only the first dot.
            if (i % 18 == 0) {
                if (i % 30 == 0) {
                    // 偏移角大于180度时角度大于偏移角的点、小于180度时角度小于偏移角的点，以及第一个点用白色
                    if (((dotAngle > offsetAzimuth) && offsetAzimuth > 180)
                            || ((dotAngle < offsetAzimuth) && offsetAzimuth < 180)
                            || (i == 0)) {
                        paint.setColor(whiteColor);
                    } else {
                        paint.setColor(dimWhiteColor);
                    }
                } else {
                    // 偏移角大于180度时角度大于偏移角的点、小于180度时角度小于偏移角的点用白色
                    if (((dotAngle > offsetAzimuth) && offsetAzimuth > 180)
                            || ((dotAngle < offsetAzimuth) && offsetAzimuth < 180)) {
                        paint.setColor(whiteColor);
                    } else {
                        paint.setColor(dimWhiteColor);
                    }
                }
            } else {
                // 偏移角大于180度时角度大于偏移角的点、小于180度时角度小于偏移角的点用白色
                if (((dotAngle > offsetAzimuth) && offsetAzimuth > 180)
                        || ((dotAngle < offsetAzimuth) && offsetAzimuth < 180)) {
                    paint.setColor(whiteColor);
                } else {
                    paint.setColor(dimWhiteColor);
                }
            }
            // 画圆点，然后角度递增5度，准备画下一个圆点
            canvas.drawOval(dotRect, paint);
            canvas.rotate(5, centerX, centerY);
        }
        canvas.restore();

        // 画度数数字，准备位置，让度数数字跟着角度正向旋转。角度的数字就根据这个逻辑顺时针递增
        canvas.save();
        canvas.rotate(azimuth, centerX, centerY);
        // 画罗盘刻度标签
        paint.setColor(whiteColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.compass_text_size_small));
        for (String degreeLabel : degreeLabels) {
            // 绘制角度数字
            canvas.drawText(degreeLabel, centerX, centerY - directionRadius, paint);
            // 角度旋转30度准备绘制下一个数字文本
            canvas.rotate(30, centerX, centerY);
        }
        canvas.restore();

        // 画方向字母
        paint.setTextSize(getResources().getDimension(R.dimen.compass_text_size_big));
        paint.setColor(blueColor);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 4; i++) {
            // The letters are placed by trigonometry instead of by canvas rotation, so they stay
            // upright. The % keeps angles in 0..359 when azimuth is not negative.
            float offsetAzimuth = (i * 90 + azimuth) % 360;
            // 方向角度转为弧度
            radians = Math.toRadians(offsetAzimuth);
            // 根据角度计算方向字母的坐标
            labelX = centerX + (centerY * Math.sin(radians));
            // Each letter starts on a circle of radius centerY, so north at azimuth 0 begins at
            // the top edge.
            labelY = centerY - (centerY * Math.cos(radians));
            // Angles from 90 to 270 form the lower half. There the letter moves inward by
            // dirTextHeight; in the upper half it moves by 1.5 × dirTextHeight, since text extends
            // upward from its baseline. 3 * dirTextHeight / 2 uses integer division: dirTextHeight 25
            // gives 37, and 5 * dirTextHeight / 4 below gives 31.
            if (offsetAzimuth >= 90 && offsetAzimuth <= 270) {
                labelY += dirTextHeight * Math.cos(radians);
            } else {
                labelY += 3 * dirTextHeight / 2 * Math.cos(radians);
            }
            labelX -= (5 * dirTextHeight / 4 * Math.sin(radians));
            // The coordinates are truncated to whole pixels.
            canvas.drawText(directionLabels[i], (int) labelX, (int) labelY, paint);
        }
    }
}
