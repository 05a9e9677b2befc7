package cz.teldedex.lib.tool;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Animation listener with empty callbacks: a user overrides only the ones it needs.
 */
public abstract class AnimListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
