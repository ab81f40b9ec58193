/*
 * Tracks a touch point around a ring of 120 tick marks of 3° each, filling in every tick the point
 * sweeps past outside the ring and calling the listener once all are filled. updatePointer turns
 * the point into a clockwise angle from 12 o'clock, then marks the segment under it, its
 * neighbours and the span since the last outside angle. onDraw paints each tick by rotating one
 * pair of rects and places a pointer dot at the current angle. startAnimation or setProgress
 * begins a 20 ms redraw loop on the handler. Geometry is rebuilt in onSizeChanged, and setting the
 * view INVISIBLE clears all coverage.
 */
package com.syteza.compass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syteza.compass.R;

public class GuideView extends View {

    private final Paint unfilledPaint = new Paint();
    private final Paint filledPaint = new Paint();
    private final Paint pointerPaint = new Paint();
    /**
     * Side length used to place the tick rects: the width at first, then the height when
     * onSizeChanged finds the view wider than tall.
     */
    private int viewSize = 0;
    private int centerX = 0;
    private int centerY = 0;
    private int touchX = 0;
    private int touchY = 0;
    /**
     * Radii from the center, outermost first: filled ticks span ringRadius to bigRadius, unfilled
     * ticks span bigRadius to smallRadius, and a touch counts only beyond ringRadius.
     */
    private int ringRadius = 0;
    private int bigRadius = 0;
    private int smallRadius = 0;
    private int bubbleWidth = 0;
    /**
     * Both rects describe only the tick at 12 o'clock; onDraw reaches every other tick by rotating
     * the canvas around the center, not by moving the rects.
     */
    private final Rect filledRect  = new Rect();
    private final Rect unfilledRect  = new Rect();
    /**
     * Number of true entries in segmentCovered; every write checks for false before setting true
     * and incrementing, so no segment is counted twice and 120 means all are set.
     */
    private int coveredCount = 0;
    private final LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * One flag per 3° arc with index = angle / 3, so indexes 0..119 cover 0° up to 360°.
     */
    private final boolean[] segmentCovered  = new boolean[120];

    private GuideViewListener listener = null;

    /**
     * lastAngle is the previous angle recorded outside the ring; targetAngle is the latest angle
     * of any point and also sets where the pointer dot is drawn.
     */
    private float lastAngle = 0;
    private float targetAngle = 0;
    private float currentAngle = 0;
    private float angleDelta = 0;
    private float angleStep = 0;

    /**
     * Stored and returned through its accessors; drawing and coverage do not depend on it.
     */
    private int enterMode = 0;

