/*
 * Lock screen that must be passed before the app is used again. The user unlocks it with biometric
 * authentication, when the setting is enabled and the device is secure, or with a 4-digit PIN
 * typed on an on-screen keypad. open() creates or reuses the static instance and closes it at once
 * when no PIN is needed; otherwise it shows the dialog, tries biometrics and falls back to the PIN
 * layout. Both success paths log the login, call onActionSuccess and close after a delay. Three
 * biometric failures switch to the PIN, and a wrong PIN once stored invalid trials reach 3 logs
 * the user out.
 */
package cz.teldedex.sts.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.core.domain.tools.AuthListener;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.LoginTool;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.KMPSettings;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.fragment.BetGamesFragment;
import cz.teldedex.sts.holder.InputPinHolder;
import cz.teldedex.sts.holder.KeyNumHolder;
import cz.teldedex.sts.tool.ViewAnim;
import cz.teldedex.sts.ui.FingerPrintImage;
import cz.teldedex.sts.util.Utils;

import java.util.Calendar;
import java.util.Map;

public class PinDialog extends FullDialog implements View.OnClickListener, KeyNumHolder.OnKeyNumClickListener {

    /**
     * States passed to setFingerPrintState: scanning, success and failure.
     */
    private static final int FP_STATE_SCAN = 0;
    private static final int FP_STATE_OK = 1;
    private static final int FP_STATE_FAIL = 2;

    /**
     * Public flags: show is true while the dialog is up after open(), and isDestroyed is set by
     * destroy() and reset by open().
     */
    public static boolean show = false;
    public static boolean isDestroyed = false;

    public  static PinDialog self;

    LinearLayout mFingerPrintLayout;
    LinearLayout mPinLayout;
    LinearLayout mKeynumLayout;
    LinearLayout mFooterInfo;

    TextView mTextEnterPin;
    TextView mTextTitle;
    TextView mTextDescription;
    TextView mTextPinLogout;
    TextView mTextFingerprintLogout;
    LinearLayout mLayoutButtons;

    FingerPrintImage imageFingerPrintIcon;

    private InputPinHolder inputPinHolder;
    private View contentView;
    private KeyNumHolder keyNumHolder;
    /**
     * Counts consecutive biometric failures. It is reset on success and on logout, and once it
     * exceeds 2 the PIN layout is shown.
     */
    private int corruptFingerCoutre = 0;
    /**
     * While true, onNumClick ignores digits. It is set while biometrics are active and after a
     * correct PIN, so keys pressed during the closing delay are not processed.
     */
    private boolean lockKeyBoard = false;


    @Override
    protected int getLayoutId() {
        return R.layout._new_pin_dialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        App.getTracking().logPageviewEvent("login_visit", "Login Pin");
    }

    /**
     * Reports whether an instance exists, not whether it is on screen; the static show flag tracks
     * that.
     */
    public static boolean isShow() {
        return self == null ? false : true;
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole process instead of dismissing the lock.
        System.exit(0);
    }

    /**
     * Reached when PIN trials run out: it logs the client out, resets both failure counts (the
     * in-memory biometric counter and the stored pinInvalidTrials) and closes the lock.
     */
    private void logoutExit() {
        App.getTracking().logEvent("logout");
        App.server.clientLogout();
        corruptFingerCoutre = 0;
        LibMain.setting.saveInteger("pinInvalidTrials", 0);

        close();
    }

    /**
     * FP_STATE_SCAN only resets the icon and leaves the title and description as they are;
     * setDefaultState also restores those texts and the buttons.
     */
    private void setFingerPrintState(int state) {
        switch (state) {
            case FP_STATE_SCAN:
                imageFingerPrintIcon.setNormalState();
                imageFingerPrintIcon.setColorFilter(App.screen.getResources().getColor(R.color.white));
                break;
            case FP_STATE_OK:
                mLayoutButtons.setVisibility(View.GONE);
                UIHolder.setText(mTextTitle, R.string.finger_print_succes);
                UIHolder.setText(mTextDescription, R.string.loging_dots);
                imageFingerPrintIcon.startOkAnimation();
                break;
            case FP_STATE_FAIL:
                UIHolder.setText(mTextTitle, R.string.finger_print_fail);
                UIHolder.setText(mTextDescription, R.string.try_again_or_pin);
                imageFingerPrintIcon.startFailAnimation();
                break;
        }
    }

