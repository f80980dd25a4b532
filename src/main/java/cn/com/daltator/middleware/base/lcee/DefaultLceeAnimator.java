/*
 * Switches a screen between loading, content, empty and error views by setting visibility, running
 * property animators and starting or cancelling a Lottie animation inside the loading view.
 * Animated transitions record their animator per loading view, so a later showLoading can cancel
 * one still in flight and end listeners can tell whether they are still the latest. Durations and
 * slide distance come from resources, and one shared instance serves every caller, holding only
 * that map.
 */
package cn.com.daltator.middleware.base.lcee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import cn.com.daltator.middleware.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Singleton that switches between the loading, content, empty and error views. All four
 * views passed in must be non-null.
 */
public class DefaultLceeAnimator implements ILceeAnimator {

    private static final DefaultLceeAnimator ourInstance = new DefaultLceeAnimator();

    /**
     * Weak keys let a discarded loading view and its animator be collected without explicit
     * cleanup; the map holds at most one animator per loading view.
     */
    private final Map<View, Animator> runningAnimators = new WeakHashMap<>();

    public static DefaultLceeAnimator getInstance() {
        return ourInstance;
    }

    private DefaultLceeAnimator() {
    }

    @Override
    public void showLoading(View loadingView, View contentView, View emptyView, View errorView) {
        // Removing before cancelling matters: cancel fires the old end listener, whose identity
        // check then finds no entry, and the GONE it sets is overwritten by the VISIBLE below.
        Animator running = runningAnimators.remove(loadingView);
        if (running != null)
            running.cancel();
        startLottieAnimationView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(View loadingView, View contentView, View emptyView, View errorView) {
        cancelLottieAnimationView(loadingView);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(View loadingView, View contentView, View emptyView, View errorView) {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        Resources resources = loadingView.getResources();
        AnimatorSet animator = new AnimatorSet();
        // Single-value ofFloat animates from each view's current alpha, so the error view goes to
        // opaque and the loading view to transparent from wherever they stand.
        animator.playTogether(ObjectAnimator.ofFloat(errorView, "alpha", 1f),
                ObjectAnimator.ofFloat(loadingView, "alpha", 0f));
        animator.setDuration(resources.getInteger(R.integer.lce_error_view_show_animation_time));
        // This replaces any earlier entry for the loading view, so only this animator counts as
        // current.
        runningAnimators.put(loadingView, animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cancelLottieAnimationView(loadingView);
                errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the animator still registered removes itself, so an older transition
                // finishing late cannot drop a newer one's entry.
                if (runningAnimators.get(loadingView) == animation)
                    runningAnimators.remove(loadingView);
                loadingView.setVisibility(View.GONE);
                // Restoring full alpha keeps the loading view opaque for its next showLoading,
                // which sets visibility but not alpha.
                loadingView.setAlpha(1);
            }
        });
        animator.start();
    }

    @Override
    public void showContent(View loadingView, View contentView, View emptyView, View errorView) {
        // Content already on screen is treated as settled, so the other views are hidden at once
        // with no animation.
        if (contentView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            Resources resources = loadingView.getResources();
            int dy = resources.getDimensionPixelSize(R.dimen.middleware_lce_content_view_animation_translate_y);
            AnimatorSet animator = new AnimatorSet();
            // Content fades in while moving from dy to 0, and loading fades out while moving from
            // 0 to -dy; with dy of 24 px, both slide upward by 24 px.
            animator.playTogether(ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(contentView, "translationY", dy, 0f),
                    ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(loadingView, "translationY", 0f, -dy));
            animator.setDuration(resources.getInteger(R.integer.lce_content_view_show_animation_time));
            runningAnimators.put(loadingView, animator);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    cancelLottieAnimationView(loadingView);
                    contentView.setTranslationY(0);
                    loadingView.setTranslationY(0);
                    contentView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (runningAnimators.get(loadingView) == animation)
                        runningAnimators.remove(loadingView);
                    loadingView.setVisibility(View.GONE);
                    // Alpha and translation are reset so both views rest at their normal position
                    // for the next switch.
                    loadingView.setAlpha(1);
                    contentView.setTranslationY(0);
                    loadingView.setTranslationY(0);
                }
            });
            animator.start();
        }
    }

    private void startLottieAnimationView(View loadingView) {
        // Loading layouts without a view of this id are skipped, so a plain loading view works
        // too.
        LottieAnimationView animationView = loadingView.findViewById(R.id.animation_view);
        if (animationView != null)
            animationView.playAnimation();
    }

    private void cancelLottieAnimationView(View loadingView) {
        LottieAnimationView animationView = loadingView.findViewById(R.id.animation_view);
        if (animationView != null)
            animationView.cancelAnimation();
    }
}
