/*
 * Pairs a ShapeDrawable with a stored translation, scale and paint. Resizing and the size getters
 * go straight to the drawable's Shape, while the translation values are only kept for callers to
 * read back.
 */
package com.syteza.compass.views;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

class ShapeWrapper {
    private ShapeDrawable drawable;
    private float translationX = 0;
    private float translationY = 0;
    private float scale = 1f;
    private Paint paint;

    public ShapeWrapper(ShapeDrawable drawable) {
        this.drawable = drawable;
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    /**
     * Resizes the shared Shape itself, so getShapeWidth and getShapeHeight report the new size
     * afterwards.
     */
    public void resizeShape (float w, float h) {
        this.drawable.getShape().resize(w, h);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public ShapeDrawable getDrawable() {
        return drawable;
    }

    public float getShapeWidth() {
        return this.drawable.getShape().getWidth();
    }

    public float getShapeHeight() {
        return this.drawable.getShape().getHeight();
    }
}
