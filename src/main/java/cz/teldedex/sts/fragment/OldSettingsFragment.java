/*
 * Builds the settings screen and keeps it in sync with the persisted settings in KMPSettings and
 * App.env. onCreateView looks up the widgets and attaches one shared click listener to each icon
 * and to its surrounding row. refreshView repaints every check and radio image from the stored
 * values and hides the rows that need a logged-in client. Each click only changes stored state or
 * navigates, and then ends in refreshView. Showing the screen, login, logout and settings-refresh
 * events also repaint it, and hiding it reports the stored odds-change acceptance choice as a
 * tracking event.
 */
package cz.teldedex.sts.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.LangTool;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.KMPSettings;
import cz.teldedex.sts.activity.MainActivity_Content;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.tool.NumericKeyPopup;
import cz.teldedex.sts.tool.RGLimitsNavigator;
import cz.teldedex.sts.tool.TemporaryAccountHelper;
import cz.teldedex.sts.tool.VerificationNavigator;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.time.Clock;

public class OldSettingsFragment extends AppFragment {

    /**
     * Action id that is started when the ticket-notification check is tapped, after the env flag
     * has been saved.
     */
    private static final int ACTION_SEND_CLIENT_SET_NOTIFICATION_DENIED = 10125;

    ImageView mNEWBackArrow;

