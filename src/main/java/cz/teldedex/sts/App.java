/*
 * Sets up process-wide state at startup and decides, each time the main screen comes back to the
 * foreground, whether to show a PIN, verification or PIN-setup screen or to log the client out.
 * onCreate loads the environment and preferences, records whether this is a first launch, seeds
 * the coupons with the last bet value and registers activity lifecycle callbacks. Pausing any
 * non-splash activity stamps the lock and logout times. Resuming MainActivity compares those
 * stamps with timeouts in checkLockTime and checkLogOutTime to pick the screen to open. Push
 * clicks and deep links become VIEW intents handed to InsiderKeeper, and static fields hold the
 * state other classes read.
 */
package cz.teldedex.sts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

import com.selrevan.acquisition.client.gui.pin.AuthFragment;
import com.selrevan.acquisition.client.gui.pin.SetPinFragment;
import com.selrevan.app.integration.domain.entity.Settings;
import com.selrevan.core.infrastructure.services.appsflyer.AppsFlyerTool;
import com.selrevan.domain.BSLib;
import com.selrevan.tool.survey.SurveyTool;
import com.selrevan.tool.tracking.BetTrack;
import com.selrevan.tool.tracking.TrackTool;

import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.ClientInfo;
import cz.teldedex.lib.tool.LoginTool;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.activity.KMPSettings;
import cz.teldedex.sts.activity.KotlinSplashActivity;
import cz.teldedex.sts.activity.MainActivity;
import cz.teldedex.sts.dialog.PinDialog;
import cz.teldedex.sts.dialog.SuspendAccountDialog;
import cz.teldedex.sts.tool.HapticTool;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.PushService;
import cz.teldedex.sts.tool.ServerExtImpl;
import cz.teldedex.sts.tool.SettingsNavigator;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.util.ImageLoaderFactoryKt;