    private void setDefaultState() {
        mTextTitle.setText(R.string.use_fingerprint);
        mTextDescription.setText(R.string.to_log_in);

        imageFingerPrintIcon.setNormalState();
        imageFingerPrintIcon.setColorFilter(App.screen.getResources().getColor(R.color.white));

        mLayoutButtons.setVisibility(View.VISIBLE);
    }


    public static boolean open() {

        isDestroyed = false;

        if (self == null) {
            self = new PinDialog();
        }

        // When no PIN is needed or the PIN is disabled, the instance is closed without being
        // shown, which still runs close()'s side effects, such as resetting the lock time and
        // clearing the secure window flag.
        if (!LoginTool.isNeedPin() || !KMPSettings.INSTANCE.isPinEnabled()) {
            self.close();
        } else {
            ProgressDialog.close();

            // Time saving is off while the lock is up; close() turns it back on.
            App.isSaveTime = false;
            try {
                PinDialog.self.show();
                // requestFingerPrint returns true only when biometric authentication started, and
                // that result becomes lockKeyBoard, which keeps the keypad inactive while the
                // fingerprint view is shown.
                PinDialog.self.lockKeyBoard = self.requestFingerPrint();

                // If that returned false, it falls back to PIN entry, which unlocks
                // the keypad.
                if (!PinDialog.self.lockKeyBoard) {
                    self.showPin();
                } else {
                    self.inputPinHolder.clearError();
                    self.setFingerPrintState(FP_STATE_SCAN);
                }

                show = true;
            } catch (Exception e) {
                // If showing fails, self is dropped so the next open() builds a fresh dialog.
                self = null;
            }
        }

        // Returns true on every path.
        return true;
    }


    /**
     * Returns false only for a wrong 4-digit PIN while stored invalid trials are still below 3.
     * Shorter input, a correct PIN, and a wrong PIN that triggers logout all return true. For
     * example, "12" returns true and nothing is cleared, while a wrong "1234" with trials still
     * below 3 returns false and onNumClick clears the input.
     */
    private boolean checkPin(String pin) {
        if (pin.length() == 4) {
            if (LoginTool.checkPin(pin)) {

                App.getTracking().logEvent("login", Map.ofEntries(
                        Map.entry("login_method", "pin")
                ));

                corruptFingerCoutre = 0;
                // The keypad is locked before the delayed close, so digits typed during the 500 ms
                // wait are ignored.
                lockKeyBoard = true;
                onActionSuccess();

                mPinLayout.postDelayed(runnableClose, 500);

                return true;
            } else {

                App.getTracking().logEvent("login_error", Map.ofEntries(
                        Map.entry("login_method", "pin")
                ));

                if (LoginTool.getPinInvalidTrials() >= 3) {
                    logoutExit();
                    return true;
                }

                return false;
            }
        }
        return true;
    }

    private void onActionSuccess() {
        App.eventCall(Const.Event.WINNING_CHECK_TRIGGER);
        App.bsLib.getClient().logSuccessfulEnteringApp();
    }


    /**
     * When fingerprint use is enabled and the device is secure, this starts authentication with
     * authListener, switches the layout to fingerprint mode and returns true. Otherwise it changes
     * nothing and returns false.
     */
    public boolean requestFingerPrint() {

        if (KMPSettings.INSTANCE.isUseFingerPrintEnabled()) {


            if (App.screen.biometricAuthenticator.getValue().isDeviceSecure()) {
                setDefaultState();
                App.screen.biometricAuthenticator.getValue().authenticate(authListener);
                UIHolder.showView(mFingerPrintLayout, true);
                UIHolder.showView(mFooterInfo, true);
                UIHolder.showView(mTextPinLogout, false);
                showPinLayout(false);

                return true;
            }

        }

        return false;

    }


