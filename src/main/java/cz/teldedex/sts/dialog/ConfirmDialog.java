/*
 * Yes/no dialog set up by a Listener subclass. Its fields replace the text and icon resources (-1
 * keeps the layout's default), pShowTime closes the dialog after that many ms, and pCloseClickOut
 * enables touch-outside and back. Yes closes and then calls onYesClick, no closes and then calls
 * onClose(true), and the timeout closes and then calls onClose(false). Any other dismissal also
 * goes through close(), which clears self and cancels the timeout.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class ConfirmDialog extends Dialog {
	static ConfirmDialog self;

	Listener mListener = null;

	View mYesButton = null;
	View mNoButton = null;

	final View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == mYesButton) {
				close();
				// close() runs first so self is already null, which lets the callback open another
				// confirm dialog.
				mListener.onYesClick();
			}
			if (v == mNoButton) {
				close();
				mListener.onClose(true);
			}
		}
	};

	final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			// A dismissal that did not start in close() still clears self and the pending timeout
			// this way.
			close();
		}
	};

	final Runnable closeTimeout = new Runnable() {
		@Override
		public void run() {
			close();
			mListener.onClose(false);
		}
	};

	Handler mHandler;

	public static void open(Listener listener) {
		// Nothing opens if a dialog is already up or the listener is null.
		if (self == null && listener != null) {
			self = new ConfirmDialog(listener);
			self.show();
		}
	}

	public static abstract class Listener {
		public int pText = -1;
		public int pYesText = -1;
		public int pYesIcon = -1;
		public int pNoText = -1;
		public int pNoIcon = -1;
		/**
		 * Auto-close delay in ms; only values above 0 post a timeout.
		 */
		public int pShowTime = -1;
		public boolean pCloseClickOut = false;
		protected abstract void onYesClick();
		protected void onCreate(){}
		protected void onClose(boolean pUserAction){}
	}

	ConfirmDialog(Listener listener) {
		super(App.screen);
		if (App.envrs.isKioskMode) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
		
		this.mListener = listener;
		// onCreate runs before any field is read, so a subclass can set the fields there.
		listener.onCreate();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout._new_confirm_dialog);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		setCanceledOnTouchOutside(mListener.pCloseClickOut);

		setOnDismissListener(dismissListener);

		mHandler = new Handler();
		if (mListener.pShowTime > 0) {
			mHandler.postDelayed(closeTimeout, mListener.pShowTime);
		}

		if (mListener.pText != -1) {
			TextView text = (TextView) findViewById(R.id.dialog_text);
			text.setText(App.getStringRes(mListener.pText));
		}

		mYesButton = findViewById(R.id.dialog_yes_button);
		mYesButton.setOnClickListener(click);
		if (mListener.pYesText != -1) {
			TextView yesText = (TextView) findViewById(R.id.dialog_yes_text);
			yesText.setText(App.getStringRes(mListener.pYesText));
		}

		if (mListener.pYesIcon != -1) {
			ImageView yesIcon = (ImageView) findViewById(R.id.dialog_yes_icon);
			yesIcon.setImageResource(mListener.pYesIcon);
		}

		mNoButton = findViewById(R.id.dialog_no_button);
		mNoButton.setOnClickListener(click);
		if (mListener.pNoText != -1) {
			TextView noText = (TextView) findViewById(R.id.dialog_no_text);
			noText.setText(App.getStringRes(mListener.pNoText));
		}

		if (mListener.pNoIcon != -1) {
			ImageView noIcon = (ImageView) findViewById(R.id.dialog_no_icon);
			noIcon.setImageResource(mListener.pNoIcon);
		}
	}

	@Override
	public void onBackPressed() {
		// Without pCloseClickOut, back is ignored entirely.
		if (mListener.pCloseClickOut) {
			super.onBackPressed();
		}
	}

	public static void close() {
		// close() sets mHandler to null before dismissing. When dismissal calls the listener's
		// close() again, this check fails and the nested call does nothing.
		if (self != null && self.mHandler != null) {
			self.mHandler.removeCallbacks(self.closeTimeout);
			self.mHandler = null;
			Func.closeDialog(self);
			self = null;
		}
	}
}
