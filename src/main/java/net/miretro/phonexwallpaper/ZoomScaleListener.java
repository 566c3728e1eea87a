/*
 * Handles pinch zoom for ZoomableImageView by changing the view's own fields. onScaleBegin
 * switches the view's mode first. Each onScale step then scales the shared matrix within minScale
 * and maxScale and recomputes the allowed translation range. When shrinking, it pulls the
 * translation back inside that range.
 */
package net.miretro.phonexwallpaper;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * All zoom state lives on this view: currentScale, matrix, matrixValues and the translation
     * bounds are read and written directly.
     */
    final ZoomableImageView view;

    ZoomScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        float origScale = view.currentScale;

        view.currentScale *= scaleFactor;

        if (view.currentScale > view.maxScale) {

            view.currentScale = view.maxScale;
            // When clamped, only the step that reaches the limit is applied. For example, at scale
            // 2.8 with a maximum of 3 and a factor of 1.2, the scale is set to 3 and the factor
            // becomes 3/2.8 ≈ 1.071.
            scaleFactor = view.maxScale / origScale;

        } else if (view.currentScale < view.minScale) {

            view.currentScale = view.minScale;
            scaleFactor = view.minScale / origScale;
        }

        // 現在の倍率での移動可能範囲
        view.maxTranslateX = view.viewWidth * view.currentScale - view.viewWidth - (view.spaceX * 2) * view.currentScale;
        // Example for the X bound: width 1000, scale 2 and spaceX 50 give 2000 − 1000 − 200 = 800,
        // so the X translation may range from −800 to 0.
        view.maxTranslateY = view.viewHeight * view.currentScale - view.viewHeight - (view.spaceY * 2) * view.currentScale;

        // If the scaled image fits the view in either dimension, scaling is centred on the view so
        // the image stays centred. Otherwise it follows the pinch focus.
        if (view.imageWidth * view.currentScale <= view.viewWidth || view.imageHeight * view.currentScale <= view.viewHeight) {

            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2.0F,
                    view.viewHeight / 2.0F);

            // Only shrinking is corrected, because growing the scale widens the allowed range and
            // keeps the translation at or below 0.
            if (scaleFactor < 1) {

                // Translations are held in [−max, 0]. For example, y = −900 with maxTranslateY 800
                // gets postTranslate(0, 100) and lands on −800, while y = 30 is shifted back to 0.
                view.matrix.getValues(view.matrixValues);
                float x = view.matrixValues[Matrix.MTRANS_X];
                float y = view.matrixValues[Matrix.MTRANS_Y];
                if (scaleFactor < 1) {
                    // When the width fits, x stays centred and only y is corrected. Otherwise the
                    // height is the one that fits and only x is corrected.
                    if (Math.round(view.imageWidth * view.currentScale) < view.viewWidth) {
                        /**
                         * y座標の範囲を制御
                         */
                        if (y < -view.maxTranslateY)
                            view.matrix.postTranslate(0, -(y + view.maxTranslateY));
                        else if (y > 0)
                            view.matrix.postTranslate(0, -y);
                    } else {
                        /**
                         * x座標の範囲を制御
                         */
                        if (x < -view.maxTranslateX)
                            view.matrix.postTranslate(-(x + view.maxTranslateX), 0);
                        else if (x > 0)
                            view.matrix.postTranslate(-x, 0);
                    }
                }
            }
        }

        else {

            // Scaling about the focus keeps the point between the fingers fixed on screen.
            view.matrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());

            view.matrix.getValues(view.matrixValues);

            float x = view.matrixValues[Matrix.MTRANS_X];
            float y = view.matrixValues[Matrix.MTRANS_Y];

            // After shrinking, both axes may fall outside the narrower range, so each one is
            // clamped.
            if (scaleFactor < 1) {

                /**
                 * x座標の範囲を制御
                 */
                if (x < -view.maxTranslateX)
                    view.matrix.postTranslate(-(x + view.maxTranslateX), 0);
                else if (x > 0)
                    view.matrix.postTranslate(-x, 0);
                /**
                 * y座標の範囲を制御
                 */
                if (y < -view.maxTranslateY)
                    view.matrix.postTranslate(0, -(y + view.maxTranslateY));
                else if (y > 0)
                    view.matrix.postTranslate(0, -y);
            }

        }

        // Returning true makes the detector measure the next scale factor from this event, which
        // is why currentScale is multiplied step by step.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {

        // ズーム中
        view.mode = 2;

        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

}
