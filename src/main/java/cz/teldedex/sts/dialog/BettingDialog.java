/*
 * Shows one transient status dialog for a betting ticket at a time: open() first closes whatever
 * the static self holds, then builds a new instance. The constructor sets the icon, text, progress
 * wheel and timers according to the type: RESOLVE starts a countdown through tickAction, CONFIRM,
 * REJECT and INFO post closeAction to close themselves, and REJECT_FOREVER posts no timer. Both
 * runnables are posted on mText, so the dismiss listener removes them there and they cannot fire
 * after the dialog is gone. mStartTime is static, so each new dialog overwrites the value that
 * older instances' runnables read.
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
import cz.teldedex.sts.shop.Dialogs.KioskPinDialog;
import cz.teldedex.sts.ui.ProgresWheel;

public class BettingDialog extends Dialog {
	/**
	 * For RESOLVE this is a number of seconds to count down from. For REJECT and INFO it is the
	 * auto-close delay in milliseconds, and -1 means use SHOW_INTERVAL.
	 */
	static int mStartTime = -1;

	/**
	 * These type codes choose the branch in the constructor and in onBackPressed.
	 */
	public static final int CREATE = 0;
	public static final int RESOLVE = 1;
	public static final int CONFIRM = 2;
	public static final int REJECT = 3;
	public static final int INFO = 4;
	public static final int REJECT_FOREVER = 5;

	int mType = CREATE;
	/**
	 * Counts back presses on a REJECT_FOREVER dialog; runnableReject resets it to 0 once 1500 ms
	 * pass without another press.
	 */
	int mBackRejectCounter = 0;
	/**
	 * Wall-clock time in milliseconds when the dialog was built; tickAction measures elapsed time
	 * from here.
	 */
	long mLastTime = -1;

	ImageView mIcon;
	TextView mText;
	ProgresWheel mProgress;
	View mContentView = null;

	Handler handler;

	/**
	 * The dialog currently opened through open(), or null after close().
	 */
	static BettingDialog self;

	/**
	 * Placeholder in the betting_resolve_ticket_1 text that is replaced by the remaining seconds.
	 */
	final static String TIME_TXT = ":TIME:";
	final static int SHOW_INTERVAL = 5000;
	final static int HANDLE_INTERVAL = 500;
	
	final Runnable runnableReject = new Runnable() {
		@Override
		public void run() {
			mBackRejectCounter = 0;
		}
	};

	final Runnable tickAction = new Runnable() {
		public void run() {
			// Remaining seconds are mStartTime minus the whole seconds elapsed, using integer
			// division. Example: mStartTime 30 and 4500 ms elapsed gives 30 - 4 = 26.
			int sec = (int) (mStartTime - (System.currentTimeMillis() - mLastTime) / 1000);
			// The countdown runs only during the first 20 seconds. With a start of 30, sec 10
			// fails 10 > 10, so the text switches to the second message and is no longer
			// rescheduled.
			if (sec > mStartTime - 20) {
				String text = App.getStringRes(R.string.betting_resolve_ticket_1);
				mText.setText(text.replace(TIME_TXT, String.valueOf(sec)));
				// Reposting every 500 ms keeps the shown second at most half a second behind.
				mText.postDelayed(tickAction, HANDLE_INTERVAL);
			} else {
				String text = App.getStringRes(R.string.betting_resolve_ticket_2);
				mText.setText(text);
			}
		}
	};

	final Runnable closeAction = new Runnable() {
		@Override
		public void run() {
			if (isShowing()) {
				BettingDialog.close();
			}
		}
	};

	final OnDismissListener dismissListener = new OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			mText.removeCallbacks(tickAction);
			mText.removeCallbacks(closeAction);
		}
	};

	final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			close();
		}
	};

	public static void open(int type, int startTime, int textId, boolean closeClickOut) {
		open(type, startTime, App.getStringRes(textId), closeClickOut);
	}

	public static void open(int type, int startTime, String text, boolean closeClickOut) {
		close();
		self = new BettingDialog(type, startTime, text, closeClickOut);
		// The window is not focusable while show() runs. Once it is shown, the decor view copies
		// the screen's system UI visibility, and then focus is allowed again so touches and back
		// presses reach the dialog.
		self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		self.show();
		self.getWindow().getDecorView().setSystemUiVisibility(App.screen.getWindow().getDecorView().getSystemUiVisibility());
		self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	public static void close() {
		Func.closeDialog(self);
		self = null;
	}

	public BettingDialog(int type, int startTime, String text, boolean closeClickOut) {
		super(App.getCurrentActivity());
		mType = type;
		// This overwrites the static value shared with any instance that is still running.
		mStartTime = startTime;
		mLastTime = System.currentTimeMillis();
		handler = new Handler();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout._new_betting_dialog);
		setOnDismissListener(dismissListener);

		mContentView = findViewById(R.id.contentView);

		mIcon = (ImageView) findViewById(R.id.bettingDialogIcon);
		mText = (TextView) findViewById(R.id.bettingDialogText);
		mProgress = (ProgresWheel) findViewById(R.id.progresWheel);

		switch (mType) {
			case CREATE:
				mContentView.setBackgroundResource(R.drawable._new_dialog_bckg);
				mIcon.setVisibility(View.GONE);
				mText.setText(R.string.betting_create_ticket);
				mText.setTextColor(getContext().getResources().getColor(R.color._new_white));
				mProgress.setVisibility(View.VISIBLE);
				setCanceledOnTouchOutside(false);
				break;
			case RESOLVE:
				mContentView.setBackgroundResource(R.drawable._new_dialog_bckg);
				mIcon.setVisibility(View.GONE);
				String msgResolve = App.getStringRes(R.string.betting_resolve_ticket_1);
				// The text starts with the placeholder stripped. If mStartTime is above 5,
				// tickAction runs at once, fills in the number and schedules itself; otherwise the
				// message stays without a number.
				mText.setText(msgResolve.replace(TIME_TXT, ""));
				mText.setTextColor(getContext().getResources().getColor(R.color._new_white));
				mProgress.setVisibility(View.VISIBLE);
				setCanceledOnTouchOutside(false);
				if (mStartTime > 5) {
					this.tickAction.run();
				}
				break;
			case CONFIRM:
				mContentView.setBackgroundResource(R.drawable._new_dialog_bckg);
				mContentView.setOnClickListener(clickListener);
				mIcon.setImageResource(R.drawable._new_ic_coupon_accepted_tick);
				// An empty or missing text falls back to the default accepted message.
				if (Func.isEmpty(text)) {
					mText.setText(R.string.lib_msg_ticket_is_accepted);
				} else {
					mText.setText(text);
				}
				mText.setTextColor(getContext().getResources().getColor(R.color._new_white));
				mProgress.setVisibility(View.GONE);
				// CONFIRM always closes after SHOW_INTERVAL and ignores mStartTime.
				mText.postDelayed(closeAction, SHOW_INTERVAL);
				setCanceledOnTouchOutside(closeClickOut);
				break;
			case REJECT:
				mContentView.setBackgroundResource(R.drawable._new_dialog_bckg);
				mContentView.setOnClickListener(clickListener);
				mIcon.setImageResource(R.drawable._new_ic_coupon_rejected_cross);
				if (Func.isEmpty(text)) {
					mText.setText(R.string.lib_msg_ticket_error_universal);
				} else {
					mText.setText(text);
				}
				mText.setTextColor(getContext().getResources().getColor(R.color._new_white));
				mProgress.setVisibility(View.GONE);
				// mStartTime is used here as milliseconds: open(REJECT, 3000, ...) closes after 3
				// s, while -1 gives 5000 ms.
				mText.postDelayed(closeAction, mStartTime != -1 ? mStartTime : SHOW_INTERVAL);
				setCanceledOnTouchOutside(closeClickOut);
				break;
			case INFO:
				mContentView.setBackgroundResource(R.drawable._new_dialog_bckg);
				mContentView.setOnClickListener(clickListener);
				mIcon.setVisibility(View.GONE);
				mText.setText(text);
				mText.setTextColor(getContext().getResources().getColor(R.color._new_white));
				mProgress.setVisibility(View.GONE);
				mText.postDelayed(closeAction, mStartTime != -1 ? mStartTime : SHOW_INTERVAL);
				setCanceledOnTouchOutside(closeClickOut);
				break;
			// This type gets no click listener and no timed close, so it stays up unless touching
			// outside is enabled or the back-press sequence below closes it.
			case REJECT_FOREVER:
				mContentView.setBackgroundResource(R.drawable._new_dialog_bckg);
				mIcon.setImageResource(R.drawable._new_ic_coupon_rejected_cross);
				if (Func.isEmpty(text)) {
					mText.setText(R.string.lib_msg_ticket_error_universal);
				} else {
					mText.setText(text);
				}
				mText.setTextColor(getContext().getResources().getColor(R.color._new_white));
				mProgress.setVisibility(View.GONE);
				setCanceledOnTouchOutside(closeClickOut);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// CREATE, RESOLVE and INFO fall through with no case, and super is never called, so back
		// does nothing for them.
		switch (mType) {
			case CONFIRM:
				close();
				break;
			case REJECT:
				close();
				break;
			case REJECT_FOREVER:
				// only several quick back presses in a row close this dialog
				mBackRejectCounter++;
				// Each press pushes the reset back, so only presses less than 1.5 s apart keep
				// adding up.
				mText.removeCallbacks(runnableReject);
				mText.postDelayed(runnableReject, 1500);
				// The third quick press closes the dialog; in kiosk mode it then opens the PIN
				// dialog on the main screen with an empty success callback.
				if(mBackRejectCounter > 2) {
					close();
					if(App.envrs.isKioskMode){
						KioskPinDialog.open(new KioskPinDialog.OnSucces() {
							@Override
							public void onSuccesPin() {
								
							}
						}, App.screen);
					}
					
				}
				break;
		}
	}
}
