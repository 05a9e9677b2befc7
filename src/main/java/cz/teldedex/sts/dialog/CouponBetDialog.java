/*
 * Shows betting-flow feedback in one full-screen dialog: a progress message, a result with icon,
 * title and text, an e-coupon notice, or a confirm and cancel question. Static show methods write
 * into the single instance held in self and then switch the visible panel through showPanel, which
 * hides the current panel and reveals the requested one. onCreateView binds all views and starts
 * on the empty panel, so a show call must follow open for anything to appear. Question panels
 * report answers through a DialogResult, and in kiosk mode key events go to KioskTool and the
 * focus-flag handling is skipped.
 */
package cz.teldedex.sts.dialog;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.DialogResult;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.shop.util.KioskTool;
import cz.teldedex.sts.tool.RGLimitsNavigator;

/**
 * A single full-screen dialog with a progress, result, e-coupon and restrict panel, of which
 * exactly one is visible. Each static show method opens the dialog when it is closed and then,
 * if it opened, calls itself again.
 */
public class CouponBetDialog extends FullDialog {

    /**
     * Shared by all static methods; null means the dialog is closed, and open, close and every
     * show method check or reset it.
     */
    static CouponBetDialog self;
    /**
     * currentPanel always names the one panel that showPanel last made visible.
     */
    View currentPanel, dialogPanel, emptyPanel, progressPanel, resultPanel, ecouponPanel, ecouponShowlist, ecouponShowClose, restrictPanel;
    TextView progressText, resultText, ecouponInfoText, ecouponNumberText, restrictText, rgLimitErrorText, restrictSum, restrictCancel, restrictConfirm, titleText;
    ImageView resultIcon;
    /**
     * Set only by showRestrictPanel and cleared once the question is answered, so onBackPressed
     * can report a cancel at most once.
     */
    DialogResult listener = null;
    @Override
    protected int getLayoutId() {
        return R.layout._new_coupon_bet_dialog;
    }
    private CouponBetDialog() {
    }

