/*
 * Hosts the main screen of the app: it builds the content, top bar, side menu and the coupon and
 * bet-games dialogs, and reacts to lifecycle, input and app-wide events. onCreate sets everything
 * up in order, and sends the user back to KotlinSplashActivity when app info has not been loaded
 * yet. A pending launch or deep-link intent is kept in the static intent field until openDeepLink
 * or onNewIntent consumes it. Events come in through onAppEvent and a start/exec/finish cycle of
 * actions, and both update shared state in App and LibMain. onPause stores a timestamp that
 * onResume uses to prune stale coupon selections.
 */
package cz.teldedex.sts.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.selrevan.acquisition.client.gui.login.NewLoginFragment;
import com.selrevan.acquisition.client.gui.pin.AuthFragment;
import com.selrevan.acquisition.client.gui.pin.SetPinFragment;
import com.selrevan.core.domain.tools.BiometricAuthenticator;
import com.selrevan.core.infrastructure.services.appsflyer.AppsFlyerTool;
import com.selrevan.core.platform.BiometricAuthenticatorImpl;
import com.selrevan.design.components.wrapper.ToastBoxWrapper;
import com.selrevan.tool.survey.SurveyTool;
import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaSize;
import com.hcaptcha.sdk.HCaptchaTheme;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.api.StorageApi;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.AppInfoLinks;
import cz.teldedex.lib.model.ClientInfo;
import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.SideItemMenu;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.request.LoginResponse;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.tool.LangTool;
import cz.teldedex.lib.tool.LoginTool;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.ClarityUtils;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.base.ViewPopup;
import cz.teldedex.sts.betgames.dialog.BetGamesDialogHolder;
import cz.teldedex.sts.coupon.NewCouponDialogHolder;
import cz.teldedex.sts.dialog.BettingDialog;
import cz.teldedex.sts.dialog.MessageDialog;
import cz.teldedex.sts.dialog.PayWallDialog;
import cz.teldedex.sts.dialog.PinDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.SuspendAccountDialog;
import cz.teldedex.sts.fragment.ClubCardFragment;
import cz.teldedex.sts.fragment.CouponScanFragment;
import cz.teldedex.sts.fragment.ECouponFragmentNew;
import cz.teldedex.sts.fragment.HomeFragment;
import cz.teldedex.sts.fragment.HybridDashboardFragment;
import cz.teldedex.sts.fragment.LoginPinFragment;
import cz.teldedex.sts.fragment.OldLoginFragment;
import cz.teldedex.sts.fragment.RegistrationFragment;
import cz.teldedex.sts.fragment.ResponsibleGamingFragment;
import cz.teldedex.sts.fragment.ScanCouponFragment;
import cz.teldedex.sts.fragment.SportsFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.gui.winningNotification.WinningNotificationData;
import cz.teldedex.sts.shop.util.KioskTool;
import cz.teldedex.sts.tool.CoroutineHelper;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.PrivateMessagesTool;
import cz.teldedex.sts.tool.PushService;
import cz.teldedex.sts.tool.SettingsNavigator;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.TemporaryAccountHelper;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.UIContext;
import cz.teldedex.sts.tool.VerificationNavigator;
import cz.teldedex.sts.tool.ViewAnim;
import cz.teldedex.sts.tool.gdpr.OneTrust;
import cz.teldedex.sts.tool.tracking.FacebookTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.winningNotification.WinningNotificationDialog;

import java.time.Clock;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Also acts as the scan listener and routes scan results to whichever scanning fragment is on
 * screen.
 */
public class MainActivity extends MainActivity_Content implements Const.OnScanListener {
    /**
     * Site keys for the hCaptcha client: hCaptchaInit uses the UAT key when Dev.util.isUAT() is
     * true and the production key otherwise.
     */
    private static final String CAPTCHA_SITEKEY_UAT = "YOUR_HCAPTCHA_SITEKEY_UAT";
    private static final String CAPTCHA_SITEKEY_PROD = "YOUR_HCAPTCHA_SITEKEY_PROD";
    private static final String CAPTCHA_LANG = "pl";

    /**
     * Static, so it outlives a single activity instance. onCreate fills it only when it is still
     * null, and openDeepLink and onNewIntent clear it after handing it on, so each parked intent
     * is delivered once.
     */
    public static Intent intent = null;

    public NewCouponDialogHolder couponDialogNew;
    public BetGamesDialogHolder betgamesDialogNew;
    public ToastBoxWrapper toastBox;
    /**
     * Collects digit key presses in kiosk mode until Enter; dispatchKeyEvent then hands it on and
     * resets it to "".
     */
    private String code = "";
    public int width = 0;
    public int height = 0;
    public int dpiWidth = 0;
    private GestureDetector singleTapDetector;