    @Override
    protected void onCreateView() {
        App.screen.closePopups();
        contentView = findView(R.id.root_dialog_layout);

        inputPinHolder = new InputPinHolder(findView(R.id.input_pin), 1);
        inputPinHolder.setTransparentColor();

        TextView text = (TextView) findView(R.id.text_company_year_text);
        // The footer shows the current year followed by a string resource.
        text.setText(Calendar.getInstance().get(Calendar.YEAR) + " " + App.getStringRes(R.string.compay_text));

        mKeynumLayout = (LinearLayout) findView(R.id.layout_keynum);

        keyNumHolder = new KeyNumHolder(mKeynumLayout);
        keyNumHolder.setOnNumCklickListener(this);

        imageFingerPrintIcon = (FingerPrintImage) findView(R.id.fingerprint_icon);
        mPinLayout = (LinearLayout) findView(R.id.layout_pin);
        mFingerPrintLayout = (LinearLayout) findView(R.id.layout_fingerprint);

        mFooterInfo = (LinearLayout) findView(R.id._new_spalshscreen_bottom_notification_layuot);
        mTextDescription = (TextView) findView(R.id.text_fingerprint_desc);
        mTextTitle = (TextView) findView(R.id.text_fingerprint_title);
        mLayoutButtons = (LinearLayout) findView(R.id.layout_pin_buttons);
        mTextEnterPin = (TextView) findView(R.id.textview_enter_pin);
        mTextFingerprintLogout = (TextView) findView(R.id.textview_fingerprint_logout);
        mTextPinLogout = (TextView) findView(R.id.textview_pin_logout);
        mTextEnterPin.setOnClickListener(this);
        mTextFingerprintLogout.setOnClickListener(this);
        mTextPinLogout.setOnClickListener(this);
        // Both the fingerprint and PIN layouts start hidden; open() then shows one of them.
        setFingerPrintState(FP_STATE_SCAN);
        UIHolder.showView(mFingerPrintLayout, false);
        UIHolder.showView(mFooterInfo, false);
        UIHolder.showView(mTextPinLogout, true);
        showPinLayout(false);
        refreshText();
        contentView.setOnClickListener(this);


        // On tablets the PIN layout width becomes 9/16 of the screen height, using integer
        // division first: a height of 1600 gives 1600 / 16 = 100, then 100 × 9 = 900 px.
        if (App.envrs.isTablet) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            App.screen.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels;

            ViewGroup.LayoutParams mLayoutParams = mPinLayout.getLayoutParams();

            mLayoutParams.width = (height / 16) * 9;
        }

