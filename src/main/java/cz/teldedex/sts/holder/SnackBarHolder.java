/*
 * Shows a bar that slides down into place, stays for three seconds and slides back up, using the
 * view's own message queue for the timed dismiss. Tapping the bar cancels the pending dismiss,
 * hides the bar at once and forwards the tap to the OnSnackBarAction given to the constructor.
 */
package cz.teldedex.sts.holder;

import android.view.View;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class SnackBarHolder {

	/**
	 * Milliseconds the bar stays before dismissing itself.
	 */
	private static final long SHOW_TIME = 3000L;

	private View barView;
	/**
	 * Kept in a field so that removeCallbacks can find this same Runnable.
	 */
	private Runnable dismissAction = () -> dismiss();

	public SnackBarHolder(View snackBarView, OnSnackBarAction action) {
		barView = snackBarView;
		// A null view gets no listener; show() and dismiss() need a non-null view.
		if (barView != null) {
			barView.setOnClickListener(v -> {
				CrashlyticsHelper.INSTANCE.buttonClicked("SnackBarHolder_barView");
				barView.removeCallbacks(dismissAction);
				dismiss();
				action.onSnackBarClick();
			});
		}
	}

	public void show() {
		// Dropping any pending dismiss first means a second show() while visible restarts the full
		// 3000 ms.
		barView.removeCallbacks(dismissAction);
		// Starts one _new_space_64 above its place, then animates translationY to 0 over 300 ms.
		barView.setY(-App.getDimenRes(R.dimen._new_space_64));
		UIHolder.showView(barView, true);
		barView.animate()
			.withLayer()
			.translationY(0)
			.setDuration(300)
			.start();
		barView.postDelayed(dismissAction, SHOW_TIME);
	}

	public void dismiss() {
		barView.animate()
			.withLayer()
			.translationY(-App.getDimenRes(R.dimen._new_space_64))
			.setDuration(300)
			.withEndAction(() -> UIHolder.showView(barView, false))
			.start();
	}

	public interface OnSnackBarAction {
		void onSnackBarClick();
	}
}