    /**
     * The ringer-mode receiver is registered in onStart and unregistered in onStop. Keep the two
     * calls paired, or unregisterReceiver throws for a receiver that was never registered.
     */
    private final IntentFilter AUDIO_INTENT_FILTER = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);

    private final BroadcastReceiver audioReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only re-broadcasts the change as an app event; listeners read the new audio state
            // themselves.
            App.eventCall(Const.Event.AUDIO_CHANGE);
        }
    };

    public OneTrust oneTrust;

    /**
     * Koin resolves these lazily, so the instance is created on the first getValue() call and not
     * when the activity is constructed.
     */
    private Lazy<AppsFlyerTool> appsflyer = KoinJavaComponent.inject(AppsFlyerTool.class);
    public Lazy<BiometricAuthenticator> biometricAuthenticator = KoinJavaComponent.inject(BiometricAuthenticator.class);
    /**
     * Set by openDeepLink so that the contentCreateView callback does not run the deep-link
     * handoff again.
     */
    private Boolean startDeeplinkHandled = false;

    /**
     * Null until the end of onCreate; the methods that call it from events check for null or run
     * only after setup.
     */
    public MainActivityAnticorruptionDelegate mainActivityAnticorruptionDelegate = null;


    /**
     * Built from App.data when the field initializers run, so it holds the appInfo and clientInfo
     * objects that exist when the activity is constructed.
     */
    private final VerificationNavigator verificationNavigator = new VerificationNavigator(
            App.data.appInfo,
            App.data.clientInfo,
            new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting()));

    /**
     * Publishes this instance as App.screen and App.context before onCreate, so static helpers can
     * reach the activity during setup.
     */
    public MainActivity() {
        super();
        App.screen = this;
        App.context = this;
    }

    public HCaptcha hCaptcha = null;

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key interaction re-hides the system bars, which keeps kiosk screens
        // full-screen.
        KioskTool.hideSystemUI();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in UIContext before any resources are resolved, so every later
        // lookup goes through the wrapper.
        super.attachBaseContext(new UIContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While app links still equal the initial placeholder, app info has not loaded. The launch
        // intent is parked in App.deepLinkIntent, the splash screen loads the data, and this
        // instance finishes before any UI is built that needs that data.
        if (App.data.appInfo.links == AppInfoLinks.Companion.getINITIAL()) {
            App.deepLinkIntent = getIntent();
            startActivity(new Intent(getApplicationContext(), KotlinSplashActivity.class));
            finish();
            return;
        }

        ((BiometricAuthenticatorImpl)biometricAuthenticator.getValue()).bind(getLifecycle(), getSupportFragmentManager());

        // Cookies are accepted globally so that WebView pages can keep sessions.
        CookieManager.getInstance().setAcceptCookie(true);

        // WebView debugging is switched on for every non-production environment.
        if (!App.envrs.isPROD()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // On API 23 and later the colour is resolved against the theme; older levels use the
        // deprecated overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color._new_primary_dark, getTheme()));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color._new_primary_dark));
        }
        LangTool.setLang(this);

        App.screen.setClientCreditSource(App.properts.creditSource);

        // Kiosk builds use their own layout. Later lookups such as layout_kiosk_space must exist
        // in whichever layout is inflated.
        if (App.envrs.isKioskMode) {
            setContentView(R.layout._new_main_activity_kiosk);
        } else {
            setContentView(R.layout._new_main_activity);
        }
        // Must run after setContentView, because it looks up layout_app_view.
        initializeMeasurements();
        App.screen = this;
        StsTool.createVirtualItem();

        App.server.inicializeApi();
        PushService.start(this);

        // Chooses the intent to process later: a link parked by the splash redirect wins over this
        // activity's own launch intent. App.deepLinkIntent is cleared so that it is consumed only
        // once.
        if (intent == null) {
            if (App.deepLinkIntent != null) {
                intent = App.deepLinkIntent;
                App.deepLinkIntent = null;
            } else {
                intent = getIntent();
            }
        }
        InsiderKeeper.onCreate();

        // The callback runs once the content view is ready. The flag stops it from repeating the
        // handoff when the direct call below has already run.
        contentCreateView(() -> {
            if (!startDeeplinkHandled) {
                openDeepLink();
            }
        });
        topBarCreateView();
        topBarRefreshCouponInfo();

        startAction(Const.Action.SIDE_MENU_START);
        if (App.envrs.isKioskMode) {
            findView(R.id.layout_kiosk_space).setVisibility(View.GONE);
        }

        FacebookTool.onCreate();

        OldTrackTool.updateXtremePushUserId();
        OldTrackTool.infoAboutSentEvents();

        // If the content fragment is already attached, the deep link is handed off now rather than
        // waiting for the callback.
        if (mContentFragment.isAdded()) {
            //start view
            openDeepLink();
        }

        // Restores the live coupon as the current one only if it was last open and still has odds;
        // otherwise the pre-match coupon becomes current.
        if (App.properts.lastOpenCouponLive && !App.data.couponLive.odds.isEmpty()) {
            App.data.couponCurr = App.data.couponLive;
        } else {
            App.data.couponCurr = App.data.couponPrem;
        }
        // Both dialog holders are created after the content view exists. Touch, back and event
        // handling check them for null, because they are missing until this point.
        couponDialogNew = (NewCouponDialogHolder) new NewCouponDialogHolder(getContentView()).createView();
        toastBox = (ToastBoxWrapper) getContentView().findViewById(R.id.toastBox);
        betgamesDialogNew = (BetGamesDialogHolder) new BetGamesDialogHolder(getContentView(), toastBox).createView();

        App.getTracking().logAppOpenEvent(true);

        // The flag defaults to false, so the first-launch event is sent only when some other code
        // has stored true under this key.
        SharedPreferences prefs_open = this.getApplicationContext().getSharedPreferences("app_prefer", Context.MODE_PRIVATE);
        Boolean isFirstAppLaunch = prefs_open.getBoolean("isFirstAppLaunch", false);

        if (isFirstAppLaunch) {
            OldTrackTool.sendEventFB("first_app_launch");
        }

        CrashlyticsHelper.INSTANCE.setCrashUserId(
                LibMain.envrs.appId,
                LibMain.data.clientInfo.getClientHashSTS()
        );
        appsflyer.getValue().setUserId();

        // Single taps are detected here and passed to dispatchTap, which lets an open dialog close
        // the soft keyboard.
        singleTapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return dispatchTap(event);
            }
        });

        if (App.data.appInfo.oneTrustEnabled) {
            oneTrust = new OneTrust(this);
        }

        // Shown at startup if the account qualifies; the factory decides whether to open it.
        SuspendAccountDialog.Factory.tryOpen(getSupportFragmentManager());
        mainActivityAnticorruptionDelegate = new MainActivityAnticorruptionDelegate(this);

        // Runs last, so the captcha client is set up only after the rest of the screen.
        hCaptchaInit();
    }

    /**
     * Display metrics are read at once, but the layout's own size is read in a posted runnable,
     * because a view reports 0×0 until it has been laid out. App.appWidth and App.appHeight
     * therefore update slightly later than width, height and dpiWidth.
     */
    public void initializeMeasurements() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final View layout = findView(R.id.layout_app_view);
        layout.post(() -> {
            App.appWidth = layout.getWidth();
            App.appHeight = layout.getHeight();
        });

        width = dm.widthPixels;
        height = dm.heightPixels;
        dpiWidth = dm.densityDpi;
    }

    /**
     * The client is set up invisible with no loading indicator, a light theme and a fixed
     * language. Callers use the hCaptcha field once this has run at the end of onCreate.
     */
    private void hCaptchaInit() {
        String siteKey = Dev.util.isUAT() ? CAPTCHA_SITEKEY_UAT : CAPTCHA_SITEKEY_PROD;

        HCaptchaConfig config = HCaptchaConfig.builder()
                .siteKey(siteKey)
                .locale(CAPTCHA_LANG)
                .loading(false)
                .size(HCaptchaSize.INVISIBLE)
                .theme(HCaptchaTheme.LIGHT)
                .build();
        hCaptcha = HCaptcha.getClient(this).setup(config);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started in onStart and paired with the private-message logout and receiver removal in
        // onStop.
        App.server.timerStart();
        PrivateMessagesTool.onLogin();
        registerReceiver(audioReceiver, AUDIO_INTENT_FILTER);
        OldTrackTool.startEventXtremePush();
    }

    /**
     * Hands two intents to InsiderKeeper in turn: the one parked by KotlinSplashActivity, then the
     * pending static intent. Each is nulled after it is read, so a repeat call passes null rather
     * than replaying a link.
     */
    private void openDeepLink() {
        startDeeplinkHandled = true;
        Intent i = KotlinSplashActivity.staticIntent;
        KotlinSplashActivity.staticIntent = null;
        InsiderKeeper.onStart(i);
        i = intent;
        intent = null;
        InsiderKeeper.onStart(i);
    }

    @Override
    protected void onStop() {
        super.onStop();
        InsiderKeeper.onStop();
        PrivateMessagesTool.onLogout();
        unregisterReceiver(audioReceiver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either dialog disables touch, the event is swallowed: returning false keeps it
        // from every view and from the tap detector.
        if (couponDialogNew != null) {
            if (couponDialogNew.isDisabledTouch()) {
                return false;
            }
        }
        if (betgamesDialogNew != null) {
            if (betgamesDialogNew.isDisabledTouch()) {
                return false;
            }
        }
        // The tap detector sees the event before normal dispatch, but it never stops that
        // dispatch.
        singleTapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The coupon dialog takes precedence; the bet-games dialog is checked only when the coupon
     * dialog is null. Returns true when a dialog handled the tap.
     */
    private boolean dispatchTap(MotionEvent motionEvent) {
        if (couponDialogNew != null) {
            couponDialogNew.checkTouchKeyboardForClose(motionEvent);
            return true;
        }
        if (betgamesDialogNew != null) {
            betgamesDialogNew.checkTouchKeyboardForClose(motionEvent);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In kiosk mode, a hardware scanner types digits followed by Enter. For example, key-downs
        // 1, 2, 3 then Enter pass "123" to the current ScanCouponFragment, or to checTicket when
        // another fragment is shown.
        if (App.envrs.isKioskMode) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    AppFragment fragment = App.screen.contentGetCurrent();
                    // ScanCouponFragment receives the buffer even when it is empty; the ticket
                    // lookup is used only for a non-empty code.
                    if (fragment instanceof ScanCouponFragment) {
                        ((ScanCouponFragment) fragment).setCode(code);
                    } else if (Func.isNoEmpty(code)) {
                        checTicket(code);
                    }
                    // The buffer is reset after every Enter, so a partial code never carries over
                    // into the next scan.
                    code = "";
                } else if (event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
                    // Only digit keys are appended. Every key event still goes on to the default
                    // dispatch below.
                    code += event.getDisplayLabel();
                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The OK button has an empty listener, so pressing it only dismisses the dialog.
     */
    public void showAlertWithMessage(String title, String text) {
        AlertDialog alert = new AlertDialog.Builder(this).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setMessage(text).setTitle(title).create();
        alert.show();
    }

    public void showWinningNotification(String title, String text) {
        WinningNotificationDialog.Factory.open(new WinningNotificationData(title, text), getSupportFragmentManager());
    }

    /**
     * Runs on a worker thread, because App.server.ticketInfo blocks. Its results are posted to the
     * UI thread. A ticket with groups opens the e-coupon view; an empty result opens the scan
     * screen with the ID.
     */
    private void lookupTicket(String ticketId) {
        // Marks IDs longer than seven characters that start with "2". For example, "21234567" (8
        // chars) gives true, while "2123456" (7 chars) and "31234567" give false.
        boolean twoPrefixed = ticketId.length() > 7 && ticketId.startsWith("2");
        TicketInfo ticketInfo = App.server.ticketInfo(ticketId, twoPrefixed);

        if (!ticketInfo.groups.isEmpty()) {
            Runnable openRunnable = () -> App.screen.contentOpen(ECouponFragmentNew.class, ticketInfo);
            App.screen.runOnUiThread(openRunnable);
        } else {
            Runnable addScreenRunnable = new Runnable() {
                @Override
                public void run() {
                    contentAdd(ScanCouponFragment.class, ticketId);
                }
            };
            App.screen.runOnUiThread(addScreenRunnable);
        }
    }

    public void checTicket(String idticket) {
        // All spaces are removed first, so "12 34 56" is looked up as "123456". A new thread is
        // started for every call.
        final String id = idticket.replaceAll(" ", "");
        Thread ct = new Thread(() -> lookupTicket(id));
        ct.start();
    }

    /**
     * Resize mode shrinks the window for the keyboard and starts it hidden; otherwise the layout
     * stays the same while the keyboard overlaps it.
     */
    public void softInputOpenResizeLayout(boolean resize) {
        if (resize) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the call when no view has focus, because there would be no window token to pass.
        if (inputManager.isActive() && getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link parked by RedirectActivity goes in place of the intent that only brings this activity back.
        InsiderKeeper.onNewIntent(MainActivity.intent != null ? MainActivity.intent : intent);
        // Cleared after use, so a later openDeepLink does not process the same link again.
        MainActivity.intent = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only shows a toast when overlay permission was not granted on API 23 and later; the
        // result is not acted on further.
        if (requestCode == Const.OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "User can access system settings without this permission!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        AppFragment fragment;
        // A scan result goes only to a ClubCardFragment that is still current. A missing result
        // intent or missing SCAN_RESULT extra becomes "", so onScan always gets a non-null string.
        if (requestCode == ClubCardFragment.SCAN_ACTIVITY_RESULT) {
            fragment = App.screen.contentGetCurrent();
            if (fragment instanceof ClubCardFragment) {
                if (data != null) {
                    String contents = data.getStringExtra("SCAN_RESULT");
                    if (contents == null) {
                        contents = "";
                    }
                    ((ClubCardFragment) fragment).onScan(contents);
                } else {
                    ((ClubCardFragment) fragment).onScan("");
                }
            }
        }
        // Same handling as the club-card block, for CouponScanFragment.
        if (requestCode == CouponScanFragment.SCAN_ACTIVITY_RESULT) {
            fragment = App.screen.contentGetCurrent();
            if (fragment instanceof CouponScanFragment) {
                if (data != null) {
                    String contents = data.getStringExtra("SCAN_RESULT");
                    if (contents == null) {
                        contents = "";
                    }
                    ((CouponScanFragment) fragment).onScan(contents);
                } else {
                    ((CouponScanFragment) fragment).onScan("");
                }
            }
        }
        // When the kiosk screen returns the back-to-main result, home opens and both the pre-match
        // and live coupons are emptied.
        if (requestCode == Const.OLD_KIOSK_REQUEST_CODE) {
            if (resultCode == cz.teldedex.sts.shop.Const.RESULT_BACK_TO_MAIN) {
                App.screen.contentOpenHome();
                App.data.couponPrem.clear();
                App.data.couponLive.clear();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppFragment fragment;
        // Request code 3 goes with the ClubCardFragment scanner and code 4 with the
        // CouponScanFragment scanner. On grant, the scanner opens only if that fragment is still
        // current. On denial or an empty result, a dialog explains, and closing it exits the app.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fragment = App.screen.contentGetCurrent();
                if (fragment instanceof ClubCardFragment) {
                    ((ClubCardFragment) fragment).openScanner();
                }
            } else {
                DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.exit(MainActivity.this);
                    }
                };
                MessageDialog.open(this, R.string.app_name, R.string.app_err_permission_camera, callback);
            }
        }

        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fragment = App.screen.contentGetCurrent();
                if (fragment instanceof CouponScanFragment) {
                    ((CouponScanFragment) fragment).openScanner();
                }

            } else {
                DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.exit(MainActivity.this);
                    }
                };
                MessageDialog.open(this, R.string.app_name, R.string.app_err_permission_camera, callback);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User properties are refreshed on every resume, so they follow changes to app info.
        setupFavouritesABTestingProperty();
        setupMultiwinABTestingProperty();
        topBarRefreshView();

        // Only couponDialogNew is null-checked; both holders are created together in onCreate.
        if (couponDialogNew != null) {
            couponDialogNew.refreshView();
            betgamesDialogNew.refreshView();
        }

        // Bet method 2 is reset to 0 on every resume. Method 1 copies the last bet value into the
        // standard bet amount. Both changes are saved.
        if (App.properts.betMethod == 2) {
            App.properts.betMethod = 0;
            App.properts.save();
            topBarRefreshView();
        }
        if (App.properts.betMethod == 1) {
            App.properts.standardBetMethod = App.properts.betLastValue;
            App.properts.save();
        }

        // The delays space out work after resume: coupons load after 50 ms and the side-menu
        // refresh follows after 2000 ms. The one-time part of each runnable runs only once per
        // activity instance.
        App.runOnUiPost(postEvent, 2000);
        App.runOnUiPost(loadCoupons, 50);

        KioskTool.activity = this;
        KioskTool.onResume();

        // Clean up coupons depending on how long the app was paused
        long pauseTime = LibMain.setting.loadLong("appPauseTime", System.currentTimeMillis());
        // Non-production builds use much shorter thresholds, so expiry can be tested quickly.
        int premTimeout = App.envrs.isProdVersion ? 7200 : 60;
        int liveTimeout = App.envrs.isProdVersion ? 1800 : 30;
        // Each pre-match odd whose match is no longer in the offer, or whose match has displayType
        // 2, gets invertInCoupon applied.
        if (DateTime.isTimeWorking(pauseTime, premTimeout)) {
            for (int i = 0; i < App.data.couponPrem.odds.size(); i++) {
                OddItem odd = App.data.couponPrem.odds.get(i);
                MatchItem match = App.server.prem.selectMatch(odd.oppty.match.id);
                if (match == null || match.displayType == 2) {
                    odd.invertInCoupon();
                }
            }
        }
        // Past the live threshold, the whole live coupon is cleared rather than checked odd by
        // odd.
        if (DateTime.isTimeWorking(pauseTime, liveTimeout)) {
            App.data.couponLive.clear();
        }
        // Tells the bet-slip recommendations to reload the next time they are shown.
        App.setting.saveBoolean("betslipRecommendationsRefresh", true);
    }

    private void setupFavouritesABTestingProperty() {
        // Reports the live favourites section variant key as a Firebase user property.
        App.getTracking().setFirebaseUserProperty("fav_sec_test_ver", App.data.appInfo.liveFavouriteSectionVariant.getKey());
    }

    private void setupMultiwinABTestingProperty() {
        if (App.data.appInfo.allowMultiwin) {
            // Sent only when multiwin is allowed: "B" for the V2 variant, "A" otherwise.
            App.getTracking().setFirebaseUserProperty("exp_multiwin20", App.data.appInfo.allowMultiwinV2 ? "B" : "A");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        WinningNotificationDialog.Factory.close();
        closePopups();
        KioskTool.onScreen();
        // The timestamp stored here is what onResume reads to decide which coupon selections have
        // gone stale.
        LibMain.setting.saveLong("appPauseTime", DateTime.getNow());

        // Only these three fragment types are told about the pause; other fragments get no call.
        AppFragment fragment = contentGetCurrent();
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).onPauseActivity();
        }
        if (fragment instanceof HybridDashboardFragment) {
            ((HybridDashboardFragment) fragment).onPauseActivity();
        }
        if (fragment instanceof SportsFragment) {
            ((SportsFragment) fragment).onPauseActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each run refreshes the side menu. Client tracking, the loaded event and the
     * responsible-gaming screen for a logged-in client happen only on the first run, because mSend
     * is an instance field of this runnable.
     */
    final Runnable postEvent = new Runnable() {
        boolean mSend = true;

        public void run() {
            startAction(Const.Action.SIDE_MENU_REFRESH);
            if (mSend) {
                mSend = false;
                OldTrackTool.setClientId();
                OldTrackTool.sendEvent("NOT_action_hs_loaded");
                if (App.server.isClientLoggedOnLocal()) {
                    ResponsibleGamingFragment.open();
                }
            }
        }
    };

    /**
     * True only when the current configuration is landscape; onBackPressed uses it to ignore back
     * on phones in landscape.
     */
    public boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On phones outside kiosk mode, a registered orientation listener is told whether
        // landscape was entered; without one, the screen is locked to portrait. Tablets and kiosks
        // are locked to landscape.
        if (!LibMain.envrs.isTablet && !LibMain.envrs.isKioskMode) {
            if (mChangeOrientationListener != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mChangeOrientationListener.onShowLand();
                } else {
                    mChangeOrientationListener.onHideLand();
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Sizes change with rotation, so measurements and the drawer are rebuilt after every
        // configuration change.
        initializeMeasurements();
        initializeDrawer();
    }

    /**
     * Returns the login button's Y position on screen in pixels, taken from index 1 of
     * getLocationOnScreen.
     */
    public int getTop() {
        int[] itemPos = new int[2];
        mLoginButton.getLocationOnScreen(itemPos);
        return itemPos[1];
    }

    /**
     * Time of the last back press in kiosk lock mode, in milliseconds; used to detect a double
     * press.
     */
    long lastBackPress = 0L;

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on any key asks KioskTool to stop the lock and consumes the event.
        KioskTool.onStopLock();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current fragment sees every key down and up, but cannot consume it: the activity's
        // default handling always runs too.
        AppFragment fragment = contentGetCurrent();
        if (fragment != null) {
            fragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        AppFragment fragment = contentGetCurrent();
        if (fragment != null) {
            fragment.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in a fixed order, and the first handler that applies returns: open
        // drawer, coupon dialog, popups, phone landscape, fragment veto, exit screens, open search
        // results, then the content back stack. Reordering changes which layer closes first.
        if (isDrawerOpened()) {
            mSideMenuDrawerLayout.close();
        } else {
            if (couponDialogNew != null && couponDialogNew.onBackPress()) {
                return;
            }
            if (ViewPopup.closing()) {
                return;
            }
            if (isLand() == true && !App.envrs.isTablet) {
                return;
            }

            AppFragment fragment = contentGetCurrent();
            if (fragment != null) {
                if (!fragment.allowBackPress()) {
                    return;
                }
            }

            // Pressing back on the PIN entry or PIN setup screens ends the whole process instead
            // of navigating back.
            if (fragment instanceof AuthFragment) {
                System.exit(0);
                return;
            } else if (fragment instanceof SetPinFragment) {
                System.exit(0);
                return;
            } else if (fragment instanceof RegistrationFragment) {
                // Leaving registration before it is complete triggers the drop-off survey, and
                // then back handling continues.
                if (!((RegistrationFragment) fragment).isRegistrationCompleted()) {
                    App.getSurveyTool().checkAndShowSurvey(SurveyTool.SurveyType.REGISTRATION_DROP);
                }
            }
            // An open search result panel in any of these three fragments takes the press and
            // closes the search instead of navigating.
            if (fragment instanceof HomeFragment) {
                if (((HomeFragment) fragment).mSearchPanelHolder != null) {
                    if (((HomeFragment) fragment).mSearchPanelHolder.mSearchResultPanel != null) {
                        if (((HomeFragment) fragment).mSearchPanelHolder.mSearchResultPanel.getVisibility() == View.VISIBLE) {
                            ((HomeFragment) fragment).mSearchPanelHolder.cancel();
                            return;
                        }
                    }
                }
            }
            if (fragment instanceof HybridDashboardFragment) {
                if (((HybridDashboardFragment) fragment).mSearchPanelHolder != null) {
                    if (((HybridDashboardFragment) fragment).mSearchPanelHolder.mSearchResultPanel != null) {
                        if (((HybridDashboardFragment) fragment).mSearchPanelHolder.mSearchResultPanel.getVisibility() == View.VISIBLE) {
                            ((HybridDashboardFragment) fragment).mSearchPanelHolder.cancel();
                            return;
                        }
                    }
                }
            }
            if (fragment instanceof SportsFragment) {
                if (((SportsFragment) fragment).mSearchPanelHolder != null) {
                    if (((SportsFragment) fragment).mSearchPanelHolder.mSearchResultPanel != null) {
                        if (((SportsFragment) fragment).mSearchPanelHolder.mSearchResultPanel.getVisibility() == View.VISIBLE) {
                            ((SportsFragment) fragment).mSearchPanelHolder.cancel();
                            return;
                        }
                    }
                }
            }

            if (fragment instanceof LoginPinFragment) {
                SuspendAccountDialog.Factory.tryOpen(getSupportFragmentManager());
            }

            // This runs only when the content back stack has nothing left to go back to.
            if (!contentBack()) {
                if (App.envrs.isKioskMode) {
                    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    // In kiosk mode, the first press enters lock task mode. Once locked, two
                    // presses within 500 ms unlock: with lastBackPress = 1000, a press at 1400
                    // unlocks because 1500 > 1400, while a press at 1600 only records the new
                    // time.
                    if (!manager.isInLockTaskMode()) {
                        App.screen.startLockTask();
                    } else {
                        if (lastBackPress + 500 > System.currentTimeMillis()) {
                            KioskTool.onStopLock();
                        } else {
                            lastBackPress = System.currentTimeMillis();
                        }
                    }
                } else {
                    // If the PIN dialog is showing when the app closes, LoginTool is told a PIN
                    // will be needed next time.
                    if (PinDialog.isShow()) {
                        LoginTool.needPin();
                    }
                    super.onBackPressed();
                    App.exit(App.getCurrentActivity());
                }
            }
        }
    }

    /**
     * The login result read in onActionFinish; its errorCode selects the message shown after a
     * login action.
     */
    LoginResponse loginStatus = new LoginResponse(112);

    @Override
    public void onAppEvent(int mCode) {
        // The dialogs get every event first. After the switch, InsiderKeeper receives every code,
        // including ones with no case here.
        super.onAppEvent(mCode);

        if (couponDialogNew != null) {
            couponDialogNew.onAppEvent(mCode);
        }

        if (betgamesDialogNew != null) {
            betgamesDialogNew.onAppEvent(mCode);
        }

        switch (mCode) {
            case Const.Event.LIVE_OFFER_FINISH:
            case Const.Event.PREM_OFFER_FINISH:
            case Const.Event.FAVOURITE_SPORT_CHANGE:
                startAction(Const.Action.SIDE_MENU_REFRESH);
                // Each of these offer events refreshes the bottom bar's live count from the number
                // of visible live matches.
                bottomNavigation.updateLiveEventsCount(App.server.live.countVisibleMatches());
                break;
            case Const.Event.LIVE_NOTIFY_OFFER_FINISH:
                bottomNavigation.updateLiveEventsCount(App.server.live.countVisibleMatches());
                break;
            case Const.Event.CLIENT_LOGIN:
                // The first-login flag is saved before BANNERS_REFRESH starts, because
                // onActionExec passes it to getBanners.
                App.properts.isFirsLogin = true;
                App.properts.save();
                CoroutineHelper.appsFlyerClients(appsflyer.getValue().getAppsFlyerId());
                appsflyer.getValue().logCompleteSignIn();
                CrashlyticsHelper.INSTANCE.setCrashUserId(
                        LibMain.envrs.appId,
                        LibMain.data.clientInfo.getClientHashSTS()
                );
                ClarityUtils.setCustomUserId(LibMain.data.clientInfo.getClientHashSTS());
                topBarRefreshView();
                startAction(Const.Action.BANNERS_REFRESH);
                startAction(Const.Action.SIDE_MENU_REFRESH);
                PushService.registerTokenAsyn();
                PrivateMessagesTool.onLogin();

                // Tracking attributes are filled from the logged-in client here and set to null on
                // logout.
                OldTrackTool.setAttrb("first_name", App.data.clientInfo.givenName);
                OldTrackTool.setAttrb("last_name", App.data.clientInfo.surname);
                OldTrackTool.setAttrb("e_mail", App.data.clientInfo.email);
                OldTrackTool.setClientId();
                OldTrackTool.updateXtremePushUserId();
                OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_LOG_IN);
                App.getTracking().setUserId();

                mMenuPopup.setTempAccountMessage();
                appsflyer.getValue().setUserId();
                mainActivityAnticorruptionDelegate.onClientLogin();

                break;
            case Const.Event.CLIENT_LOGOUT:
                Timber.d("[LOGIN] MainActivity: onAppEvent: CLIENT_LOGOUT");
                CrashlyticsHelper.INSTANCE.setCrashUserId(
                        LibMain.envrs.appId,
                        LibMain.data.clientInfo.getClientHashSTS()
                );
                ClarityUtils.setCustomUserId(LibMain.data.clientInfo.getClientHashSTS());
                topBarRefreshView();
                startAction(Const.Action.BANNERS_REFRESH);
                startAction(Const.Action.SIDE_MENU_REFRESH);
                PrivateMessagesTool.onLogout();

                OldTrackTool.setAttrb("first_name", null);
                OldTrackTool.setAttrb("last_name", null);
                OldTrackTool.setAttrb("e_mail", null);
                OldTrackTool.setClientId();
                App.getTracking().setUserId();
                appsflyer.getValue().setUserId();
                mainActivityAnticorruptionDelegate.onClientLogout();
                // After logout, home opens unless a login screen is already showing, so the user
                // is not pulled away from logging in again.
                if (!(contentGetCurrent() instanceof OldLoginFragment) && !(contentGetCurrent() instanceof NewLoginFragment)) {
                    contentOpenHome();
                }
                break;
            case Const.Event.CLIENT_INFO_CHANGE:
                topBarRefreshClientInfo();
                mMenuPopup.onRefreshView();
                PrivateMessagesTool.clientInfoChange();

                if (App.server.isClientLoggedOnLocal()) {
                    // Balances are tracked only for a logged-in client; otherwise they are cleared
                    // to null.
                    OldTrackTool.setAttrb("saldo_deposit", App.data.clientInfo.credit);
                    OldTrackTool.setAttrb("saldo_bonus", App.data.clientInfo.creditBonus);
                } else {
                    OldTrackTool.setAttrb("saldo_deposit", null);
                    OldTrackTool.setAttrb("saldo_bonus", null);
                }
                break;
            case Const.Event.LOGIN_FRAGMENT_CLOSE_TO_OPEN:
                // When the login screen closes with a logged-in client, an incomplete profile goes
                // to verification; otherwise the responsible-gaming screen opens.
                if (App.server.isClientLoggedOnLocal()) {
                    if (App.data.clientInfo.client_incomplete) {
                        verificationNavigator.openVerification(VerificationNavigator.Source.OTHER, null);
                    } else {
                        ResponsibleGamingFragment.open();
                    }
                }
                break;
            case Const.Event.NETWORK_ATTACHED:
            case Const.Event.NETWORK_DETACHED:
            case Const.Event.COUPON_ITEM_CHANGE:
                topBarRefreshView();
                App.setting.saveBoolean("betslipRecommendationsRefresh", true);
                break;
            case Const.Event.BETTING_ACCEPTED_FINISHED:
                App.bsLib.getSetting().setBetFinished(true);
                break;
            case Const.Event.LOGIN_FRAGMENT_CLOSE:
                if (App.server.isClientLoggedOnLocal()) {
                    SuspendAccountDialog.Factory.tryOpen(getSupportFragmentManager());

                    // Here an incomplete status opens settings and verification on top of it.
                    if (App.data.clientInfo.getStatus() == ClientInfo.Status.INCOMPLETE) {
                        SettingsNavigator.INSTANCE.openSettings();
                        verificationNavigator.openVerification(VerificationNavigator.Source.OTHER, null);
                    } else {
                        ResponsibleGamingFragment.open();
                    }

                    if (!App.data.clientInfo.client_incomplete && App.data.clientInfo.responsibleGamingActive) {
                        // The account menu opens automatically at most once: the flag defaults to
                        // true and is saved as false on first use. The menu is skipped when the
                        // new account screen is enabled.
                        if (App.setting.loadBoolean("first_open_login_menu", true)) {
                            App.setting.saveBoolean("first_open_login_menu", false);
                            if (!App.data.appInfo.allowedNewMyAccount) {
                                App.screen.mMenuPopup.show();
                            }
                        }
                    }
                }
                break;
            case Const.Event.FINISH_REGISTRATION:
                // The paywall dialog opens first. Then the welcome-offer page is shown if the
                // client agreed to it and such an item exists; in every other case home opens.
                PayWallDialog.Companion.open();
                if (App.data.clientInfo.welcomeOfferAgreed) {
                    SideItemMenu welcomeOffer = App.data.appInfo.getWelcomeOfferItem();
                    WebViewFragment.Data data = new WebViewFragment.Data();
                    data.sideItem = welcomeOffer;
                    if (welcomeOffer != null) {
                        App.screen.contentOpen(WebViewFragment.class, data);
                    } else {
                        App.screen.contentOpenHome();
                    }
                } else {
                    App.screen.contentOpenHome();
                }
                break;
            case Const.Event.NEW_PRIVATE_MESSAGE:
                topBarRefreshView();
                mMenuPopup.refreshPrivateMsg();
                if (mainActivityAnticorruptionDelegate != null) {
                    mainActivityAnticorruptionDelegate.setPrivateMessagesCount(PrivateMessagesTool.privateMsgCount);
                }
                break;
            case Const.Event.NOTIFICATION_TOKEN_REGISTRATION:
                PrivateMessagesTool.onLogin();
                break;
            case Const.Event.CREATE_KIOSK_MENU:
                startAction(Const.Action.CREATE_KIOSK_MENU);
                break;
            case Const.Event.BANNER_EVENT_DOWNLOADED:
                // Posted to the UI thread, because this event may arrive from a background thread.
                runOnUiThread(() -> contentGetCurrent().refreshBanners());
                break;
            case Const.Event.SIDE_MENU_REFRESH:
                mSideMenuFragment.refreshData();
                mSideMenuFragment.refreshViewAdapter();
                break;
            case Const.Event.WINNING_CHECK_TRIGGER:
                TicketTool.checkLastWinnings();
                break;
        }
        InsiderKeeper.onAppEvent(mCode);
    }

    public void openVerification() {
        verificationNavigator.openVerification(VerificationNavigator.Source.OTHER, null);
    }

    /**
     * Začátek akce
     * - odstartování animace
     */
    @Override
    protected void onActionStart(int mCode) {
        super.onActionStart(mCode);

        // The progress dialog opened here for either login action is closed in onActionFinish.
        if (mCode == Const.Action.CLIENT_LOGIN || mCode == Const.Action.CLIENT_LOGIN_SOFT) ProgressDialog.open(R.string.logging);

        if (mCode == Const.Action.REFRESH_CLIENT_CREDIT) {
            // Credit refresh moves the menu through refreshing, then refreshed in onActionFinish,
            // then back to refreshable one minute later through actionSetListener.
            mMenuPopup.setRefreshAccountMode(Const.RefreshAccountMode.MODE_REFRESHING);
        }
    }

    /**
     * Exekuce akce
     * - načtení dat bez zobrazování dat
     */
    @Override
    protected void onActionExec(int mCode) {
        super.onActionExec(mCode);

        // The side-menu data is loaded here, and its view is refreshed in onActionFinish.
        if (mCode == Const.Action.SIDE_MENU_REFRESH || mCode == Const.Action.SIDE_MENU_START) {
            mSideMenuFragment.refreshData();
        }
        if (mCode == Const.Action.CLIENT_LOGOUT) {
            Timber.d("[LOGIN] MainActivity Const.Action.CLIENT_LOGOUT()");
            App.server.clientLogout();
        }
        if (mCode == Const.Action.LOAD_SAVED_COUPONS) {
            CouponItem.loadCoupons();
        }
        if (mCode == Const.Action.REFRESH_CLIENT_CREDIT) {
            StorageApi.clientCreditRefresh();
        }
        if (mCode == Const.Action.BANNERS_REFRESH) {
            // The saved first-login flag changes which banners are requested.
            App.server.getBanners(App.properts.isFirsLogin);
        }
    }

    /**
     * Ukončení akce
     * - ukončení animací
     * - zobrazení dat z akce do hlavniho screenu
     */
    @Override
    protected void onActionFinish(int mCode) {
        super.onActionFinish(mCode);

        String login_text = "";
        if (mCode == Const.Action.CLIENT_LOGIN || mCode == Const.Action.CLIENT_LOGIN_SOFT) {
            ProgressDialog.close();

            // Maps the login error code to a message; unlisted codes leave the text empty and no
            // dialog is shown. 802, 803 and 81 all show the cancelled text.
            switch (loginStatus.errorCode) {
                case -1:
                    login_text = App.getStringRes(R.string.login_any_error);
                    break;
                case 801:
                    login_text = App.getStringRes(R.string.login_incomplete);
                    break;

                case 802:
                case 803:
                    login_text = App.getStringRes(R.string.login_canceled);
                    break;

                case 50:
                    login_text = App.getStringRes(R.string.login_exceeded_count);
                    // The wait is split into minutes and seconds within the hour. For example,
                    // 3725 gives 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, so the text ends in
                    // "02:05 sekund".
                    int minutes = loginStatus.timeUntilNextLogin % 3600 / 60;
                    int seconds = loginStatus.timeUntilNextLogin % 60;
                    login_text += " " + String.format("%02d:%02d", minutes, seconds) + " sekund";
                    break;

                case 81:
                    login_text = App.getStringRes(R.string.login_canceled);
                    break;

                default:
                    break;
            }

            if (cz.teldedex.lib.Func.isNoEmpty(login_text)) {
                // The message dialog opens only when one of the codes above produced text.
                BettingDialog.open(3, -1, login_text, true);
            }

            if (App.server.isClientLoggedOnLocal()) {
                OldTrackTool.sendEvent("action_logged");
                FacebookTool.logAchieveLevelEvent();
            } else {
                OldTrackTool.sendEvent("action_login_error" + loginStatus);
            }
        }

        if (mCode == Const.Action.SIDE_MENU_REFRESH || mCode == Const.Action.SIDE_MENU_START) {
            mSideMenuFragment.refreshView();
        }
        if (mCode == Const.Action.REFRESH_CLIENT_CREDIT) {
            mMenuPopup.setRefreshAccountMode(Const.RefreshAccountMode.MODE_REFRESHED);
            // Switches the refresh control back to refreshable after 1 × 60000 ms, which is one
            // minute.
            mMenuPopup.mLayoutRefreshCredit.postDelayed(actionSetListener, 1 * 60000);
            // Flips the balance views so that the refreshed values are visible.
            ViewAnim.flipinX(mClientInfoMoneyValueText);
            ViewAnim.flipinX(mMenuPopup.mBonusValue);
            ViewAnim.flipinX(mMenuPopup.mDepositValue);
        }
    }

    /**
     * Kept as a field, so the same runnable instance is posted each time.
     */
    Runnable actionSetListener = new Runnable() {
        @Override
        public void run() {
            mMenuPopup.setRefreshAccountMode(Const.RefreshAccountMode.MODE_REFRESH);
        }
    };

    public void setContentPadding(int bottom) {
        if (mPageView != null) {
            mPageView.setPadding(0, 0, 0, bottom);
        }
    }

    /**
     * Returns null when the bet-games dialog does not exist yet, so callers must check before
     * unboxing.
     */
    public Boolean isFastBetEnabled(){
        if (betgamesDialogNew != null) {
            return betgamesDialogNew.isFastBet();
        }
        return null;
    }

    /**
     * Does nothing until the delegate has been created in onCreate.
     */
    public void setClientCreditSource(int creditSource) {
        if (mainActivityAnticorruptionDelegate != null) {
            mainActivityAnticorruptionDelegate.setClientCreditSource(creditSource);
        }
    }

    /**
     * Starts the saved-coupon load only on its first run per activity instance; later resumes do
     * nothing.
     */
    final Runnable loadCoupons = new Runnable() {
        boolean mSend = true;

        public void run() {
            if (mSend) {
                mSend = false;
                startAction(Const.Action.LOAD_SAVED_COUPONS);
            }
        }
    };

    @Override
    public void onScan(String result) {
        // Routes a scan to the current scanning fragment; when another fragment is shown, the
        // result is only logged.
        AppFragment fragment = App.screen.contentGetCurrent();
        Timber.e("[SCAN] onScan: %s | fragment: %s", result, fragment);
        if (fragment instanceof CouponScanFragment) {
            ((CouponScanFragment) fragment).onScan(result);
        } else if (fragment instanceof ClubCardFragment) {
            ((ClubCardFragment) fragment).onScan(result);
        }
    }

    @Override
    public void onPermissionDeclined() {
        Timber.e("[SCAN] onPermissionDeclined");
        // Passes no callback, so unlike the permission results above, closing this dialog does not
        // exit the app.
        MessageDialog.open(this, R.string.app_name, R.string.app_err_permission_camera, null);
    }
}