    ImageView settingNotifyTicketsCheck;
    ImageView settingUsePinCheck;
    ImageView settingUseFingerPrintCheck;
    ImageView settingShowInfoNumberCheck;
    View clientEditButton;
    View settingWinningsNotifyLayout;
    View settingLiveScoreBetSwitchLayout;
    View settingLiveTrackeSwitchLayout;
    View settingDoubleBetsLiveCheckLayout;
    /**
     * Created once per fragment instance from the global app and client info, with a clock in the
     * system default zone. It is used only to open the verification flow from clientEditButton.
     */
    private final VerificationNavigator verificationNavigator = new VerificationNavigator(App.data.appInfo, App.data.clientInfo, new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting()));

    View settingWinningsNotify;
    ImageView settingWinningsNotifySelectCheck;

    View settingShowInfoNumberLayout;
    View settingCouponSoloSeparStart;
    TextView settingCouponSoloTitle;
    View settingCouponSolo;
    ImageView settingDoubleBetsPremCheck;
    View settingDoubleBetsPremCheckLayout;
    ImageView settingDoubleBetsLiveCheck;

    NumericKeyPopup numericKey;

    View viewUsePinCheck;
    View viewUserFingerPrintCheck;

    /**
     * Language code read in onCreateView. onLanguageChange compares new codes against it, and it
     * is empty when no "lang" value is stored.
     */
    String currentLanguage;

    View settingChangeButton;
    View settingGameLimitsButton;

    ImageView settingLiveTrackerSwitch;
    ImageView settingLiveScoreSwitch;

    Button devSettingsButton;

    @Override
    public int getLayerId() {
        return R.layout._new_setting_fragment;
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);

        if (event == Const.Event.CLIENT_LOGIN
                || event == Const.Event.CLIENT_LOGOUT
                || event == Const.Event.SETTINGS_REFRESH
                ) {
            refreshView();
        }
    }

    /**
     * Checkbox rendering: an orange "on" image when enabled, a light "off" image otherwise.
     */
    private void setCheck(final ImageView imageTarget, final boolean enabled) {
        if (enabled) {
            imageTarget.setImageResource(R.drawable._new_checkbox_orange_on);
        } else {
            imageTarget.setImageResource(R.drawable._new_checkbox_ultralight_off);
        }
    }

    private void setText(final TextView textTarget, final double sum) {
        setText(textTarget, sum, true);
    }

    /**
     * Only positive sums are formatted by Convert.prettyMoneyValue. Zero or negative sums show the
     * fixed "0 zł" text instead, for example -3.0 displays "0 zł". The background is fully opaque
     * (alpha 255) when enabled and half transparent (128) when not.
     */
    private void setText(final TextView textTarget, final double sum, final boolean enabled) {
        final String value = Convert.prettyMoneyValue(sum);
        if (sum > 0) {
            textTarget.setText(value);
        } else {
            textTarget.setText("0 zł");
        }

        textTarget.getBackground().setAlpha(enabled ? 255 : 128);

    }

    /**
     * Radio-style rendering, used as a pair for the mutually exclusive live-start choice.
     */
    private void setSwitch(final ImageView imageTarget, final boolean enabled) {
        if (enabled) {
            imageTarget.setImageResource(R.drawable._new_radiobutton_orange_on);
        } else {
            imageTarget.setImageResource(R.drawable._new_radiobutton_ultralight_off);
        }
    }

    /**
     * Listener for a NumericKeyPopup entry. Values above 0.9 are truncated to int and saved, so
     * 5.7 stores 5 while 0.5 or 0 store nothing. The screen is refreshed either way.
     */
    private final NumericKeyPopup.Listener key01Action = input -> {
        if (input > 0.9) {
            App.properts.keyNumSetButton01 = (int) input;
            App.properts.save();
        }
        refreshView();
    };

    /**
     * Follows the same rule as key01Action, but stores into the second button slot. The three
     * listeners after it do the same for slots 3 to 5.
     */
    private final NumericKeyPopup.Listener key02Action = input -> {
        if (input > 0.9) {
            App.properts.keyNumSetButton02 = (int) input;
            App.properts.save();
        }
        refreshView();
    };

    private final NumericKeyPopup.Listener key03Action = input -> {
        if (input > 0.9) {
            App.properts.keyNumSetButton03 = (int) input;
            App.properts.save();
        }
        refreshView();
    };

    private final NumericKeyPopup.Listener key04Action = input -> {
        if (input > 0.9) {
            App.properts.keyNumSetButton04 = (int) input;
            App.properts.save();
        }
        refreshView();
    };

    private final NumericKeyPopup.Listener key05Action = input -> {
        if (input > 0.9) {
            App.properts.keyNumSetButton05 = (int) input;
            App.properts.save();
        }
        refreshView();
    };

    /**
     * Does nothing when the code equals the one loaded at creation. Otherwise it opens the home
     * content first and then applies the new locale to App.screen.
     */
    private void onLanguageChange(String newLanguage) {
        if (!currentLanguage.equals(newLanguage)) {
            App.screen.contentOpenHome();
            LangTool.setLocale(App.screen, newLanguage);
        }
    }

    @Override
    public void onCreateView() {
        mNEWBackArrow = (ImageView) findView(R.id.payout_fragment_back_arrow);
        mNEWBackArrow.setOnClickListener(clickAction);

        numericKey = new NumericKeyPopup(App.screen);

        viewUsePinCheck = findView(R.id.settingUsePinCheckLayout);
        viewUsePinCheck.setOnClickListener(clickAction);

        viewUserFingerPrintCheck = findView(R.id.settingUseFingerPrintLayout);
        viewUserFingerPrintCheck.setOnClickListener(clickAction);

        settingWinningsNotify = findView(R.id.settingWinningsNotify);
        settingWinningsNotifySelectCheck = (ImageView) findView(R.id.settingUseWinningsNotifyCheck);

        settingWinningsNotifyLayout = findView(R.id.settingUseWinningsNotifyLayout);
        settingWinningsNotifyLayout.setOnClickListener(clickAction);

        // The geolocation block view is shown only when appInfo.geolocationBlock is false.
        UIHolder.showView(findView(R.id.geoblocation), !App.data.appInfo.geolocationBlock);

        settingNotifyTicketsCheck = (ImageView) findView(R.id.settingNotifyTicketsCheck);
        settingNotifyTicketsCheck.setOnClickListener(clickAction);

        settingUsePinCheck = (ImageView) findView(R.id.settingUsePinCheck);
        settingUsePinCheck.setOnClickListener(clickAction);

        settingUseFingerPrintCheck = (ImageView) findView(R.id.settingUseFingerPrintCheck);
        // The fingerprint option is clickable only on a secure device; otherwise its whole row is
        // hidden. refreshView applies the same device check again.
        if (App.screen.biometricAuthenticator.getValue().isDeviceSecure()) {
            settingUseFingerPrintCheck.setOnClickListener(clickAction);
        } else {
            viewUserFingerPrintCheck.setVisibility(View.GONE);
        }

        settingShowInfoNumberCheck = (ImageView) findView(R.id.settingShowInfoNumberCheck);
        settingShowInfoNumberCheck.setOnClickListener(clickAction);
        settingShowInfoNumberLayout = findView(R.id.settingShowInfoNumberLayout);
        settingShowInfoNumberLayout.setOnClickListener(clickAction);

        settingChangeButton = findView(R.id.changePasswordButton);
        settingChangeButton.setOnClickListener(clickAction);

        settingGameLimitsButton = findView(R.id.gameLimitsButton);
        settingGameLimitsButton.setOnClickListener(clickAction);

        clientEditButton = findView(R.id.clientEditButton);
        clientEditButton.setOnClickListener(clickAction);

        settingDoubleBetsLiveCheck = (ImageView) findView(R.id.settingDoubleBetsLiveCheck);
        settingDoubleBetsLiveCheck.setOnClickListener(clickAction);
        settingDoubleBetsLiveCheckLayout = findView(R.id.settingDoubleBetsLiveCheckLayout);
        settingDoubleBetsLiveCheckLayout.setOnClickListener(clickAction);

        settingDoubleBetsPremCheck = (ImageView) findView(R.id.settingDoubleBetsPremCheck);
        settingDoubleBetsPremCheck.setOnClickListener(clickAction);
        settingDoubleBetsPremCheckLayout = findView(R.id.settingDoubleBetsPremCheckLayout);
        settingDoubleBetsPremCheckLayout.setOnClickListener(clickAction);

        settingLiveScoreSwitch = (ImageView) findView(R.id.settingLiveScoreBetSwitch);
        settingLiveScoreSwitch.setOnClickListener(clickAction);
        settingLiveScoreBetSwitchLayout = findView(R.id.settingLiveScoreBetSwitchLayout);
        settingLiveScoreBetSwitchLayout.setOnClickListener(clickAction);

        settingLiveTrackerSwitch = (ImageView) findView(R.id.settingLiveTrackeSwitch);
        settingLiveTrackerSwitch.setOnClickListener(clickAction);
        settingLiveTrackeSwitchLayout = findView(R.id.settingLiveTrackeSwitchLayout);
        settingLiveTrackeSwitchLayout.setOnClickListener(clickAction);

        devSettingsButton = (Button) findView(R.id.devSettingsButton);

        // The developer settings entry exists only when the test-mode permission is granted;
        // otherwise it is hidden and has no listener.
        if (Func.isTestModePermission()) {
            devSettingsButton.setOnClickListener(clickAction);
            devSettingsButton.setVisibility(View.VISIBLE);
        } else {
            devSettingsButton.setVisibility(View.GONE);
        }

        currentLanguage = App.setting.loadString("lang", "", false);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        refreshView();

        OldTrackTool.sendEvent("visit_settings");
        OldTrackTool.sendScreen("MA - Ustawienia");
    }

    @Override
    public void onHideView() {
        super.onHideView();
        final int settingValue = App.setting.loadInteger("bettingCourseChangeAccept", -1);

        if (settingValue == 1)
            OldTrackTool.sendEvent("TV – Przycisk „Akceptuję zmiany kursów: wyższe”", "");

        if (settingValue == 0)
            OldTrackTool.sendEvent("TV – Przyvisk „Akceptuję zmiany kursów: wszystkie”", "");
    }

    /**
     * The PIN and fingerprint rows are handled only for a logged-in client. The fingerprint row
     * appears only when the PIN is enabled and the device is secure, so a logged-in client with
     * the PIN off never sees it, even on a secure device.
     */
    public void refreshView() {
        if (App.server.isClientLoggedOnLocal()) {
            final boolean usePin = KMPSettings.INSTANCE.isPinEnabled();
            final boolean useFingerPrint = KMPSettings.INSTANCE.isUseFingerPrintEnabled();
            setCheck(settingUsePinCheck, usePin);
            setCheck(settingUseFingerPrintCheck, useFingerPrint);
            viewUsePinCheck.setVisibility(View.VISIBLE);
            if (usePin && App.screen.biometricAuthenticator.getValue().isDeviceSecure()) {
                viewUserFingerPrintCheck.setVisibility(View.VISIBLE);
            } else {
                viewUserFingerPrintCheck.setVisibility(View.GONE);
            }
        } else {
            viewUsePinCheck.setVisibility(View.GONE);
            viewUserFingerPrintCheck.setVisibility(View.GONE);
        }
        setCheck(settingWinningsNotifySelectCheck, KMPSettings.INSTANCE.isNotifyWinningsEnabled());
        setCheck(settingShowInfoNumberCheck, KMPSettings.INSTANCE.isShowInfoNumberEnabled());

        setCheck(settingDoubleBetsLiveCheck, App.env.doubleBetsLiveCheck);
        setCheck(settingDoubleBetsPremCheck, App.env.doubleBetsPremCheck);

        // One stored boolean drives both switches, so exactly one is lit: true lights the tracker
        // switch and false lights the live-score switch.
        final boolean liveTrackerSetting = KMPSettings.INSTANCE.isLiveStartTrackerEnabled();
        setSwitch(settingLiveScoreSwitch, !liveTrackerSetting);
        setSwitch(settingLiveTrackerSwitch, liveTrackerSetting);

        // The solo-coupon title and row are always hidden here.
        UIHolder.showView(settingCouponSoloTitle, false);
        UIHolder.showView(settingCouponSolo, false);

        UIHolder.showView(settingChangeButton, App.server.isClientLoggedOnLocal());

        UIHolder.showView(settingGameLimitsButton, App.server.isClientLoggedOnLocal());

        // Winnings notification needs both a logged-in client and the server-side allowance in
        // appInfo.
        UIHolder.showView(settingWinningsNotify, App.server.isClientLoggedOnLocal() && App.data.appInfo.allowedWinningNotification);

        UIHolder.showView(clientEditButton, App.server.isClientLoggedOnLocal());
    }

    /**
     * A chain of independent ifs that compares view identity, so one tap can match at most the
     * branches naming that view. Branches only change stored state or navigate, and the final
     * refreshView redraws everything from storage.
     */
    private final View.OnClickListener clickAction = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {

            if (view == mNEWBackArrow) {
                App.screen.onBackPressed();
            }

            // The flag is saved to env before the action starts.
            if (view == settingNotifyTicketsCheck) {
                App.env.notificationOnChanged = true;
                App.env.save();
                startAction(ACTION_SEND_CLIENT_SET_NOTIFICATION_DENIED);
            }

            if (view == settingDoubleBetsPremCheck || view == settingDoubleBetsPremCheckLayout) {
                App.env.doubleBetsPremCheck = !App.env.doubleBetsPremCheck;
                App.env.save();
            }

            if (view == settingDoubleBetsLiveCheck || view == settingDoubleBetsLiveCheckLayout) {
                App.env.doubleBetsLiveCheck = !App.env.doubleBetsLiveCheck;
                App.env.save();
            }

            if (view == settingWinningsNotifyLayout) {
                boolean state = KMPSettings.INSTANCE.isNotifyWinningsEnabled();
                KMPSettings.INSTANCE.setNotifyWinningSetting(!state);
            }

            if (view == devSettingsButton && null != App.screen) {
                App.screen.contentAdd(DevSettingsFragment.class, null);
            }

            // Tapping when the PIN is enabled turns it off directly. When it is disabled, the PIN
            // setting is not switched on here; LoginPinFragment is opened with the close animation
            // instead.
            if (view == settingUsePinCheck || view == viewUsePinCheck) {
                if (KMPSettings.INSTANCE.isPinEnabled()) {
                    KMPSettings.INSTANCE.setPinEnabledSetting(false);
                } else {
                    App.screen.contentSet(LoginPinFragment.class, MainActivity_Content.ANIM_CLOSE);
                }
            }

            if (view == settingUseFingerPrintCheck || view == viewUserFingerPrintCheck) {
                boolean useFingerPrit = KMPSettings.INSTANCE.isUseFingerPrintEnabled();
                KMPSettings.INSTANCE.setUseFingerPrintSetting(!useFingerPrit);
            }

            if (view == settingShowInfoNumberCheck || view == settingShowInfoNumberLayout) {
                boolean state = KMPSettings.INSTANCE.isShowInfoNumberEnabled();
                KMPSettings.INSTANCE.setShowInfoNumberSetting(!state);
            }

            if (view == settingChangeButton && null != App.screen) {
                App.screen.contentAdd(ChangePasswordFragment.class, null);
            }

            if (view == settingGameLimitsButton && null != App.screen) {
                RGLimitsNavigator.INSTANCE.openRGLimits();
            }

            // Live start type 0 selects live score and 1 selects the tracker. The switches are set
            // at once, and refreshView then repaints them from KMPSettings.
            if (view == settingLiveScoreSwitch || settingLiveScoreBetSwitchLayout == view) {
                KMPSettings.INSTANCE.setLiveStartType(0);
                setSwitch(settingLiveScoreSwitch, true);
                setSwitch(settingLiveTrackerSwitch, false);
            }

            if (view == settingLiveTrackerSwitch || view == settingLiveTrackeSwitchLayout) {
                KMPSettings.INSTANCE.setLiveStartType(1);
                setSwitch(settingLiveScoreSwitch, false);
                setSwitch(settingLiveTrackerSwitch, true);
            }

            // Opens verification with the OTHER source and a null second argument.
            if (view == clientEditButton) {
                verificationNavigator.openVerification(VerificationNavigator.Source.OTHER, null);
            }

            refreshView();
        }
    };

    @Override
    public String getSectionName() {
        return "Setting";
    }
}