    /**
     * Message 0 redraws every 20 ms and re-posts itself only while the view is VISIBLE and
     * attached, so hiding or detaching the view ends the loop and startAnimation is needed to
     * resume it.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    if(getVisibility() == View.VISIBLE && isAttachedToWindow()){
                        postInvalidate();
                        handler.sendEmptyMessageDelayed(0,20);
                    }
                    break;
            }
            return false;
        }
    });

    public GuideView(Context context) {
        super(context);
        init(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void layoutDimensions(float scale, int layoutWidth, int layoutHeight) {
        // The scale shrinks viewSize when the view is wider than tall; onSizeChanged passes h /
        // width, so a 1080×800 view gets viewSize 800.
        viewSize = (int) (viewSize * scale);
        // Here ringRadius adds one tick height to compass_item_radius, so after layout it is one
        // tick height larger than the value init set, and bigRadius and smallRadius move outward
        // with it.
        ringRadius = (int) (getResources().getDimension(R.dimen.compass_item_radius) + getResources().getDimension(R.dimen.compass_item_height_small));
        bigRadius = (int) (ringRadius - getResources().getDimension(R.dimen.compass_item_height_small));
        smallRadius = (int) (bigRadius - getResources().getDimension(R.dimen.compass_item_height_small));
        // The rotation center comes from the actual width and height, while the rects are placed
        // from viewSize / 2.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Filled rect is a bar twice compass_item_width_small wide running from ringRadius to
        // bigRadius above the center; the unfilled rect continues inward from bigRadius to
        // smallRadius.
        filledRect.set((int) (viewSize / 2f - getResources().getDimension(R.dimen.compass_item_width_small)), (viewSize / 2 - ringRadius), (int) (viewSize / 2f + getResources().getDimension(R.dimen.compass_item_width_small)), viewSize / 2 - bigRadius);
        unfilledRect.set((int) (viewSize / 2f - getResources().getDimension(R.dimen.compass_item_width_small)), (viewSize / 2 - bigRadius), (int) (viewSize / 2f + getResources().getDimension(R.dimen.compass_item_width_small)), viewSize / 2 - smallRadius);
    }

    private void init(Context context) {
        // During construction the view has not been laid out, so getWidth() returns 0 and the
        // centers and rects stay at 0 until onSizeChanged calls layoutDimensions.
        viewSize = getWidth();
        bubbleWidth = (int) getResources().getDimension(R.dimen.guide_bubble_width);
        ringRadius = (int) getResources().getDimension(R.dimen.compass_item_radius);
        bigRadius = (int) (ringRadius - getResources().getDimension(R.dimen.compass_item_height_small));
        smallRadius = (int) (bigRadius - getResources().getDimension(R.dimen.compass_item_height_small));
        centerX = viewSize / 2;
        centerY = viewSize / 2;
        filledRect.set((int) (viewSize / 2f - getResources().getDimension(R.dimen.compass_item_width_small)), (viewSize / 2 - ringRadius), (int) (viewSize / 2f + getResources().getDimension(R.dimen.compass_item_width_small)), viewSize / 2 - bigRadius);
        unfilledRect.set((int) (viewSize / 2f - getResources().getDimension(R.dimen.compass_item_width_small)), (viewSize / 2 - bigRadius), (int) (viewSize / 2f + getResources().getDimension(R.dimen.compass_item_width_small)), viewSize / 2 - smallRadius);

        unfilledPaint.setColor(getResources().getColor(R.color.color_white_solid, null));
        unfilledPaint.setAntiAlias(true);

        filledPaint.setColor(getResources().getColor(R.color.color_white, null));
        filledPaint.setAntiAlias(true);

        pointerPaint.setColor(getResources().getColor(R.color.color_white, null));
        pointerPaint.setAntiAlias(true);
    }

    private void updateAngle() {
        // Runs before updatePointer replaces lastAngle, so the difference is measured against the
        // previous angle taken outside the ring.
        currentAngle = targetAngle;
        angleDelta = (currentAngle - lastAngle);
        // After this clamp |angleDelta| is at most 2, so the test below picks 0.2 and the linear
        // interpolator returns it unchanged; e.g. last 10°, target 20° gives angleDelta 2 and
        // angleStep 10 × 0.2 = 2.
        if (Math.abs(angleDelta) > 2) {
            angleDelta = (angleDelta > 0) ? 2 : -2;
        }
        angleStep = (currentAngle - lastAngle) * interpolator.getInterpolation((Math.abs(angleDelta) > 2) ? 0.5f : 0.2f);
    }

    /**
     * Clears every segment and the count; lastAngle and targetAngle are kept.
     */
    public void reset(){
        for (int i = 0 ; i < 120 ; i++){
            segmentCovered[i] = false;
        }
        coveredCount = 0;
    }

    public void updatePointer(int x, int y) {

        // Only INVISIBLE is skipped; a GONE view still records coverage.
        if(getVisibility() == INVISIBLE)return;

        touchX = x;
        touchY = y;

        float distance = (float) Math.sqrt(Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2));
        // On screen coordinates (y down) atan2 measures clockwise from the positive x axis; adding
        // 90 puts 0° at 12 o'clock, e.g. a point straight above the center gives -90 + 90 = 0 and
        // one to the right gives 90.
        targetAngle = (float) Math.toDegrees(Math.atan2(touchY - centerY, touchX - centerX));
        targetAngle += 90;
        // After adding 90 the range is -90..270, so negative values are wrapped into 270..360.
        if (targetAngle  < 0) {
            targetAngle += 360;
        }
        // A tiny negative value plus 360 can round to exactly 360 in float, which would give index
        // 120; mapping it to 0 keeps the index within 0..119.
        if (targetAngle  == 360){
            targetAngle = 0;
        }
        updateAngle();