    public static void open() {
        // Calling open while a dialog exists does nothing, which lets show methods call it
        // unconditionally.
        if (self == null) {
            try {
                self = new CouponBetDialog();
                if (!App.envrs.isKioskMode) {
                    self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                self.show();

                if (!App.envrs.isKioskMode) {
                    self.getWindow().getDecorView().setSystemUiVisibility(App.screen.getWindow().getDecorView().getSystemUiVisibility());
                    self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            } catch (Exception e) {
                // On any failure self stays null, and each show method's self check after open
                // then stops it from calling itself again.
                self = null;
            }
        }
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    public static void showProgressPanel(int resProgressMsgId, int resProgressWaitingMsgId) {
        if (self != null) {
            // Rechecks self because the dialog may have been closed during the delay.
            Runnable r = () -> {
                if (self != null && self.progressText != null) {
                    self.progressText.setText(resProgressWaitingMsgId);
                }
            };

            // -1 keeps the current text; the waiting message is scheduled 10000 ms later only when
            // both ids are given, so passing -1 as the first id never shows it.
            if (resProgressMsgId != -1) {
                self.progressText.setText(resProgressMsgId);

                if (resProgressWaitingMsgId != -1) {
                    self.progressText.postDelayed(r, 10000);
                }
            }
            self.showPanel(self.progressPanel, null);
        } else {
            open();
            if (self != null) showProgressPanel(resProgressMsgId, resProgressWaitingMsgId);
        }
    }

    public static void showResultPanelWithoutButtons(int resIcon, int resMsgId) {
        if (self != null) {
            if (resIcon != -1) {
                self.resultIcon.setImageResource(resIcon);
            }
            if (resMsgId != -1) {
                self.resultText.setText(resMsgId);
            }

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    self.resultPanel.setOnClickListener(self);
                }
            };

            self.titleText.setVisibility(View.GONE);
            // The tap listener is removed before switching and re-attached by the runnable that
            // showPanel runs afterwards, so a tap on the shown result panel reaches onClick and
            // closes the dialog.
            self.resultPanel.setOnClickListener(null);

            self.showPanel(self.resultPanel, r);

        } else {
            open();
            if (self == null) return;
            showResultPanel(resIcon, resMsgId);
        }
        // Runs on both branches, so the second e-coupon button row is hidden after the result is
        // shown.
        LinearLayout ecouponButtons2 = (LinearLayout) self.findView(R.id.ecoupon_bet_dialog_buttons2);
        UIHolder.showView(ecouponButtons2, false);
    }

    public static void showResultPanel(int resIcon, int resMsgId) {
        if (self != null) {
            if (resIcon != -1) {
                self.resultIcon.setImageResource(resIcon);
            }
            if (resMsgId != -1) {
                self.resultText.setText(resMsgId);
            }

            Runnable r = () -> self.resultPanel.setOnClickListener(self);

            self.titleText.setVisibility(View.GONE);
            self.resultPanel.setOnClickListener(null);

            self.showPanel(self.resultPanel, r);
        } else {
            open();
            if (self != null) showResultPanel(resIcon, resMsgId);
        }
    }
    public static void showResultPanel(int resIcon, int resMsgId, String title) {
        if (self != null) {
            if (resIcon != -1) {
                self.resultIcon.setImageResource(resIcon);
            }

            if (resMsgId != -1) {
                self.resultText.setText(resMsgId);
            }

            // title must not be null; an empty title leaves titleText as it was rather than hiding
            // it.
            if (title.length() > 0) {
                self.titleText.setVisibility(View.VISIBLE);
                self.titleText.setText(title);
            }

            Runnable r = () -> self.resultPanel.setOnClickListener(self);

            self.resultPanel.setOnClickListener(null);
            self.showPanel(self.resultPanel, r);
        } else {
            open();
            if (self != null) showResultPanel(resIcon, resMsgId, title);
        }
    }

    public static void showResultPanelWithTitle(int icon, String title, String description, boolean isResponsibleGaming){
        if (self != null) {
            if (icon != -1) {
                self.resultIcon.setImageResource(icon);
            }
            self.resultText.setText(description);
            // Unlike the other variant, an empty title explicitly hides titleText.
            if (title.length() > 0) {
                self.titleText.setVisibility(View.VISIBLE);
                self.titleText.setText(title);
            }else {
                self.titleText.setVisibility(View.GONE);
            }

            Runnable r = () -> self.resultPanel.setOnClickListener(self);

            self.resultPanel.setOnClickListener(null);
            // The responsible-gaming link is added only when both the app info allows it and the
            // caller asks for it.
            if (App.data.appInfo.allowedResponsibleGamingNative && isResponsibleGaming){
                addResponsibleGamingText();
            }
            self.showPanel(self.resultPanel, r);
        } else {
            open();
            if (self != null) showResultPanelWithTitle(icon, title, description, isResponsibleGaming);
        }
    }

    public static void showResultPanel(final int resIcon, final String msgText, final int code) {
        if (self != null) {
            if (resIcon != -1) {
                self.resultIcon.setImageResource(resIcon);
            }

            LinearLayout ecouponButtons2 = (LinearLayout) self.findView(R.id.ecoupon_bet_dialog_buttons2);
            // Only code 191 shows the second button row, and both of its buttons simply close the
            // dialog; any other code hides the row.
            if (code == 191) {
                ecouponButtons2.setVisibility(View.VISIBLE);

                TextView showlist = (TextView) self.findView(R.id.coupon_bet_ecoupon_showlist2);
                showlist.setOnClickListener(view -> close());

                TextView showClose = (TextView) self.findView(R.id.coupon_bet_ecoupon_close2);
                showClose.setOnClickListener(view -> close());
            }else {
                ecouponButtons2.setVisibility(View.GONE);
            }

            // A null msgText leaves both the result text and the title as they were.
            if (msgText != null) {
                self.resultText.setText(msgText);

                String title = getTitle(code);
                // getTitle returns an empty string for unlisted codes, so for those the title is
                // hidden.
                if (title != null && title.length() > 1) {
                    self.titleText.setVisibility(View.VISIBLE);
                    self.titleText.setText(title);
                } else {
                    self.titleText.setVisibility(View.GONE);
                }
            }

            Runnable r = () -> self.resultPanel.setOnClickListener(self);

            self.resultPanel.setOnClickListener(null);

            self.showPanel(self.resultPanel, r);
        } else {
            open();
            if (self != null) showResultPanel(resIcon, msgText, code);
        }
    }

    public static String getTitle(int code) {
        // Codes 333, 304, 340 and 560 share one coupon error title, 10000 gets the oppty error
        // title, and any other code yields an empty string.
        return switch (code) {
            case 333, 304, 340, 560 -> App.getStringRes(R.string.coupon_betting_error);
            case 10000 -> App.getStringRes(R.string.oppty_betting_error);
            default -> "";
        };
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        if (App.envrs.isKioskMode){
            return KioskTool.dispatchKeyEvent(event);
        }else{
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press never closes the dialog; it only forwards a cancel to a pending restrict
        // listener, then clears it so a second press does nothing.
        if (self.listener != null) {
            self.listener.onCancel(true);
            self.listener = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus loss, whether or not kiosk mode is on.
        if(!hasFocus) {
            KioskTool.hideSystemDialog();
        }
    }

    public static void showRestrictPanel(String sum, DialogResult listener) {
        if (self != null) {
            // Stored on the instance so back press can also cancel this question.
            self.listener = listener;
            // An empty sum keeps whatever text the sum view already had.
            if (!Func.isEmpty(sum)) self.restrictSum.setText(sum);

            // After either answer the stored listener is cleared, but the panel stays up; closing
            // is left to the caller.
            View.OnClickListener mListener = view -> {
                if (view == self.restrictConfirm && listener != null) {
                    listener.onConfirm(null);
                    self.listener = null;
                }
                if (view == self.restrictCancel && listener != null) {
                    listener.onCancel(true);
                    self.listener = null;
                }
            };

            UIHolder.setText(self.restrictText, R.string.lib_msg_258);
            UIHolder.setText(self.restrictCancel, R.string.cancel1L);
            self.restrictCancel.setOnClickListener(mListener);

            UIHolder.setText(self.restrictConfirm, R.string.confirm1L);
            self.restrictConfirm.setOnClickListener(mListener);

            self.showPanel(self.restrictPanel, null);
        } else {
            open();
            if (self != null) showRestrictPanel(sum, listener);
        }
    }

    public static void showDoubleBetsPanel(DialogResult listener) {
        if (self != null) {
            // The sum view is cleared because the panel shares its views with the restrict
            // question.
            self.restrictSum.setText("");

            // This listener is held only by the click handler, never in self.listener, so back
            // press does not reach it and each tap calls it again.
            View.OnClickListener mListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view == self.restrictConfirm && listener != null) {
                        listener.onConfirm(null);
                    }
                    if (view == self.restrictCancel && listener != null) {
                        listener.onCancel(true);
                    }
                }
            };

            UIHolder.setText(self.restrictText, R.string.lib_msg_243);
            UIHolder.setText(self.restrictCancel, R.string.notL);
            self.restrictCancel.setOnClickListener(mListener);

            UIHolder.setText(self.restrictConfirm, R.string.yesL);
            self.restrictConfirm.setOnClickListener(mListener);

            self.showPanel(self.restrictPanel, null);
        } else {
            open();
            if (self != null) showDoubleBetsPanel(listener);
        }
    }