import ie.imobile.extremepush.DeeplinkListener;
import ie.imobile.extremepush.MessageResponseListener;
import ie.imobile.extremepush.api.model.Message;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class App extends LibMain implements DeeplinkListener, MessageResponseListener, ImageLoaderFactory {
  public static boolean sdCardIsFull;
  public static boolean isFirstAppLaunch;
  public static Intent deepLinkIntent;
  public static Properts properts;
  /**
   * The main activity instance; getCurrentActivity falls back to it, and restartApp and
   * isCookieConsentGranted do nothing or return false while it is null.
   */
  public static MainActivity screen;
  /**
   * Created on each pause and cleared on resume; exitAction only calls exit while it is non-null,
   * so a resume turns any pending exitAction into a no-op.
   */
  static Handler exitHandler;
  public static BSLib bsLib;
  /**
   * lockTime is persisted under "lastactivitytime", while logOutTime lives only in memory, so it
   * is 0 after a process start and checkLogOutTime then returns false.
   */
  public static long lockTime, logOutTime, startTime;
  public static int appWidth, appHeight;
  public static Env env;

  /**
   * Delay in milliseconds before the winning check event fires after a resume.
   */
  private static final long APP_INIT_BUFFER = 500L;

  /**
   * Set when another activity of this package resumes, so the next MainActivity resume (returning
   * from it) skips the PIN and logout checks; it is reset at the end of every resume that reaches
   * the checks.
   */
  private boolean isAppActivityOpen = false;

  /**
   * Resolved lazily through Koin, so the tool is created on the first getValue call.
   */
  private Lazy<AppsFlyerTool> appsFlyer = KoinJavaComponent.inject(AppsFlyerTool.class);

  @Override
  public void onCreate() {
    env = new Env();
    env.load();
    env.gcmSenderId = "YOUR_GCM_SENDER_ID";

    try {
      Class.forName("android.os.AsyncTask"); // NOSONAR
    } catch (Throwable ignore) {
      // ignored
    }

    // An empty or missing appId in lib_prefer marks a first launch; it is read before
    // super.onCreate runs, and the flag is kept both in memory and in app_prefer.
    String appId = getApplicationContext().getSharedPreferences("lib_prefer", Context.MODE_PRIVATE).getString("appId", "");
    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("app_prefer", MODE_PRIVATE).edit();

    if (Func.isEmpty(appId)) {
      isFirstAppLaunch = true;
      editor.putBoolean("isFirstAppLaunch", true);
    } else {
      isFirstAppLaunch = false;
      editor.putBoolean("isFirstAppLaunch", false);
    }
    editor.apply();

    super.onCreate();

    properts = new Properts();
    properts.load();

    // On an update start the cached icon directory is deleted, and any failure is ignored so
    // startup continues.
    if (envrs.isUpdateStart) {
      try {
        File dir = new File(envrs.getPathToIconsDirectory());
        Func.deleteDirectory(dir);
      } catch (Exception ignore) { // NOSONAR ignore exception
      }
    }
    envrs.hapticFavouriteChange = HapticTool::favouritesAddOrRemove;

    // The same stored amount seeds all three coupons.
    double betLastValue = properts.getBetLastValue();
    data.couponLive.betValue.set(betLastValue);
    data.couponPrem.betValue.set(betLastValue);
    data.couponBetGames.betValue.set(betLastValue);

    OldTrackTool.create(getApplicationContext());

    // get tablet state from defined boolean resource
    envrs.isTablet = getResources().getBoolean(R.bool.isTablet);
    // isPhone is always the negation of isTablet.
    envrs.isPhone = !getResources().getBoolean(R.bool.isTablet);

    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

      @Override
      public void onActivityResumed(Activity activity) {

        // The package's activity list is queried from the package manager on every resume; a match
        // means the user is inside a secondary screen, so no checks run.
        for (String library : getActivityNameList()) {
          if (library.equals(activity.getClass().getName())) {
            isAppActivityOpen = true;
            return;
          }
        }

        // When checkLockTime returns false (no stamp, or stamp older than the timeout) the PIN
        // path runs; otherwise a logged-on client gets the delayed winnings check and, under the
        // new login design, the verification or PIN-setup screen.
        if (activity instanceof MainActivity && !isAppActivityOpen) {
          if (!checkLockTime()) {
            Timber.d("[PIN] PIN should be shown now");
            // The decision waits for settings; onSettingsLoad runs it at once if they are already
            // loaded.
            onSettingsLoad((settings) -> {
              if (server.isClientLoggedOnLocal() && App.data.appInfo.allowedNewLoginDesign
                  && App.data.clientInfo.getStatus() == ClientInfo.Status.INCOMPLETE) {
                SettingsNavigator.INSTANCE.openSettings();
                screen.openVerification();
              } else if (App.data.appInfo.allowedNewLoginDesign || (settings != null && settings.getPinEnabled())) {
                storeTimeAndOpenPinDialog();
              }
            });
          } else if (server.isClientLoggedOnLocal()) {
            checkWinningsWithDelay();

            onSettingsLoad((settings) -> {
              if (App.data.appInfo.allowedNewLoginDesign) {
                if (App.data.clientInfo.getStatus() == ClientInfo.Status.INCOMPLETE) {
                  SettingsNavigator.INSTANCE.openSettings();
                  screen.openVerification();
                } else {
                  if (!LoginTool.isNeedPin()) {
                    screen.contentAdd(SetPinFragment.class, null);
                  }
                }
              }
            });
          }
          // The logout check runs after either branch; it logs out only when the logout stamp is
          // stale or missing, isNeedPin is false and the old login design is active. Example:
          // right after a process start logOutTime is 0, so checkLogOutTime returns false and an
          // old-design client is logged out.
          if (!checkLogOutTime()) {
            if (!LoginTool.isNeedPin()) {
              Timber.d("[LOGIN] App checkLogoutTime() -> logout (only in old login flow)");
              if (!data.appInfo.allowedNewLoginDesign) {
                server.clientLogout();
              }
            }
          }
        } else {
          Timber.d("[PIN] PIN should not be shown yet");
        }
        isAppActivityOpen = false;
      }

      private void storeTimeAndOpenPinDialog() {
        Timber.d("[LOGIN] storeTimeAndOpenPinDialog");
        setting.saveInteger("last_mute_betgames", -1);
        if (server.isClientLoggedOnLocal()) {
          // Open popups and the suspend dialog are closed before the PIN UI is added on top.
          App.screen.closePopups();
          SuspendAccountDialog.Factory.close();

          if (App.data.appInfo.allowedNewLoginDesign) {
            // isNeedPin true opens AuthFragment, false opens SetPinFragment.
            if (LoginTool.isNeedPin()) {
              App.screen.contentAdd(AuthFragment.class, null);
            } else {
              App.screen.contentAdd(SetPinFragment.class, null);
            }
          } else {
            PinDialog.open();
          }
        } else {
          Timber.d("[LOGIN] NOT isClientLoggedOnLocal");
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        // Splash pauses are ignored. The lock stamp is not refreshed while the PIN dialog is
        // shown, flagged destroyed, or AuthFragment is visible, so leaving from the PIN screen
        // keeps the older stamp; the logout stamp is refreshed on every other pause.
        if (!(activity instanceof KotlinSplashActivity)) {
          if (PinDialog.show == false
              && PinDialog.isDestroyed == false
              && !isVisibleAuthFragment(activity)
          ) {
            initLockTime();
          }
          initLogOutTime();
        }
      }

      // Only the top-level fragments of the support fragment manager are scanned.
      public boolean isVisibleAuthFragment(Activity activity) {
        if (activity instanceof FragmentActivity) {
          List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
          for (Fragment item: fragments) {
            if (item instanceof AuthFragment && item.isVisible()) {
              Timber.d("[PIN] AuthFragment is visible");
              return true;
            }
          }
        }
        return false;
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }
    });

    // Init BSLib
    App.bsLib = new BSLibHelper().initBSLib(getApplicationContext());

    App.server.ext = new ServerExtImpl();

    if (isFirstAppLaunch) {
      reportFirstAppLaunch();
    }

    // Registers this object as both the deep link listener and the message response listener.
    OldTrackTool.initXtremePush(this, getResources(), this, this);

    appsFlyer.getValue().initDeepLink();
  }

  /**
   * If settings are already loaded the listener runs synchronously; otherwise it becomes the
   * single load listener and is cleared after firing once, so a second call before loading
   * finishes replaces the first listener.
   */
  public void onSettingsLoad(OnSettingsReadyListener listener) {
    if (KMPSettings.INSTANCE.isSettingsLoaded()) {
      listener.onSettingsReady(KMPSettings.INSTANCE.getSettings());
    } else {
      KMPSettings.INSTANCE.setOnSettingsLoadListener((settings) -> {
        listener.onSettingsReady(settings);
        KMPSettings.INSTANCE.setOnSettingsLoadListener(null);
      });
    }
  }

  interface OnSettingsReadyListener {
    void onSettingsReady(Settings settings);
  }

  private void checkWinningsWithDelay() {
    // Posted on the main looper so the event fires on the UI thread after APP_INIT_BUFFER.
    new Handler(Looper.getMainLooper()).postDelayed(() -> eventCall(Const.Event.WINNING_CHECK_TRIGGER), APP_INIT_BUFFER);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);

    // A configuration change destroys any open PinDialog.
    if (PinDialog.self != null) {
      PinDialog.self.destroy();
    }
  }

  private void reportFirstAppLaunch() {
    // Report a firstAppLaunch event only when the application is launched for the first time
    appsFlyer.getValue().firstAppLaunch();
  }

  /**
   * Check if app was locked more than 15 minutes - if yes, lock is not valid anymore
   */
  private boolean checkLockTime() {
    // Timeout is 30 s in a test build and 15 min otherwise, and a prep build overrides it to 5 min
    // even if it is also a test build. Example: a stamp 14 minutes old in a normal build gives
    // 840000 < 900000, so the lock is still valid and the stamp is renewed.
    long timeout = (envrs.isTestVersion) ? 1000 * 30 : 1000 * 60 * 15;
    if (envrs.isPrepVersion) {
      timeout = 1000 * 60 * 5;
    }
    // The stamp is reloaded from settings, with the in-memory field passed as the default.
    lockTime = setting.loadLong("lastactivitytime", lockTime);

    // no lock time -> app started first time after install -> show pin
    if (lockTime == 0) {
      return false;
    }
    if (System.currentTimeMillis() - lockTime > timeout) {
      return false;
    }

    // Renewing the stamp keeps the lock window sliding from the latest foreground return.
    initLockTime();
    return true;
  }

  /**
   * Check if app was logged out for more than 10 minutes
   */
  private boolean checkLogOutTime() {
    Timber.d("[LOGIN] checkLogOutTime()");
    // Timeout is 30 s in a test build and 10 min otherwise; there is no prep override here.
    long timeout = (envrs.isTestVersion) ? 1000 * 30 : 1000 * 60 * 10;

    if (logOutTime == 0) {
      return false;
    }
    if (System.currentTimeMillis() - logOutTime > timeout) {
      return false;
    }

    initLogOutTime();
    return true;
  }

  public static void initLockTime() {
    lockTime = System.currentTimeMillis();
    // Persisting the stamp lets checkLockTime see it after the process is restarted.
    App.setting.saveLong("lastactivitytime", lockTime);
  }

  public static void initLogOutTime() {
    logOutTime = System.currentTimeMillis();
  }

  /**
   * @return Names of all activities in this package except MainActivity and KotlinSplashActivity
   */
  public ArrayList<String> getActivityNameList() {
    PackageManager pm = getPackageManager();
    PackageInfo packageInfo = null;
    try {
      packageInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_ACTIVITIES);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    ArrayList<String> activityNameList = new ArrayList<>();

    // Only the two entry activities are excluded; the returned names are compared with
    // activity.getClass().getName() on each resume.
    for (ActivityInfo activity : packageInfo.activities) {
      if (!(activity.name.equals(MainActivity.class.getName()) || activity.name
          .equals(KotlinSplashActivity.class.getName()))) {
        activityNameList.add(activity.name);
      }
    }

    return activityNameList;
  }

  public static LibActivity getCurrentActivity() {
    LibActivity activity = LibMain.getCurrentActivity();
    // Falls back to the main screen when the base class has no current activity.
    return activity != null ? activity : screen;
  }

  // Returns whether cookie consent was granted through OneTrust on the main screen.
  public static boolean isCookieConsentGranted() {
    boolean isCookieConsentGranted = false;

    // Returns false without a main screen or when OneTrust is disabled; an exception from the
    // consent check is logged and also yields false.
    if (screen == null) {
      return false;
    }

    try {
      if (data.appInfo.oneTrustEnabled) {
        isCookieConsentGranted = screen.oneTrust.isCookieConsentGranted();
      }
    } catch (Exception e) {
      Timber.e(e);
    }

    return isCookieConsentGranted;
  }

  @Override
  protected void onResume(LibActivity context, int lastOnPauseType) {
    super.onResume(context, lastOnPauseType);

    // Cancels a pending exitAction and drops the handler so a queued exit cannot run after the app
    // returns.
    if (exitHandler != null) {
      exitHandler.removeCallbacks(exitAction);
    }
    exitHandler = null;

    // The server timer restarts unless storage is full or lastOnPauseType is 3.
    if (!sdCardIsFull && lastOnPauseType != 3) {
      server.timerStart();
    }
    startTime = DateTime.getNow();
  }

  @Override
  protected void onPause(int flagResume) {
    super.onPause(flagResume);
    server.timerStop();

    // A fresh handler is made on each pause; onResume cancels exitAction on it and clears it.
    exitHandler = new Handler();
  }

  Runnable exitAction = () -> {
    if (exitHandler != null) {
      exit(screen);
    }
  };

  /**
   * Starts the splash screen in a new task and kills the process; nothing happens while the
   * referenced screen is null.
   */
  public static void restart() {
    if (cz.teldedex.sts.shop.App.screen != null) {
      Intent intent = new Intent(cz.teldedex.sts.shop.App.screen, KotlinSplashActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      cz.teldedex.sts.shop.App.screen.getApplicationContext().startActivity(intent);
      System.exit(0);
    }
  }

  public static void restartApp() {
    if (screen != null) {
      Intent intent = new Intent(screen, KotlinSplashActivity.class);
      // Unlike restart, this also clears the existing task before the process exits.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      screen.getApplicationContext().startActivity(intent);
      System.exit(0);
    }
  }

  @Override
  public void deeplinkReceived(String deeplink, WeakReference<Context> weakReference) {
    // Only links containing Const.PL_STS_BETAPP are forwarded.
    if (deeplink.contains(Const.PL_STS_BETAPP)) {
      setIntentForKeeper(deeplink);
    }
  }

  @Override
  public void messageResponseReceived(Message message, HashMap<String, String> hashMap, WeakReference<Context> weakReference) {
    // Only click responses are forwarded, with the link built from the message data.
    if (hashMap.get(Const.XTREMEPUSH.TYPE).equals(Const.XTREMEPUSH.CLICK)) {
      // Send message deeplink to InsiderKeeper.
      setIntentForKeeper(PushService.createPayloadLink(message.data));
    }
  }

  /**
   * The link is wrapped in an ACTION_VIEW intent and passed to InsiderKeeper with true as the
   * second argument.
   */
  private void setIntentForKeeper(String link) {
    Uri uri = Uri.parse(link);
    Intent i = new Intent();
    i.setAction(Intent.ACTION_VIEW);
    i.setData(uri);
    InsiderKeeper.intentPrepare(i, true);
  }

  public static TrackTool getTracking() {
    // bsLib is assigned in onCreate, so these accessors need onCreate to have finished.
    return bsLib.getTracking();
  }

  public static BetTrack getBetTracking() {
    return bsLib.getBetTracking();
  }

  public static SurveyTool getSurveyTool() {
    return bsLib.getSurveyTool();
  }

  @Override
  public ImageLoader newImageLoader() {
    return ImageLoaderFactoryKt.buildImageLoader(this);
  }

  public static boolean isHybridDashboardAllowed() {
    return data.appInfo.allowedHybridDashboard;
  }

  public interface OnCheckComplete {

    /**
     * Called when callback end / completed
     */
    void onRefresh();
  }
}