        // The secure window flag is set while the lock is built; close() clears it again.
        Utils.Companion.setWindowFlagSecure(App.screen, true);
    }

    void refreshText() {
        LoginTool.getPinInvalidTrials();
    }

    @Override
    public void onClick(View v) {
        if (v == mTextEnterPin) {
            // Moving to PIN entry also shows the keypad key that switches back to fingerprint.
            showPin();
            keyNumHolder.showFingerprintKey(true);
        }
        // Either logout link logs the client out, closes the lock and opens the home content.
        if (v == mTextFingerprintLogout || v == mTextPinLogout) {
            App.server.clientLogout();
            close();
            App.screen.contentOpenHome();
        }

    }

    /**
     * Only dismisses the dialog and clears self; unlike close(), it does not touch the lock time,
     * the show flag or the secure flag.
     */
    public static void exit() {
        Func.closeDialog(self);
        self = null;
    }

    /**
     * Runs after both success paths and on logout. It restarts lock timing, turns time saving back
     * on and lets a current BetGamesFragment refresh its view.
     */
    void close() {
        App.initLockTime();
        App.isSaveTime = true;
        Func.closeDialog(self);
        AppFragment fragment = App.screen.contentGetCurrent();
        if (fragment instanceof BetGamesFragment)
            fragment.onShowView();
        show = false;
        self = null;

        Utils.Companion.setWindowFlagSecure(App.screen, false);
    }

    public void destroy() {
        Func.closeDialog(self);
        isDestroyed = true;
        show = false;
        self = null;
    }

    /**
     * Switches from PIN to fingerprint; when biometrics cannot start, it stays on the PIN layout
     * with empty input and focus set.
     */
    private void showFingerPrint() {

        if (!requestFingerPrint()) {
            UIHolder.showView(mFingerPrintLayout, false);
            UIHolder.showView(mFooterInfo, false);
            UIHolder.showView(mTextPinLogout, true);
            UIHolder.showView(mPinLayout, true);
            UIHolder.showView(mKeynumLayout, true);
            inputPinHolder.clearError();
            inputPinHolder.clear();
            inputPinHolder.setFocus(true);
        } else {
            inputPinHolder.clearError();
            setFingerPrintState(FP_STATE_SCAN);
        }
    }

    public void showPin() {
        UIHolder.showView(mFingerPrintLayout, false);
        UIHolder.showView(mFooterInfo, false);
        UIHolder.showView(mTextPinLogout, true);
        showPinLayout(true);
        inputPinHolder.clear();
        inputPinHolder.setFocus(true);

        // Unlocks the keypad, which may have been locked by the biometric path.
        lockKeyBoard = false;
    }

    public void showPinLayout(boolean show) {
        UIHolder.showView(mPinLayout, show);
        UIHolder.show1View(mKeynumLayout, show);
    }


    Runnable runnableClose = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };


    AuthListener authListener = new AuthListener() {
        @Override
        public void onSuccess() {

            App.getTracking().logEvent("login", Map.ofEntries(
                    Map.entry("login_method", "fingerprint")
            ));


            setFingerPrintState(FP_STATE_OK);
            corruptFingerCoutre = 0;

            onActionSuccess();

            // Closes 1000 ms later; the delayed task moves to the UI thread before calling
            // close().
            mFingerPrintLayout.postDelayed(() -> {
                App.screen.runOnUiThread(() -> {
                    close();
                });
            }, 1000);
        }

        @Override
        public void onFailure(String message) {
            onError();
        }

        @Override
        public void onLockout(String message) {
            onError();
        }

        // Failure and lockout are handled the same way. The first and second failures shake the
        // layout; on the third the counter reaches 3, which is greater than 2, so the PIN layout
        // is shown.
        private void onError() {
            App.getTracking().logEvent("login_error", Map.ofEntries(
                    Map.entry("login_method", "fingerprint")
            ));

            corruptFingerCoutre++;
            setFingerPrintState(FP_STATE_FAIL);
            if (corruptFingerCoutre > 2) {
                showPin();
            } else {
                ViewAnim.shake(mFingerPrintLayout);
                setFingerPrintState(FP_STATE_FAIL);
            }
        }

        @Override
        public void onCanceled() {

        }
    };

    @Override
    public void onNumClick(String key) {
        // Each digit is appended and the whole value is checked at once; a rejected full PIN
        // clears the input, keeps focus and shows the invalid-PIN error.
        if (!lockKeyBoard) {
            inputPinHolder.append(key);

            if (!checkPin(inputPinHolder.value)) {
                inputPinHolder.clear();
                inputPinHolder.setFocus(true);
                inputPinHolder.setError(App.getStringRes(R.string.invalid_pin));
            } else {
                inputPinHolder.clearError();
            }
        }
    }

    @Override
    public void onClearClick() {
        inputPinHolder.clearError();
        inputPinHolder.clear();
        inputPinHolder.setFocus(true);
    }

    @Override
    public void onDelClick() {
        inputPinHolder.clearError();
        inputPinHolder.delete();
    }

    @Override
    public void onSwitchToFingerprintClick() {
        showFingerPrint();
    }

    @Override
    public void onPasteClick() {
    }
}
