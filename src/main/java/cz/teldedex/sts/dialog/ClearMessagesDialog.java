/*
 * Asks whether to clear all new private messages. Confirm clears them through PrivateMessagesTool
 * and closes; reject only closes; both log the click. self holds the single instance, and the
 * cancel listener clears it only when the cancelled dialog is still self, so a newer instance is
 * not dropped.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.PrivateMessagesTool;

public class ClearMessagesDialog extends Dialog {
	static ClearMessagesDialog self;

	View confirmButton;
	View rejectButton;

	DialogInterface.OnClickListener mListener = null;

	public static void open() {
		if (self == null) {
			self = new ClearMessagesDialog();
			// This runs after the constructor, so it overrides the constructor's false and allows
			// closing by touching outside.
			self.setCanceledOnTouchOutside(true);
			self.setOnCancelListener(d -> {
				if (self == d) {
					self = null;
				}
			});
			self.show();
		}
	}

	public static void close() {
		Func.closeDialog(self);
		self = null;
	}

	ClearMessagesDialog() {
		super(App.getCurrentActivity());
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout._new_clear_messages_dialog);
		// The dialog stretches to the full screen width.
		getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		setCanceledOnTouchOutside(false);
		confirmButton = findViewById(R.id.dialogConfirm);
		rejectButton = findViewById(R.id.dialogReject);

		confirmButton.setOnClickListener(v -> {
			CrashlyticsHelper.INSTANCE.buttonClicked("ClearMessagesDialog_confirmButton");
			PrivateMessagesTool.clearAllNewMsg();
			close();
		});

		rejectButton.setOnClickListener(v -> {
			CrashlyticsHelper.INSTANCE.buttonClicked("ClearMessagesDialog_rejectButton");
			close();
		});
	}

	@Override
	public void onBackPressed() {
		// Back goes through close() so that self is cleared as well as the dialog being dismissed.
		close();
	}

}
