/*
 * Helpers that animate views with ViewPropertyAnimator. The two scrollChangeVertical variants fade
 * a view out while sliding it up or down and run a change action when that first animation ends.
 * They then jump the view to the opposite side and slide and fade it back to rest. moveAnim adds a
 * temporary image to a root view, flies it from a start point to the centre of a target view, and
 * removes it when done.
 */
package cz.teldedex.lib.tool;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AnimTool {

	public static final long DURATION_SHORT = 250;
	public static final long DURATION_MID = 500;
	public static final long DURATION_LONG = 1000;

	public static void scrollChangeVertical(final View pView, View parent, final Runnable pAction, final boolean pTop) {

		final int h = parent != null ? parent.getHeight() : pView.getHeight();
		final int h2 = pView.getHeight() / 2;

        // The offset is half the view plus half the remaining height: a 400px parent and a 200px
        // view give h2 = 100 and margins = 100 + 150 = 250. The subtraction and halving are
        // integer arithmetic before the result becomes a float.
        final float margins = h2 + ((h - h2) / 2);
        final float minx = margins * -1;
        final float maxx = margins;

        AnimListener end = new AnimListener() {
            // The flag lets the swap run once per call, because the listener also fires at the end
            // of the return slide.
            boolean animationEnd = true;

            @Override
            public void onAnimationEnd(Animator animator) {
                if(animationEnd) {
                    animationEnd = false;
                    // The view re-enters from the side opposite the one it left by: with pTop it
                    // exits up to minx and comes back from maxx below.
                    float setPosition = pTop ? maxx: minx;
                    pView.setTranslationY(setPosition);
                    pAction.run();
                    // No listener is passed here, so the one set above stays on the view's
                    // animator and fires again when this slide ends. The flag makes that second
                    // call do nothing.
                    pView.animate().translationY(0).alpha(1).setDuration(DURATION_SHORT);
                }
            }
        };
        float finalPosition = pTop ? minx : maxx;
        pView.animate().translationY(finalPosition).setDuration(DURATION_SHORT).alpha(0).setListener(end);
	}

    /**
     * Same motion as the method above, except that either action may be null and pFinishAction
     * runs once the view is back at rest.
     */
    public static void scrollChangeVertical(final View pView, View parent, final Runnable pChangeAction, final Runnable pFinishAction, final boolean pTop) {

		final int h = parent != null ? parent.getHeight() : pView.getHeight();
		final int h2 = pView.getHeight() / 2;

        final float margins = h2 + ((h - h2) / 2);
        final float minx = margins * -1;
        final float maxx = margins;

        AnimListener finishListener = new AnimListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (pFinishAction != null)
                    pFinishAction.run();
            }
        };

        AnimListener animationStart = new AnimListener() {
            boolean animationEnd = true;

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animationEnd) {
                    animationEnd = false;

                    float setPosition = pTop ? maxx : minx;
                    pView.setTranslationY(setPosition);

                    if (pChangeAction != null)
                        pChangeAction.run();

                    // Setting finishListener here replaces animationStart, so the return slide
                    // ends by running pFinishAction rather than repeating the swap.
                    pView.animate()
                            .translationY(0)
                            .alpha(1)
                            .setDuration(DURATION_SHORT)
                            .setListener(finishListener);
                }
            }
        };
        float finalPosition = pTop ? minx : maxx;
        pView.animate()
                .translationY(finalPosition)
                .setDuration(DURATION_SHORT)
                .alpha(0)
                .setListener(animationStart);
	}

	/**
	 * pStartX and pStartY are translations inside pRootView. pImageId must resolve to a drawable,
	 * because its intrinsic size is read below.
	 */
	public static void moveAnim(int pImageId, final ViewGroup pRootView, int pStartX, int pStartY, View pView) {
        int[] rloc = new int[2];            // Pozice rootView
        int[] tloc = new int[2];            // Pozice targetView
        pRootView.getLocationOnScreen(rloc);
        pView.getLocationOnScreen(tloc);

        // Animace
        final ImageView flyView = new ImageView(pRootView.getContext());
        flyView.setImageResource(pImageId);

        int centerX = flyView.getDrawable().getIntrinsicWidth() / 2;
        int centerY = flyView.getDrawable().getIntrinsicHeight() / 2;

        int[] start = new int[] {pStartX, pStartY};
        // The end point centres the image on pView: pView's offset from pRootView's top-left on
        // screen, plus half its size, minus half the image size.
        int[] end = new int[] {tloc[0] - rloc[0] + (pView.getWidth() / 2) - centerX, tloc[1] - rloc[1] + (pView.getHeight() / 2) - centerY};
        flyView.setTranslationX(start[0]);
        flyView.setTranslationY(start[1]);

        pRootView.addView(flyView);

        AnimListener listener = new AnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the temporary image, so each call leaves no view behind in the root.
                pRootView.removeView(flyView);
            }
        };

        // The duration scales the longer axis distance by the root height times DURATION_LONG.
        // Travelling 300px in a 1200px root gives 250ms, which the floor below raises to 500ms.
        int dura = Math.abs((int) (Math.max(Math.abs(start[1] - end [1]), Math.abs(start[0] - end[0])) / (double) pRootView.getHeight() * DURATION_LONG));
        if (dura < DURATION_MID)
            dura = (int) DURATION_MID;

        flyView.animate()
                .translationX(end[0])
                .translationY(end[1])
                .setDuration(dura)
                .setListener(listener);
    }
}
