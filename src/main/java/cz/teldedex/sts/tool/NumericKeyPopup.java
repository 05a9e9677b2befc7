package cz.teldedex.sts.tool;

import android.app.Activity;

import cz.teldedex.sts.coupon.NewCouponKeyNumHolder;

/**
 * Numeric keypad popup for entering an amount; the entered value goes to a {@link Listener}.
 * Amounts keep at most MAX_NUMERS digits before the decimal separator, as on the coupon keypad.
 */
public class NumericKeyPopup {

    public static final int MAX_NUMERS = NewCouponKeyNumHolder.MAX_NUMERS;

    public interface Listener {
        void onInput(double input);
    }

    private final Activity activity;

    public NumericKeyPopup(Activity activity) {
        this.activity = activity;
    }
}
