/*
 * Single-instance dialog that moves between an empty, a progress, a begin and a result panel
 * inside dialogPanel. Each static show method updates its panel's content; if no dialog exists it
 * opens one and calls itself again only when open() succeeded, which prevents endless recursion.
 * showPanel slides from currentPanel to the requested panel after ANIM_INTERVAL. An optional end
 * action runs EVENT_INTERVAL after the slide ends, which is how the result panel gets its click
 * listener late.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.DialogResult;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.tool.ViewAnim;

public class ChangePasswordDialog extends FullDialog {
	static ChangePasswordDialog self;
	
	/**
	 * Delay in ms before a panel slide starts.
	 */
	static final int ANIM_INTERVAL = 500;
	/**
	 * Delay in ms after a slide ends before its end action runs.
	 */
	static final int EVENT_INTERVAL = 1000;
	/**
	 * The panel now on screen; slideAction updates it as soon as the slide starts.
	 */
	private View currentPanel;
	private View dialogPanel;
	private View emptyPanel;
	private View progressPanel;
	private TextView progressText;
	private View beginPanel;
	private ImageView beginIcon;
	private TextView beginText;
	private View dialogClose;
	private TextView dialogConfirm;
	private View resultPanel;
	private ImageView resultIcon;
	private TextView resultText;
	
	public static void open() {
		if (self == null) {
			try{
				self = new ChangePasswordDialog();
				self.show();
			} catch(Exception e){
				self = null;
			}
		}
	}
	
	public static void close() {
		Func.closeDialog(self);
		self = null;
	}
	
	private ChangePasswordDialog() {
	}
	
	public static void showProgressPanel(int pProgressText) {
		if (self != null) {
			// A value of 0 clears the text, -1 keeps the current text, and any other value is a
			// string resource id.
			if (pProgressText == 0) {
				self.progressText.setText("");
			} else if (pProgressText != -1) {
				self.progressText.setText(pProgressText);
			}
			self.showPanel(self.progressPanel, null);
		} else {
			open();
			if (self != null) {
				showProgressPanel(pProgressText);
			}
		}
	}
		
	public static void showResultPanel(int pIcon, int pText, Runnable pCloseAction) {
		// The int form maps -1 to null (keep the text), 0 to an empty string, and anything else to
		// the resource string.
		if (pText == -1) {
			showResultPanel(pIcon, (String) null, pCloseAction);
		} else if (pText == 0) {
			showResultPanel(pIcon, "", pCloseAction);
		} else {
			showResultPanel(pIcon, App.getStringRes(pText), pCloseAction);
		}
	}
	
	public static void showResultPanel(int pIcon, String pText, Runnable pCloseAction) {
		if (self != null) {
			// -1 leaves the current icon in place.
			if (pIcon != -1) {
				self.resultIcon.setImageResource(pIcon);
			}
			if (pText != null) {
				self.resultText.setText(pText);
			}
			final View.OnClickListener closeAction = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A supplied action replaces close(), so that action must close the dialog
					// itself if that is wanted.
					if (pCloseAction != null) {
						pCloseAction.run();
					} else {
						close();
					}
				}
			};
			Runnable showAction = new Runnable() {
				@Override
				public void run() {
					self.resultPanel.setOnClickListener(closeAction);
				}
			};
			// The old listener is removed so taps during the slide do nothing. showAction attaches
			// the new one EVENT_INTERVAL after the slide ends.
			self.resultPanel.setOnClickListener(null);
			self.showPanel(self.resultPanel, showAction);
		} else {
			open();
			if (self != null) {
				showResultPanel(pIcon, pText, pCloseAction);
			}
		}
	}
	
	public static void showBeginPanel(final DialogResult pListener) {
		if (self != null) {
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The panel buttons only report to pListener (confirm gives onConfirm(null),
					// close gives onCancel(true)); neither closes the dialog here.
					if (v == self.dialogConfirm) {
						if (pListener != null) {
							pListener.onConfirm(null);
						}
					}
					if (v == self.dialogClose) {
						if (pListener != null) {
							pListener.onCancel(true);
						}
					}
				}
			};
			self.dialogClose.setOnClickListener(listener);
			self.dialogConfirm.setOnClickListener(listener);
			self.showPanel(self.beginPanel, null);
		} else {
			open();
			if (self != null) {
				showBeginPanel(pListener);
			}
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout._new_change_password_dialog;
	}	
	
	@Override
	protected void onCreateView() {
		// In kiosk mode the window is made non-focusable.
		if (App.envrs.isKioskMode) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	
		dialogPanel = findView(R.id.change_password_dialog);
		emptyPanel = findView(R.id.dialog_empty_panel);
		
		progressPanel = findView(R.id.dialog_progress_panel);
		progressText = findView(R.id.dialog_progress_text);

		beginPanel = findView(R.id.dialog_begin_panel);
		beginIcon = findView(R.id.dialog_begin_icon);
		beginText = findView(R.id.dialog_begin_text);
		dialogClose = findView(R.id.dialog_close);
		dialogConfirm = findView(R.id.dialog_confirm);
		
		resultPanel = findView(R.id.dialog_result_panel);
		resultIcon = findView(R.id.dialog_result_icon);
		resultText = findView(R.id.dialog_result_text);

		// Every dialog starts on the empty panel with the other three hidden, so the first show
		// call always slides.
		currentPanel = emptyPanel;
		UIHolder.showView(emptyPanel, true);
		UIHolder.showView(progressPanel, currentPanel == progressPanel);
		UIHolder.showView(beginPanel, currentPanel == beginPanel);
		UIHolder.showView(resultPanel, currentPanel == resultPanel);
	}
	
	@Override
	public void onClick(View v) {
	}	
	
	void showPanel(final View pPanel, final Runnable pEndAnim) {
		Runnable event = new Runnable() {
			@Override
			public void run() {
				// This is posted only when pEndAnim is not null, so this call does not need a null
				// check.
				pEndAnim.run();
			}
		};
		final Runnable endAnim = new Runnable() {
			@Override
			public void run() {
				if (pEndAnim != null) {
					dialogPanel.postDelayed(event, EVENT_INTERVAL);
				}
			}
		};
		Runnable slideAction = new Runnable() {
			@Override
			public void run() {
				// currentPanel is moved to the target immediately, so a later showPanel slides out
				// from the new panel.
				ViewAnim.scrollViewBottom(currentPanel, pPanel, dialogPanel, endAnim);	
				currentPanel = pPanel;
			}
		};
		// If the target is already showing, no slide is posted and pEndAnim never runs.
		if (currentPanel != pPanel) {
			dialogPanel.postDelayed(slideAction, ANIM_INTERVAL);
		}
	}
}
