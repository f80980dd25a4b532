/*
 * Each animation frame writes an interpolated width into the view's layout params and requests a
 * layout.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width from its current value to a target width.
 */
public class ResizeWidthAnimation extends Animation {

    private final View view;
    private final int startWidth;
    private final int targetWidth;

    public ResizeWidthAnimation(View view, int targetWidth) {
        this.view = view;
        // Read once when built, so the animation starts from the width set at that moment.
        this.startWidth = view.getLayoutParams().width;
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With start 100, target 300 and interpolated time 0.5 the width is 100 + 200 × 0.5 = 200.
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