    public static void showEcouponAddPanel(String number) {
        if (self != null) {
            if (!Func.isEmpty(number)) self.ecouponNumberText.setText(number);

            LinearLayout ecouponButtons = (LinearLayout) self.findView(R.id.ecoupon_bet_dialog_buttons);

            // The number is placed into the message even when empty.
            String msgText = "Kupon o numerze " + number + " został dodany na listę e-kuponów.";
            TextView ecouponInfoText = (TextView) self.findView(R.id.coupon_bet_ecoupon_info_text);
            ecouponInfoText.setText(msgText);

            TextView numberText = (TextView) self.findView(R.id.coupon_bet_ecoupon_number_text);
            numberText.setVisibility(View.GONE);

            // The number line and buttons are hidden, and a tap anywhere on the panel closes the
            // dialog.
            ecouponButtons.setVisibility(View.GONE);
            self.ecouponPanel.setOnClickListener(view -> close());
            self.showPanel(self.ecouponPanel, null);
        } else {
            open();
            if (self != null) showEcouponAddPanel(number);
        }
    }

    public static void showEcouponPanel(String number, DialogResult listener) {
        if (self != null) {
            if (!Func.isEmpty(number)) self.ecouponNumberText.setText(number);

            // Without a listener the buttons are hidden and the whole panel closes on tap; with
            // one, the panel tap is removed and the two buttons answer and then close.
            if (listener == null) {
                LinearLayout ecouponButtons = (LinearLayout) self.findView(R.id.ecoupon_bet_dialog_buttons);
                ecouponButtons.setVisibility(View.GONE);
                self.ecouponPanel.setOnClickListener(view -> close());
            } else {
                self.findView(R.id.ecoupon_bet_dialog_buttons).setVisibility(View.VISIBLE);
                self.ecouponNumberText.setVisibility(View.VISIBLE);
                self.ecouponPanel.setOnClickListener(null);
                View.OnClickListener mListener = view -> {
                    if (view == self.ecouponShowlist && listener != null) {
                        listener.onConfirm(null);
                    }
                    if (view == self.ecouponShowClose && listener != null) {
                        listener.onCancel(true);
                    }
                    close();
                };

                // These replace the onClick listeners set in onCreateView for the same two
                // buttons.
                self.ecouponShowlist.setOnClickListener(mListener);
                self.ecouponShowClose.setOnClickListener(mListener);
            }

            self.showPanel(self.ecouponPanel, null);
        } else {
            open();
            if (self != null) showEcouponPanel(number, listener);
        }
    }

