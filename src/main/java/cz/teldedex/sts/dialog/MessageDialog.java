/*
 * Single-button message dialog with a title and text, which can be left only through its confirm
 * button. The static self reference blocks a second open() while one is shown. The confirm handler
 * closes the dialog through close(), which also clears that reference, and then reports
 * BUTTON_POSITIVE to the caller's listener.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class MessageDialog extends Dialog {
	static MessageDialog self;
	
	public static void open(Context context, String title, String message, OnClickListener listener) {
		if (self == null) {
			self = new MessageDialog(context, title, message, listener);
			self.setCanceledOnTouchOutside(false);
			self.show();
		}
	}
	
	/**
	 * Resolves both string resources from the given context and delegates to the string overload.
	 */
	public static void open(Context context, int titleId, int messageId, OnClickListener listener) {
		MessageDialog.open(context, context.getString(titleId), context.getString(messageId), listener);
	}
	
	public static void close() {
		Func.closeDialog(self);
		self = null;
	}
	
	TextView title, text;
	Button confirm;
	
	MessageDialog(Context context, String mTitle, String mText, OnClickListener listener) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.message_dialog);
		
		this.setCanceledOnTouchOutside(false);
		
		title = (TextView)findViewById(R.id.dialogTitle);
		text = (TextView)findViewById(R.id.dialogText);
		confirm = (Button)findViewById(R.id.dialogConfirm);
		
		title.setText(mTitle);
		text.setText(mText);
		
		confirm.setOnClickListener(v -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("MessageDialog_confirm");
            // Closing and clearing self before the listener runs lets the listener open a new
            // MessageDialog.
            MessageDialog.close();
            if (listener != null) {
                listener.onClick(MessageDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
		
		setOnDismissListener(dismissListener);
	}
	
	/**
	 * Left empty so the back key does not dismiss the dialog.
	 */
	@Override
	public void onBackPressed() {}
	
	/**
	 * Dismissal leaves self untouched; only close() resets it.
	 */
	final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			// nedelej nic
		}
	};

}
