/*
 * Sets a new login PIN by having the user type it twice on an on-screen keypad into two
 * InputPinHolders, then stores it through LoginTool.setPin. Key presses fill the first holder
 * until it has four characters and then go to the second. The finish button checks both entries
 * and, after three mismatches, logs the client out. contextData chooses what happens around the
 * screen: a String names the screen to route to afterwards, a Runnable runs after the fragment
 * stops, a NotifyItem opens private messages, a Class is opened after login, and null raises
 * LOGIN_FRAGMENT_CLOSE. The window is flagged secure while the screen is visible.
 */
package cz.teldedex.sts.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.LoginTool;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.KMPSettings;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.SuspendAccountDialog;
import cz.teldedex.sts.holder.InputPinHolder;
import cz.teldedex.sts.holder.KeyNumHolder;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.util.Utils;

public class LoginPinFragment extends AppFragment implements KeyNumHolder.OnKeyNumClickListener, View.OnClickListener {

    private InputPinHolder inputPinHolder1;
    private InputPinHolder inputPinHolder2;

    private View buttonFinish;
    private View buttonClose;
    /**
     * Mismatched confirmations allowed before logout. It drops only when both entries are filled
     * and differ, and is never reset here.
     */
    private int countTrial = 3;
    private KeyNumHolder keyNumHolder;
    private View layoutFingerPrint;
    private TextView textFingerPrint;
    private SwitchCompat switchUseFingerPrint;

    /**
     * Name of the calling screen, passed to LoginFragmentRouterKt.openFromScreen after a PIN is
     * saved; it stays empty unless contextData is a String.
     */
    public String fragmentComeFrom = "";

    @Override
    public int getLayerId() {
        return R.layout._new_login_pin_fragment;
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();

        if (contextData != null && contextData instanceof String) {
            fragmentComeFrom = (String) this.contextData;
        }

        keyNumHolder = new KeyNumHolder(findView(R.id.layout_keynum));
        keyNumHolder.setOnNumCklickListener(this);

        inputPinHolder1 = new InputPinHolder(findView(R.id.input_pin_1), 0);
        inputPinHolder2 = new InputPinHolder(findView(R.id.input_pin_2), 0);
        inputPinHolder2.setLastInput(true);
        inputPinHolder1.setFocus(true);

        switchUseFingerPrint = (SwitchCompat) findView(R.id.switch_use_fingerprint);
        buttonFinish = findView(R.id.button_finish);
        buttonFinish.setOnClickListener(this);
        buttonClose = findView(R.id.image_button_close);
        buttonClose.setOnClickListener(this);

        layoutFingerPrint = findView(R.id.layout_fingerprint_info);
        textFingerPrint = (TextView) findView(R.id.text_pin_fingerprint);

        checkFingerPrint();
        setTabletMode();

        Utils.Companion.setWindowFlagSecure(requireActivity(), true);
    }