        // Only points beyond ringRadius count, and lastAngle changes only inside this block, so
        // moves within the ring neither mark segments nor shift the next span fill.
        if(distance > ringRadius){
            // The index is the 3° arc under the point, e.g. 100° gives segment 33; a newly covered
            // segment also marks both neighbours unless the angle is 0 or at least 357°, which
            // keeps index + 1 inside the array.
            if(!segmentCovered[(int) (targetAngle / 3)]){
                segmentCovered[(int) (targetAngle / 3)] = true;
                coveredCount++;
                if((targetAngle / 3) > 0 && (targetAngle / 3) < 119){
                    if(!segmentCovered[(int) (targetAngle / 3 - 1)]){
                        segmentCovered[(int) (targetAngle / 3 - 1)] = true;
                        coveredCount++;
                    }
                    if(!segmentCovered[(int) (targetAngle / 3) + 1]){
                        segmentCovered[(int) (targetAngle / 3) + 1] = true;
                        coveredCount++;
                    }
                }
            }

            // Fills every arc between the previous and current angle so a fast swipe leaves no
            // gaps, e.g. last 30°, now 45° marks segments 10 to 14; jumps of 30° or more,
            // including crossing 0° such as 358° to 2°, are not filled.
            if(Math.abs(lastAngle - targetAngle) < 30){
                if(lastAngle > targetAngle){
                    for (int i = (int) (targetAngle / 3) ; i < lastAngle / 3 ; i++){
                        if(!segmentCovered[i]){
                            segmentCovered[i] = true;
                            coveredCount++;
                        }
                    }
                }else{
                    for (int i = (int) (lastAngle / 3) ; i < targetAngle / 3 ; i++){
                        if(!segmentCovered[i]){
                            segmentCovered[i] = true;
                            coveredCount++;
                        }
                    }
                }
            }

            // Once all 120 are covered, every later call outside the ring fires onComplete again
            // until reset clears the count.
            if(coveredCount == 120 && listener != null){
                listener.onComplete();
            }

            lastAngle = targetAngle;
        }
    }

    public void startAnimation(){
        // Removing pending messages first keeps repeated calls from running several 20 ms loops at
        // once.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    public int getBigRadius() {
        return bigRadius;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getEnterMode() {
        return enterMode;
    }

    public int getSmallRadius() {
        return smallRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // save and restore bracket all the rotations so they do not carry over to later drawing on
        // this canvas.
        canvas.save();
        for (int i = 0 ; i < 120 ; i++){
            Rect target;
            Paint paint;
            if(segmentCovered[i]){
                target = filledRect;
                paint = filledPaint;
            }else{
                target = unfilledRect;
                paint = unfilledPaint;
            }
            canvas.drawRect(target, paint);
            // 120 steps of 3° add up to a full turn, so the pointer rotation below starts from the
            // unrotated frame.
            canvas.rotate(3, centerX, centerY);
        }

        canvas.rotate(targetAngle , centerX, centerY);
        float pointerCenterX;
        float pointerCenterY;
        // On a covered segment the dot sits just outside smallRadius with its inner edge on that
        // radius; on an uncovered one it sits just inside with its outer edge there.
        if(segmentCovered[(int) (targetAngle / 3)]){
            pointerCenterX = centerX;
            pointerCenterY = centerY - smallRadius - bubbleWidth/2f;
        }else{
            pointerCenterX = centerX;
            pointerCenterY = centerY - smallRadius + bubbleWidth/2f;
        }
        canvas.drawCircle(pointerCenterX, pointerCenterY ,bubbleWidth/2f,pointerPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Both specs are rebuilt with the smaller size and their original modes, so the view
        // requests a square.
        int size = Math.min(widthSize, heightSize);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, widthMode),
                MeasureSpec.makeMeasureSpec(size, heightMode));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero side is passed straight to super so the scale below never divides by a zero width
        // and geometry is not rebuilt from an empty size.
        if (w == 0 || h == 0) {
            super.onSizeChanged(w, h, oldw, oldh);
            return;
        }
        viewSize = getWidth();
        if (w > h) {
            layoutDimensions(h * 1.f / viewSize, w, h);
        } else {
            layoutDimensions(1.0f, w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setBigRadius(int bigRadius) {
        this.bigRadius = bigRadius;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setEnterMode(int enterMode) {
        this.enterMode = enterMode;
    }

    public void setGuideViewListener(GuideViewListener guideViewListener) {
        this.listener = guideViewListener;
    }

    public void setProgress(float progress) {
        // progress is not read; the call restarts the redraw loop exactly as startAnimation does.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    public void setSmallRadius(int smallRadius) {
        this.smallRadius = smallRadius;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only INVISIBLE clears coverage; GONE and VISIBLE keep it.
        if(visibility == INVISIBLE){
            reset();
        }
    }

    /**
     * Implemented by the owner to learn when every segment has been covered.
     */
    public interface GuideViewListener {
        void onComplete();
    }
}
