/*
 * Shows the current coupon's errors in a dialog, following the same open pattern as the
 * combinations dialog. A progress dialog stays up while combiRefresh runs on a background thread,
 * and then the single instance in self is created and shown on the UI thread. onCreate fills the
 * error panel holder from the coupon's errs, and any dismissal clears self through close.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.CombiInfoErrPanelHolder;

public class CouponErrorsDialog extends Dialog {
	
	static CouponErrorsDialog self;

	CombiInfoErrPanelHolder combiInfoErrPanelHolder;


	public CouponErrorsDialog(Context context) {
		super(context);
	}

	public static void open() {
		if(self == null){
			ProgressDialog.open(R.string.loading);
			final Runnable loaded = () -> {
				ProgressDialog.close();
				self = new CouponErrorsDialog(App.screen);
				self.show();
			};
			final Runnable loading = () -> {
				try{
					App.data.couponCurr.combiRefresh();
				}catch(Exception e){ }
				App.runOnUiThread(loaded);
			};
			new Thread(loading).start();
		}
	}

	public static void close(){
		if (self != null){
			Func.closeDialog(self);
			self = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setOnDismissListener(dismissListener);
		setContentView(R.layout._new_coupon_combi_errors_dialog);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		findViewById(R.id.image_button_close).setOnClickListener((view) -> {
			close();
		});

		// The panel is filled once, from the errs held when the dialog is created.
		combiInfoErrPanelHolder = new CombiInfoErrPanelHolder(findViewById(R.id.combi_info_err_root_layout));
		combiInfoErrPanelHolder.refreshData(App.data.couponCurr.errs);
		combiInfoErrPanelHolder.refreshView(true);
	}

	final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialogInterface) {
			close();
		}
	};
}
