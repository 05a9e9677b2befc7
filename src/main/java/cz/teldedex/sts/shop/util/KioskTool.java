/*
 * Holds static kiosk-mode state and helpers for one shared activity. `activity` must be assigned
 * before most methods run, because they use it without a null check. Most UI helpers do nothing
 * unless LibMain.envrs.isKioskMode is set. On resume it locks the app, starts a single ping
 * service and hides the system bars. On screen wake it stops that service and acquires a wake
 * lock. It also counts wrong PIN entries, reads and writes text files under an STS folder on
 * external storage, uploads a base64 screenshot and then sends a follow-up request, parses the
 * hidden sport ids and probes for root access.
 */
package cz.teldedex.sts.shop.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.SideCategoryMenu;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.shop.Api.ApiClient;
import cz.teldedex.sts.shop.Api.FinishScreenShotRequest;
import cz.teldedex.sts.shop.Api.PingService;
import cz.teldedex.sts.shop.Api.ResultResponse;
import cz.teldedex.sts.shop.Api.ScreenShotRequest;
import cz.teldedex.sts.shop.Dialogs.KioskPinDialog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KioskTool {

  /**
   * The same flag value is applied to the decor view and to every root view; with immersive sticky
   * the bars can reappear briefly on a swipe and then hide again.
   */
  public static final int HIDE_SYSTEM_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN   | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
  /**
   * Test builds use 60000 ms; all others use 900000 ms, which is 15 minutes.
   */
  public static final int INACTIVE_TIME = LibMain.envrs.isTestVersion ? 60*1000 : 15*60*1000;     // doba neaktivity (ms)
  public static final int MAX_PIN_ATTEMPT = 5;            // počet pokusů o zadání správného pinu

  public static boolean lockApp    = true;
  public static boolean vsport_enabled = true;
  public static boolean betgames_enabled = false;
  public static String  vsport_url;
  public static String  vsport_url_stat;
  public static String  vsport_hides;                     // sporty ktere se nemají zobrazit (oddelené čárkou)
  public static String  pin;

  public static int invalid_pin_counter = 0;
  public static boolean invalid_pin_attempt = false;
  public static String invalid_pin_time = "";

  public static int scanMode = 0;
  public static boolean gpsEnabled = false;


  public static Activity activity;
  private static PingService pingService = null;
  /**
   * This is a raw list of boxed Integer key codes, so contains(event.getKeyCode()) autoboxes the
   * int and matches by value.
   */
  private static final List blockedKeys = new ArrayList(Arrays.asList(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP));



  public static ArrayList<SideCategoryMenu> kioskmenu = new ArrayList<>();


  /**
   * In kiosk mode this returns true only for the two volume keys; outside kiosk mode it always
   * returns false.
   */
  public static boolean dispatchKeyEvent(KeyEvent event) {
    return LibMain.envrs.isKioskMode ? blockedKeys.contains(event.getKeyCode()) : false;
  }

  @SuppressLint("PrivateApi")
  public static void hideSystemDialog() {
    if (LibMain.envrs.isKioskMode) {
      // ACTION_CLOSE_SYSTEM_DIALOGS asks the system to dismiss open system windows before the bars
      // are hidden.
      activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

      hideSystemUI();
    }
  }

  public static void hideBar() {
    if (LibMain.envrs.isKioskMode) {
      try
      {
        // Reflection reaches the process-wide WindowManagerGlobal singleton, so every root view of
        // the process is covered, not only this activity's decor view. If the class or the mViews
        // field is missing, the exception is printed and the method does nothing more.
        Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
        Method method = clazz.getMethod("getInstance");
        Object windowManagerObject = method.invoke(null);


        Field viewsField = clazz.getDeclaredField("mViews");
        viewsField.setAccessible(true);

        ArrayList<View> rootViews = (ArrayList<View>)viewsField.get(windowManagerObject);
        for (View v : rootViews)
        {
          v.setSystemUiVisibility(HIDE_SYSTEM_UI);

          // The listener reapplies the flags whenever visibility changes, so bars the system shows
          // get hidden again. Each call replaces the view's previous listener rather than adding
          // another one.
          v.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
              v.setSystemUiVisibility(HIDE_SYSTEM_UI);
            }
          });
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }

    }
  }

  public static void onScreen() {
    if (LibMain.envrs.isKioskMode) {
      // The ping service is stopped before the screen is woken; onResume starts it again.
      stopPingService();

      PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
      // This wake lock turns the screen on at full brightness. It is acquired without a timeout,
      // and the object is not kept in a field.
      PowerManager.WakeLock wl1 = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
      wl1.acquire();
    }
  }

  @SuppressLint({"LockTaskFeature", "HardwareIds"})
  public static void onCreate() {
    // Lock task is started on every onCreate, whatever the kiosk mode.
    activity.startLockTask();

    // A new PIN is derived from DateTime each time onCreate runs.
    pin = DateTime.getTimePin();

    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    // The Play Services check result is only logged, under the tag VERGOOGLE.
    int result = googleAPI.isGooglePlayServicesAvailable(activity);
    if(result == ConnectionResult.SUCCESS)
    {
      Log.i("VERGOOGLE", "OK");
    } else {
      Log.i("VERGOOGLE", "FAIL");
    }
  }

  public static void onResume() {
    if (LibMain.envrs.isKioskMode) {
      // Each resume locks the app again. startPingService creates a service only when none is
      // running, so repeated resumes do not start duplicates.
      lockApp = true;
      startPingService();

      try {
        hideSystemUI();
      } catch (Exception e) {
        Dev.log.err(KioskTool.class, e);
      }
    }
  }

  public static void onStopLock() {
    if (LibMain.envrs.isKioskMode) {
      // The success callback is empty, so any follow-up after a correct PIN happens elsewhere.
      KioskPinDialog.open(new KioskPinDialog.OnSucces() {
        @Override
        public void onSuccesPin() {
        }
      }, activity);
    }
  }

  public static void hideSystemUI() {
    // The whole flag value is compared, so any difference from HIDE_SYSTEM_UI causes the flags to
    // be reapplied.
    if (LibMain.envrs.isKioskMode && activity.getWindow().getDecorView().getSystemUiVisibility() != HIDE_SYSTEM_UI) {
      activity.getWindow().getDecorView().setSystemUiVisibility(HIDE_SYSTEM_UI);
    }
  }

  private static void startPingService() {
    // pingService stays null until the first start; stopPingService resets it, so the next start
    // builds a new instance.
    if (pingService == null) {
      pingService = new PingService();
      pingService.startService();
    }
  }

  private static void stopPingService() {
    if (pingService != null) {
      pingService.stop();
      pingService = null;
    }
  }

  public static void invalidPin() {
    // The counter is incremented before the comparison, so the fifth wrong entry makes it 5. That
    // resets it to 0, sets the flag and records the time. The flag is never cleared in this class.
    if (++invalid_pin_counter == MAX_PIN_ATTEMPT) {
      invalid_pin_counter = 0;
      invalid_pin_attempt = true;
      invalid_pin_time = DateTime.getTimeUNI();
    }
  }

  /**
   * This returns 0 when the package is not installed or any other exception occurs.
   */
  public static int getPackageVersionCode(String packageName) {
    int v = 0;
    try {
      PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
      v = packageInfo.versionCode;
    } catch (Exception e) { }
    return v;
  }

  public static File getStorageDir() {
    File file = null;
    try {
      // The STS folder is created at the root of external storage. The mkdir result is ignored, so
      // a File that does not exist can be returned. Null is returned only when an exception is
      // thrown.
      file = new File(Environment.getExternalStorageDirectory(), "STS");
      if (!file.exists())
        file.mkdir();
    } catch (Exception e) {
      file = null;
    }

    return file;
  }

  public static String getStringFromFile(final File fl) {
    StringBuilder fileContents = new StringBuilder();
    // The file is read in chunks of up to 1024 chars with the platform default charset. Any
    // IOException, including a missing file, returns "", just as an empty file does.
    try (BufferedReader reader = new BufferedReader(new FileReader (fl.getAbsolutePath()))) {
      char[] buf = new char[1024];
      int numRead=0;
      while((numRead=reader.read(buf)) != -1){
        String readData = String.valueOf(buf, 0, numRead);
        fileContents.append(readData);
      }
    } catch (IOException ignored) {
      return "";
    }

    return fileContents.toString();
  }

  public static boolean writeToFile(final File fl, final String text) {
    // The file is overwritten, not appended to. The method returns false on any IOException.
    try (FileWriter fileWriter = new FileWriter(fl)) {
      fileWriter.write(text);
      fileWriter.flush();

      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public static void postScreenShot(final String to, String b64Img) {
    // Callers pass raw base64, and this adds the data-URI header.
    b64Img = "data:image/gif;base64,"+b64Img;

    // The device id is the MAC address with its colons removed, so 01:23:45:67:89:AB becomes
    // 0123456789AB.
    final String mac = PingService.getMacAddr().replaceAll(":", "");

    ScreenShotRequest screenShotRequest = new ScreenShotRequest();
    screenShotRequest.setMethod("kiosk.putscreenshot");
    screenShotRequest.setDeviceId(mac);
    screenShotRequest.setData(b64Img);

    // The second request is sent only after a successful HTTP response. Failures and unsuccessful
    // responses are dropped silently.
    ApiClient.setClientKiosk().postScreenShot(screenShotRequest).enqueue(new Callback<ResultResponse>() {
      @Override
      public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
        if (response.isSuccessful()) {
          finishScreenShot(mac, to);
        }
      }

      @Override
      public void onFailure(Call<ResultResponse> call, Throwable t) { }
    });
  }

  /**
   * The parameter named screenshot receives the colon-free MAC id from postScreenShot; it is sent
   * as the data of a push request addressed to `to`.
   */
  private static void finishScreenShot(final String screenshot, final String to) {
    FinishScreenShotRequest finishScreenShotRequest = new FinishScreenShotRequest();
    finishScreenShotRequest.setMethod("fcm.sendpush");
    FinishScreenShotRequest.Data data = new FinishScreenShotRequest.Data();
    data.setScreenshot(screenshot);
    finishScreenShotRequest.setData(data);
    finishScreenShotRequest.setTo(to);

    ApiClient.setClientKiosk().postFinishScreenShot(finishScreenShotRequest).enqueue(new Callback<ResultResponse>() {
      @Override
      public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
        if (!response.isSuccessful()) {
          // The error body of a non-2xx response is only logged, under the tag TAGEX.
          try { Log.i("TAGEX", response.errorBody().string()); } catch (IOException e) { e.printStackTrace(); }
        }
      }

      @Override
      public void onFailure(Call<ResultResponse> call, Throwable t) { }
    });
  }

  /**
   * Splits vsport_hides on commas and keeps only the items that parse as integers. For example,
   * "1,x,3" gives [1, 3], " 2" is dropped because parseInt rejects the space, and null gives an
   * empty list.
   */
  public static ArrayList<Integer> getVsportHidesList() {
    ArrayList<Integer> list = new ArrayList<>();
    String param = null;
    if (vsport_hides != null)
      param = vsport_hides;
    String[] items = param != null ? param.split(",") : null;
    if (items != null) {
      for (String s : items) {
        try {
          list.add(Integer.parseInt(s));
        } catch (NumberFormatException ignored) {}
      }
    }
    return list;
  }

  /**
   * Returns false if su cannot be started. Otherwise it runs chmod on the device policies file
   * through su, waits for the process to exit and reads its stderr. It returns true unless stderr
   * contains "Unallowed user". An IOException or an interruption leaves the result false.
   */
  public static boolean checkRoot() {
    boolean retval = false;
    File devPolicies = new File("/data/system/device_policies.xml");
    try {
      // This first su process only checks that the command can be started, and it is destroyed at
      // once.
      Runtime.getRuntime().exec("su").destroy();
    } catch (Exception e) {
      return retval;
    }

    try {
      Process process = Runtime.getRuntime().exec("su");
      DataOutputStream os = new DataOutputStream(process.getOutputStream());
      os.writeBytes("chmod 666 " + devPolicies.getAbsolutePath() + "\n");
      os.flush();
      os.writeBytes("exit\n");
      os.flush();
      // stderr is read only after the process has exited, so the whole output is available.
      process.waitFor();
      InputStream stderr = process.getErrorStream();
      StringBuilder builder = new StringBuilder();
      try (Reader reader = new BufferedReader(new InputStreamReader(stderr, Charset.forName(StandardCharsets.UTF_8.name())))) {
        int c = 0;
        while ((c = reader.read()) != -1) {
          builder.append((char) c);
        }
      }
      retval = (builder.toString().contains("Unallowed user")) ? false : true;
    } catch (IOException | InterruptedException e) {

    }
    return retval;
  }

}
