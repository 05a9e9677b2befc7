/*
 * Sends a JSON-RPC "kiosk.ping" to the server every minute and stores the returned PIN in
 * KioskTool.pin, falling back to DateTime.getTimePin() on any failure. The constructor builds the
 * request once from the branch id in STS/kiosk.txt, the wlan0 MAC, the Wi-Fi IP, the app version
 * and the home-launcher status. Each tick only refreshes the invalid-PIN fields before
 * serialising. Call startService after construction; once stop cancels the Timer, a new instance
 * is needed. The static storage, file and network helpers are also used by ConfService and
 * KioskPinDialog.
 */
package cz.teldedex.sts.shop.Api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.google.gson.Gson;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.shop.App;
import cz.teldedex.sts.shop.util.KioskTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingService {

  public static final String APP_PING_REQUEST = "kiosk.ping";
  public static final String APP_PING_PARAM_WHO = "app";

  public static final String JSON_RPC = "2.0";
  public static final String NILS = "";
  public static final int INTERVAL_PING = 60 * 1000;
  public static final String BOOT_PACKAGE_NAME = "cz.teldedex.sts.boot";

  public static final String MAIN_DIRECTORY_NAME = "STS";
  public static final String KIOSK_FILE_ID_BRACNH_KEY = "idBranch";

  /**
   * Read only once, in the constructor, as the gmc_token parameter, so it must be set before the
   * service is created; later changes are not sent.
   */
  public static String regId;

  private PingRequest pingRequest;
  private Timer timer;

  public PingService() {

    File dir_sts = PingService.getStorageDir();
    File file = new File(dir_sts, "kiosk.txt");

    String response = PingService.getStringFromFile(file);
    // A missing or unreadable file gives the empty string, hence one empty line and an empty
    // branch id.
    String[] lines = response.split(System.getProperty("line.separator"));

    String idBranch = "";

    for (int i = 0; i < lines.length; i++) {
      // A later matching line overwrites an earlier one; e.g. "idBranch=42" yields "42".
      if (lines[i].contains(KIOSK_FILE_ID_BRACNH_KEY)) {
        idBranch = lines[i].replaceAll("idBranch=", "").replaceAll(System.getProperty("line.separator"), "");
      }
    }

    String id = getMacAddr().replaceAll(":", "");
    String ip = getIpAddr(LibMain.getCurrentActivity());

    pingRequest = new PingRequest();
    pingRequest.setId(1);
    pingRequest.setJsonrpc(JSON_RPC);
    pingRequest.setMethod(APP_PING_REQUEST);
    pingRequest.setSession(NILS);

    PingRequest.Params params = new PingRequest.Params();
    params.setGmc_token(regId);
    params.setId(id);
    params.setIp(ip);
    params.setBranchId(idBranch);
    params.setWho(APP_PING_PARAM_WHO);

    Activity currentActivity = LibMain.getCurrentActivity();
    if (currentActivity != null) {
      params.setAppVer(new StringBuilder()
          .append(PingService.getPackageVersionCode(currentActivity.getPackageName()))
          .toString());
    }

    if (isHomeApp()) {
      params.setDeafaultApp(1);
    } else {
      params.setDeafaultApp(0);
    }

    pingRequest.setParams(params);

    timer = new Timer();
  }

  private String getPingRequest(){
    Gson gson = new Gson();
    // Pending invalid-PIN state is copied into the request and then cleared, so a failed attempt
    // is reported only in the next ping.
    pingRequest.getParams().setPin_attempt(KioskTool.invalid_pin_attempt ? 1 : 0);
    pingRequest.getParams().setTime(KioskTool.invalid_pin_time);

    KioskTool.invalid_pin_time = "";
    KioskTool.invalid_pin_attempt = false;

    return gson.toJson(pingRequest, PingRequest.class);
  }

  public void startService() {
    // The first ping fires at once, then every 60 000 ms; scheduling this task again, or after
    // stop, throws IllegalStateException.
    timer.schedule(timerTask, 0, INTERVAL_PING);
  }

  public void stop() {
    timer.cancel();
  }

  final TimerTask timerTask = new TimerTask() {
    @Override
    public void run() {
      // Uses the raw client because the body is already a JSON string and the reply is parsed by
      // hand.
      ApiClient.setClientKioskRaw().postPing(getPingRequest()).enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          if (response.isSuccessful()) {
            try {
              JSONObject jObj = new JSONObject(response.body());
              JSONObject jResult = jObj.getJSONObject("result");
              // Expects a reply shaped as {"result":{"pin":...}}; a missing key or a malformed
              // body falls into the catch.
              KioskTool.pin = jResult.getString("pin");
            } catch (JSONException e) {
              KioskTool.pin = DateTime.getTimePin();
            }
          } else {
            KioskTool.pin = DateTime.getTimePin();
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          KioskTool.pin = DateTime.getTimePin();
        }
      });
    }
  };

  public static int getPackageVersionCode(String packageName) {
    int code = 0;

    try {
      // Any failure, such as an unknown package, leaves the code at 0.
      code = App.screen.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (Exception e) {
    }

    return code;
  }

  public static File getStorageDir() {
    File storageDir;

    try {
      storageDir = new File(Environment.getExternalStorageDirectory(), MAIN_DIRECTORY_NAME);
      if (!storageDir.exists()) {
        storageDir.mkdir();
      }
    } catch (Exception e) {
      storageDir = null;
    }

    return storageDir;
  }

  public static String getStringFromFile(File file) {
    StringBuilder out = new StringBuilder();
    try {
      final BufferedReader reader = new BufferedReader(new FileReader(file.getAbsolutePath()));

      char[] buffer = new char[1024];

      int read;
      while ((read = reader.read(buffer)) != -1) {
        out.append(buffer, 0, read);
      }
      reader.close();
    } catch (IOException e) {
      // Any read error, including a missing file, returns the empty string rather than partial
      // content.
      return NILS;
    }
    return out.toString();
  }

  public static String getIpAddr(Context context) {
    try {
      WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      int ipAddress = wm.getConnectionInfo().getIpAddress();
      // WifiInfo holds the first octet in the low byte, so octets are taken from the lowest byte
      // upward; e.g. 0x0101A8C0 becomes 192.168.1.1.
      return String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
          (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
    } catch (NullPointerException e) {
      return "0.0.0.0";
    }
  }

  public static String getMacAddr() {
    try {
      List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface nif : all) {
        if (!nif.getName().equalsIgnoreCase("wlan0")) {
          continue;
        }

        byte[] macBytes = nif.getHardwareAddress();
        if (macBytes == null) {
          // A wlan0 interface without a hardware address yields the empty string, not the fallback
          // below.
          return NILS;
        }

        StringBuilder res1 = new StringBuilder();
        for (byte b : macBytes) {
          // Each byte becomes two uppercase hex digits and a colon, and the trailing colon is then
          // dropped.
          res1.append(String.format("%02X:", b));
        }

        if (res1.length() > 0) {
          res1.deleteCharAt(res1.length() - 1);
        }
        return res1.toString();
      }
    } catch (Exception ex) {
    }
    // Returned when there is no wlan0 interface or the enumeration throws.
    return "02:00:00:00:00:00";
  }

  boolean isHomeApp() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    Activity currentActivity = LibMain.getCurrentActivity();
    if (currentActivity == null) {
      return false;
    }
    ResolveInfo resolveInfo = currentActivity.getPackageManager().resolveActivity(intent, 0);
    // True only when the default home activity belongs to the boot package.
    return resolveInfo.activityInfo != null &&
        BOOT_PACKAGE_NAME.equals(resolveInfo.activityInfo.packageName);
  }
}