    private static void addResponsibleGamingText() {
        String rgLimitInfo = self.getContext().getString(R.string.rg_limit_betting_error);
        SpannableString ss = new SpannableString(rgLimitInfo);
        // Colours the string from character 31 to its end; the resource text must be at least 31
        // characters long or setSpan throws.
        int startPosition = 31;
        int endPosition = rgLimitInfo.length();
        ForegroundColorSpan fcs = new ForegroundColorSpan(self.getContext().getResources().getColor(R.color._new_accent_orange));
        ss.setSpan(fcs, startPosition, endPosition, 0);
        self.rgLimitErrorText.setText(ss);
        // A tap opens the responsible-gaming limits screen and then closes this dialog.
        self.rgLimitErrorText.setOnClickListener(view -> {
            RGLimitsNavigator.INSTANCE.openRGLimits();
            CouponBetDialog.close();
        });
    }

    @Override
    protected void onCreateView() {
        dialogPanel = findView(R.id.coupon_bet_dialog);

        emptyPanel = findView(R.id.coupon_bet_empty_panel);

        progressPanel = findView(R.id.coupon_bet_progress_panel);
        progressText = (TextView) findView(R.id.coupon_bet_progress_text);

        resultPanel = findView(R.id.coupon_bet_result_panel);
        resultIcon = (ImageView) findView(R.id.coupon_bet_result_icon);
        resultText = (TextView) findView(R.id.coupon_bet_result_text);
        titleText = (TextView) findView(R.id.coupon_bet_result_title);

        ecouponPanel = findView(R.id.coupon_bet_ecoupon_panel);
        ecouponInfoText = (TextView) findView(R.id.coupon_bet_ecoupon_info_text);
        ecouponNumberText = (TextView) findView(R.id.coupon_bet_ecoupon_number_text);
        ecouponShowlist = findView(R.id.coupon_bet_ecoupon_showlist);
        // Until showEcouponPanel supplies a listener, both e-coupon buttons fall back to onClick,
        // which only closes the dialog.
        ecouponShowlist.setOnClickListener(this);
        ecouponShowClose = findView(R.id.coupon_bet_ecoupon_close);
        ecouponShowClose.setOnClickListener(this);

        restrictPanel = findView(R.id.coupon_bet_restrict_panel);
        restrictText = (TextView) findView(R.id.coupon_bet_restrict_text);
        restrictSum = (TextView) findView(R.id.coupon_bet_restrict_sum);
        restrictCancel = (TextView) findView(R.id.coupon_bet_restrict_cancel);
        restrictConfirm = (TextView) findView(R.id.coupon_bet_restrict_confirm);

        rgLimitErrorText = (TextView) findView(R.id.coupon_bet_result_text_rg_setting);

        // Starts on the empty panel with every other panel hidden, so showPanel can later hide
        // just currentPanel when switching.
        currentPanel = emptyPanel;
        UIHolder.showView(currentPanel, true);
        UIHolder.showView(progressPanel, currentPanel == progressPanel);
        UIHolder.showView(resultPanel, currentPanel == resultPanel);
        UIHolder.showView(ecouponPanel, currentPanel == ecouponPanel);
        UIHolder.showView(restrictPanel, currentPanel == restrictPanel);
    }

    @Override
    public void onClick(View view) {
        if (view == ecouponShowClose) {
            close();
        }
        if (view == ecouponShowlist) {
            close();
        }
        if (view == resultPanel){
            close();
        }
    }

    void showPanel(View panel, Runnable afterPanelShown) {
        // Asking for the panel already shown changes no visibility, but the callback still runs.
        if (currentPanel != panel) {
            UIHolder.showView(currentPanel, false);
            UIHolder.showView(panel, true);
            currentPanel = panel;
        }
        if (afterPanelShown != null) {
            afterPanelShown.run();
        }
    }
}
