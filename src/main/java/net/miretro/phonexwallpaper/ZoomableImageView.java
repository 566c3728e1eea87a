/*
 * The whole on-screen transform lives in one Matrix. onSizeChanged resets it to fit and centre the
 * image, and every touch event goes to the scale detector with ZoomScaleListener. A one-finger
 * move then adds a clamped translation. currentScale is relative to the fit, so 1 means unzoomed,
 * and panning is allowed only above minScale.
 */
package net.miretro.phonexwallpaper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView drawn through its matrix: the image is fitted inside the view at scale 1, pinch-zoomed
 * by ZoomScaleListener and panned by a one-finger drag while zoomed.
 */
class ZoomableImageView extends ImageView {

    final Matrix matrix = new Matrix();
    final float[] matrixValues = new float[9];
    final ScaleGestureDetector scaleDetector;
    /**
     * Pointer position at the last down or pan step; each pan moves by the distance from this
     * point.
     */
    final PointF last = new PointF();

    // 0 idle, 1 drag, 2 zoom
    int mode = 0;

    float currentScale = 1f;
    float minScale = 1f;
    float maxScale = 4f;

    /**
     * imageWidth and imageHeight are the fitted size at scale 1, and spaceX and spaceY are the
     * margins that centre it.
     */
    float viewWidth, viewHeight;
    float imageWidth, imageHeight;
    float spaceX, spaceY;
    float maxTranslateX, maxTranslateY;

    ZoomableImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        viewWidth = w;
        viewHeight = h;
        if (drawable == null) {
            return;
        }
        // Takes the smaller ratio so the whole image fits. In a 1080 by 1920 view, a 2000 by 1000
        // image gets fit 0.54, a size of 1080 by 540, spaceX 0 and spaceY 690.
        float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(),
                viewHeight / drawable.getIntrinsicHeight());
        imageWidth = fit * drawable.getIntrinsicWidth();
        imageHeight = fit * drawable.getIntrinsicHeight();
        spaceX = (viewWidth - imageWidth) / 2;
        spaceY = (viewHeight - imageHeight) / 2;
        // A resize drops any zoom and pan, since the matrix is rebuilt from scratch.
        currentScale = 1f;
        matrix.setScale(fit, fit);
        matrix.postTranslate(spaceX, spaceY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, pointer downs and ups included, before the switch handles
        // the drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                mode = 1;
                // While zoomed the drag pans the image, so the pager must not turn the page.
                getParent().requestDisallowInterceptTouchEvent(currentScale > minScale);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 && currentScale > minScale) {
                    matrix.getValues(matrixValues);
                    matrix.postTranslate(
                            panBy(event.getX() - last.x, matrixValues[Matrix.MTRANS_X],
                                    imageWidth, viewWidth, maxTranslateX),
                            panBy(event.getY() - last.y, matrixValues[Matrix.MTRANS_Y],
                                    imageHeight, viewHeight, maxTranslateY));
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the drag. The finger left after a pinch then does not
                // pan from a stale last point until it goes down again.
                mode = 0;
                break;
        }
        setImageMatrix(matrix);
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    /**
     * The part of a drag that keeps the translation within [-maxTranslate, 0]; none on an axis
     * where the zoomed image still fits inside the view.
     */
    private float panBy(float delta, float translation, float imageSize, float viewSize,
                        float maxTranslate) {
        if (imageSize * currentScale <= viewSize) {
            return 0;
        }
        // Example: with maxTranslate 1080, translation -500 and a drag of -700, the target -1200
        // is clamped to -1080, so -580 is returned. A rightward drag at translation 0 returns 0.
        return Math.min(Math.max(translation + delta, -maxTranslate), 0) - translation;
    }
}
