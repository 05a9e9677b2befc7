/*
 * Shows an info bar on the current screen and fades it out after a delay. refreshCopyNumber shows
 * the bar in copy-number mode and schedules a hide after 2 s. hide posts hideAction, which fades
 * the bar to alpha 0 over 500 ms. hideFinish then hides the bar, restores full alpha and switches
 * back to the regular coupon info layout.
 */
package cz.teldedex.sts.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class CouponInfoBarHolder extends UIHolder {
    private static final float HIDE = 0f;
    private static final float SHOW = 1f;
    private static final int ANIM_DURATION = 500;


    View layout_copy_number_info_bar;
    View layout_info_coupon;
    View coupon_info_bar;

    boolean isShow = false;
    /**
     * Started by the view's message queue from hide; it only starts the fade, and the layout
     * changes wait for the animation to end.
     */
    final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            isShow = false;
            coupon_info_bar.animate().alpha(HIDE).setDuration(ANIM_DURATION).setListener(hideFinish);
        }
    };
    final AnimatorListenerAdapter hideFinish = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            showView(coupon_info_bar, false);
            showView(R.id.layout_copy_coupon_number, true);
            // Alpha goes back to 1 after the bar is hidden, so the next show starts fully opaque
            // and not from the faded-out state.
            coupon_info_bar.setAlpha(SHOW);
            layout_info_coupon.setVisibility(View.VISIBLE);
            layout_copy_number_info_bar.setVisibility(View.GONE);
        }
    };

    public CouponInfoBarHolder() {
        // Works on the screen's content view, so App.screen must already have its content set when
        // this holder is created.
        contentView = App.screen.getContentView();
        layout_copy_number_info_bar = findView(R.id.layout_copy_number_info_bar);
        layout_info_coupon = findView(R.id.layout_info_coupon);
        //Info bar
        coupon_info_bar = findView(R.id.coupon_info_bar);
        showView(coupon_info_bar, false);
    }

    public void refreshCopyNumber() {
        showView(coupon_info_bar, true);
        layout_info_coupon.setVisibility(View.GONE);
        layout_copy_number_info_bar.setVisibility(View.VISIBLE);

        hide(true, 2000);
    }

    public void hide(boolean delay) {
        hide(delay, 4000);
    }
    public void hide(boolean delay, long delayMillis) {
        // Any pending hide is removed first, so repeated calls restart the timer and don't stack.
        // E.g. hide(true) at 0 s and then refreshCopyNumber at 1 s hides once, at 3 s.
        coupon_info_bar.removeCallbacks(hideAction);
        if(delay) {
            coupon_info_bar.postDelayed(hideAction, delayMillis);
        } else {
            coupon_info_bar.post(hideAction);
        }
    }
}
