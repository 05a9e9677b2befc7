/*
 * Runs stock view animations: vertical swaps between two views, a slide-and-fade content change, a
 * background colour fade, a shake, an endless spin, XML scale animations, pop-in and pop-out
 * scaling, and a flip around the X axis. The swap methods drive one ValueAnimator whose
 * AnimListener both moves the views on each frame and resets them at the end. Each swap leaves the
 * outgoing view GONE and the incoming view VISIBLE at translation 0. After that it runs the
 * optional end action.
 */
package cz.teldedex.sts.tool;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import cz.teldedex.lib.tool.AnimListener;
import cz.teldedex.sts.R;

public class ViewAnim {
    /**
     * These durations are in milliseconds, as the animators expect.
     */
    public static final long DURATION_SHORT = 250L;
    public static final long DURATION_MID = 500L;
    public static final long DURATION_LONG = 1000L;

    public static void scrollViewTop(View pViewHide, View pViewShow, View pHeightView) {
        scrollViewTop(pViewHide, pViewShow, pHeightView, null);
    }

    public static void scrollViewTop(View pViewHide, View pViewShow, View pHeightView,
                                     final Runnable pEndAction) {

        // The distance travelled is the height of pHeightView at call time, so a view that has not
        // yet been laid out gives 0 and no visible movement.
        final float transY = pHeightView.getHeight();

        pViewHide.setTranslationY(0);
        pViewHide.setVisibility(View.VISIBLE);
        pViewShow.setTranslationY(transY);
        pViewShow.setVisibility(View.VISIBLE);

        AnimListener listener = new AnimListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At value v, pViewHide sits at -v and pViewShow at transY - v. With transY 400
                // and v 100, they are at -100 and 300.
                float value = (float) animation.getAnimatedValue();
                pViewHide.setTranslationY(value * (-1));
                pViewShow.setTranslationY(transY - value);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pViewHide.setTranslationY(0);
                pViewHide.setVisibility(View.GONE);
                pViewShow.setTranslationY(0);
                pViewShow.setVisibility(View.VISIBLE);
                if (pEndAction != null) {
                    pEndAction.run();
                }
            }
        };

        ValueAnimator animator = ValueAnimator.ofFloat(0f, transY);
        animator.setDuration(DURATION_MID);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public static void scrollViewBottom(View pViewHide, View pViewShow, View pHeightView,
                                        final Runnable pEndAction) {

        final float transY = pHeightView.getHeight();

        pViewHide.setTranslationY(transY * (-1));
        pViewHide.setVisibility(View.VISIBLE);
        pViewShow.setTranslationY(0);
        pViewShow.setVisibility(View.VISIBLE);

        AnimListener listener = new AnimListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value runs from transY down to 0, so pViewShow comes down from -transY while
                // pViewHide moves down from 0 to transY. With transY 400 and v 300, they are at
                // -300 and 100.
                float value = (float) animation.getAnimatedValue();
                pViewShow.setTranslationY(value * (-1));
                pViewHide.setTranslationY(transY - value);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pViewHide.setTranslationY(0);
                pViewHide.setVisibility(View.GONE);
                pViewShow.setTranslationY(0);
                pViewShow.setVisibility(View.VISIBLE);
                if (pEndAction != null) {
                    pEndAction.run();
                }
            }
        };

        ValueAnimator animator = ValueAnimator.ofFloat(transY, 0f);
        animator.setDuration(DURATION_MID);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public static void scrollViewBottom(View pViewHide, View pViewShow, View pHeightView) {
        scrollViewBottom(pViewHide, pViewShow, pHeightView, null);
    }

    public static void changeView(final View pView, View pHeightView, final Runnable pAction, final boolean pTop) {

        int height = (pHeightView != null) ? pHeightView.getHeight() : pView.getHeight();
        // Integer arithmetic is used here. A height of 800 and a view height of 200 give (800 -
        // 100) / 2 + 100 = 450, so the view leaves by 450 pixels.
        final float pos = (height - pView.getHeight() / 2) / 2 + pView.getHeight() / 2;
        final float negPos = pos * -1;

        AnimListener listener = new AnimListener() {

            // pView.animate() returns the same animator each time and keeps this listener, so the
            // return animation below fires onAnimationEnd again. The flag makes only the first end
            // swap the content.
            boolean animationEnd = true;

            @Override
            public void onAnimationEnd(Animator animation) {
                if(animationEnd) {
                    animationEnd = false;
                    // The view jumps to the opposite side so that it re-enters from there. pAction
                    // is called without a null check.
                    pView.setTranslationY(pTop ? pos : negPos);
                    pAction.run();
                    pView.animate().translationY(0).alpha(1).setDuration(DURATION_SHORT);
                }
            }
        };

        pView.animate().translationY(pTop ? negPos : pos)
                .setDuration(DURATION_SHORT).alpha(0).setListener(listener);
    }

    public static void changeBackColor(View pView, int pFromColor, int pToColor) {
        // ArgbEvaluator blends each colour channel separately, and the "backgroundColor" property
        // is set through setBackgroundColor.
        ObjectAnimator colorFade = ObjectAnimator.ofObject(pView, "backgroundColor",
                new ArgbEvaluator(), pFromColor, pToColor);
        colorFade.setDuration(DURATION_MID);
        colorFade.start();
    }

    public static void shake(View pView) {
        //Create shake effect
        TranslateAnimation shake = new TranslateAnimation(0, 10f, 0, 0);
        shake.setDuration(50);
        // The first pass plus 5 repeats makes 6 passes of 50 ms, alternating direction. The last
        // pass runs in reverse, so the view ends at its start position.
        shake.setRepeatCount(5);
        shake.setRepeatMode(Animation.REVERSE);

        pView.startAnimation(shake);
    }

    public static void rotateClockwise(View pView) {

        ObjectAnimator rotator = ObjectAnimator.ofFloat(pView, "rotation", 0f, 360f);
        // Each 3-second turn repeats without end at constant speed. The animator is not returned
        // to the caller.
        rotator.setRepeatCount(ValueAnimator.INFINITE);
        rotator.setRepeatMode(ValueAnimator.RESTART);
        rotator.setDuration(3000);
        rotator.setInterpolator(new LinearInterpolator());
        rotator.start();
    }

    public static void scaleHalfUp(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_half_up));
        view.setVisibility(View.VISIBLE);
    }

    public static void scaleUp(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_up));
        view.setVisibility(View.VISIBLE);
    }

    public static void scaleDown(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_down));
        // The view is left VISIBLE after scaling down as well.
        view.setVisibility(View.VISIBLE);
    }

    public static void scaleShow(View v) {
        if(v != null) {
            if(v.getVisibility() == View.GONE) {
                v.setVisibility(View.VISIBLE);
                // Runs only when the view is GONE: it grows to 1.2, shrinks to 0.9 and settles at
                // 1.0 over three 70 ms steps, each chained from the previous one's end.
                v.animate().withLayer().scaleX(1.2f).scaleY(1.2f).setDuration(70)
                        .withEndAction(() ->  v.animate().withLayer().scaleX(0.9f).scaleY(0.9f).setDuration(70)
                        .withEndAction(() -> v.animate().withLayer().scaleX(1.0f).scaleY(1.0f).setDuration(70).start())
                        .start()).start();
            }
        }
    }

    public static void scaleHide(View v) {
        if(v != null) {
            if(v.getVisibility() == View.VISIBLE) {
                // Runs only for a VISIBLE view: it dips to 0.9, grows to 1.2, shrinks to 0 and is
                // then set GONE. The scale stays at 0, so a later scaleShow grows it from 0.
                v.animate().withLayer().scaleX(0.9f).scaleY(0.9f).setDuration(70)
                        .withEndAction(() ->  v.animate().withLayer().scaleX(1.2f).scaleY(1.2f).setDuration(70).withEndAction(()->
                                v.animate().withLayer().scaleX(0.0f).scaleY(0.0f).setDuration(70).withEndAction(()-> v.setVisibility(View.GONE))
                                        .start())
                                .start()).start();
            }
        }
    }

    public static void flipinX(View view) {

       if(view != null) {
           // The view turns to 90 degrees, where it is edge-on. It then jumps to -90 and turns
           // back to 0, which takes 600 ms in all.
           view.animate().withLayer().rotationX(90).setDuration(300).withEndAction(()->{
               view.setRotationX(-90);
               view.animate().withLayer().rotationX(0).setDuration(300).start();
           }).start();

       }
    }
}