    /**
     * Run on creation and on every show. It hides the block when biometry is unsupported. If the
     * device is secured, it shows the switch turned on; otherwise it hides the switch and shows
     * the caption asking to enable it.
     */
    private void checkFingerPrint() {
        if (App.screen.biometricAuthenticator.getValue().isBiometrySupported()) {
            layoutFingerPrint.setVisibility(View.VISIBLE);
            if (App.screen.biometricAuthenticator.getValue().isDeviceSecure()) {
                switchUseFingerPrint.setVisibility(View.VISIBLE);
                UIHolder.setText(textFingerPrint, R.string.touch_id_alert_caption);
                switchUseFingerPrint.setChecked(true);
            } else {
                switchUseFingerPrint.setVisibility(View.GONE);
                UIHolder.setText(textFingerPrint, R.string.touch_id_enable_caption);
            }
        } else {
            layoutFingerPrint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.Companion.setWindowFlagSecure(requireActivity(), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The secure flag set on start is cleared when the screen stops; a Runnable context is
        // posted 100 ms later, once the screen is gone.
        Utils.Companion.setWindowFlagSecure(requireActivity(), false);
        if (contextData instanceof Runnable) {
            App.runOnUiPost((Runnable) contextData, 100);
        }
    }

    private void clearError() {
        inputPinHolder1.clearError();
        inputPinHolder2.clearError();
    }

    @Override
    public boolean allowOpenSideMenu() {
        return false;
    }

    @Override
    public boolean allowOpenCoupon() {
        return false;
    }

    @Override
    public boolean allowSwipeLeftBack() {
        return false;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        App.screen.topBarShow(false);
        checkFingerPrint();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        App.screen.topBarShow(true);

        // Reacts only when another fragment replaced this one as current. A NotifyItem context
        // opens its messages; a null context reports the plain close.
        if (App.screen.contentGetCurrent() != this) {
            if (contextData != null && contextData instanceof InsiderKeeper.NotifyItem) {
                App.eventCall(Const.Event.LOGIN_FRAGMENT_CLOSE_TO_OPEN);
                PrivateMessagesFragment.open((InsiderKeeper.NotifyItem) contextData);
            } else if (contextData == null) {
                App.eventCall(Const.Event.LOGIN_FRAGMENT_CLOSE);
            }
        }

        // A Class context is opened as new content only if the client is logged on locally; a
        // failure while opening is logged and does not stop hiding.
        if (App.server.isClientLoggedOnLocal() && contextData != null && contextData instanceof Class) {
            try {
                Class contentFragment = (Class) contextData;
                App.screen.contentAdd(contentFragment, null);
            } catch (Exception e) {
                Dev.log.err(this, e);
            }
        }
    }

    @Override
    public void onNumClick(String str) {
        clearError();

        // The first entry counts as full at four characters. For example, after "123", a press of
        // "4" fills it and moves focus to the second entry, and the next press hides the first
        // entry and goes to the second.
        if (inputPinHolder1.value.length() > 3) {
            inputPinHolder1.hideInput();
            inputPinHolder2.append(str);
        } else {
            inputPinHolder1.append(str);
            inputPinHolder2.setFocus(inputPinHolder1.value.length() > 3);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == buttonClose) {
            if (contextData != null && contextData instanceof InsiderKeeper.NotifyItem) {
                PrivateMessagesFragment.open((InsiderKeeper.NotifyItem) contextData);
            } else {
                App.screen.onBackPressed();
            }
        }
        if (view == buttonFinish) {
            String value1 = inputPinHolder1.value;
            String value2 = inputPinHolder2.value;

            // Both entries must be non-empty; an empty one only shows the enter-PIN error and
            // costs no trial.
            if (Func.isNoEmpty(value1) && Func.isNoEmpty(value2)) {
                if (Func.isEquals(value1, value2)) {

                    // The fingerprint choice is saved when the entries match, before setPin runs,
                    // so it stays saved even if setPin fails.
                    KMPSettings.INSTANCE.setUseFingerPrintSetting(switchUseFingerPrint.isChecked());

                    // Credentials are stored before setPin. Pin-enabled, event 320 and the
                    // navigation run only when setPin returns true.
                    LibMain.setting.saveString("clientPswd", App.server.mClientPswd, true);
                    LibMain.setting.saveString("clientName", App.server.mClientName, true);

                    if (LoginTool.setPin(value1)) {
                        KMPSettings.INSTANCE.setPinEnabledSetting(true);
                    } else {
                        inputPinHolder1.setLiteError();
                        inputPinHolder2.setError(getString(R.string.set_pin_error));
                        return;
                    }

                    App.eventCall(Const.Event.SETTINGS_REFRESH);
                    // Closes this screen first, then routes by the calling screen's name and may
                    // open the suspend-account dialog.
                    App.screen.contentBack();

                    LoginFragmentRouterKt.openFromScreen(fragmentComeFrom);
                    SuspendAccountDialog.Factory.tryOpen(getParentFragmentManager());

                } else {
                    // On a mismatch both entries are wiped and focus goes back to the first, so
                    // the PIN has to be typed again from the start.
                    inputPinHolder1.clear();
                    inputPinHolder2.clear();
                    inputPinHolder1.setFocus(true);
                    inputPinHolder1.setLiteError();
                    inputPinHolder2.setError(getString(R.string.set_pin_error));

                    countTrial--;

                    // The third mismatch starts the client logout action and closes the screen.
                    if (countTrial < 1) {
                        startAction(Const.Action.CLIENT_LOGOUT);
                        App.screen.contentBack();
                    }
                }
            } else {
                inputPinHolder1.setLiteError();
                inputPinHolder2.setError(getString(R.string.enter_pin));
            }
        }

    }

    @Override
    public void onClearClick() {
        clearError();
        inputPinHolder1.clear();
        inputPinHolder2.clear();
        inputPinHolder1.setFocus(true);
    }

    @Override
    public void onDelClick() {
        clearError();
        // Deletes from the confirmation entry while it has characters; once it is empty, focus
        // leaves it and deletion moves back into the first entry.
        if (inputPinHolder2.value.length() > 0) {
            inputPinHolder2.delete();
        } else {
            inputPinHolder2.setFocus(false);
            inputPinHolder1.delete();
        }
    }

    @Override
    public void onPasteClick() {

    }

    @Override
    public String getSectionName() {
        return "Login Pin";
    }

    @Override
    public void onSwitchToFingerprintClick() {

    }
}
