/*
 * Builds the JSON-RPC "kiosk.conf" request body, which identifies the device by its wlan0 MAC with
 * the colons removed. The constructor used decides which request exists. The boolean constructor
 * fills only the vsport request, and the no-arg one fills only the full request with device
 * details. So only the matching getter returns a non-null request.
 */
package cz.teldedex.sts.shop.Api;

import android.os.Build;

import com.google.gson.Gson;

import cz.teldedex.sts.shop.util.KioskTool;

public class ConfService {

  public static final String JSON_RPC = "2.0";
  public static final String NILS = "";
  public static final String APP_CONF_REQUEST = "kiosk.conf";

  private ConfRequest confRequest;
  private VsportConfRequest vsportConfRequest;

  /**
   * The flag's value is never read; calling this constructor at all is what selects the vsport
   * request.
   */
  public ConfService(boolean vsport) {
    vsportConfRequest = new VsportConfRequest();
    vsportConfRequest.setId(1);
    vsportConfRequest.setJsonrpc(JSON_RPC);
    vsportConfRequest.setMethod(APP_CONF_REQUEST);
    vsportConfRequest.setSession(NILS);

    String macId = PingService.getMacAddr().replaceAll(":", "");

    VsportConfRequest.Params params = new VsportConfRequest.Params();
    params.setId(macId);
    params.setEnvironment("PROD");

    vsportConfRequest.setParams(params);
  }

  public ConfService() {
    confRequest = new ConfRequest();
    confRequest.setId(1);
    confRequest.setJsonrpc(JSON_RPC);
    confRequest.setMethod(APP_CONF_REQUEST);
    confRequest.setSession(NILS);

    String macId = PingService.getMacAddr().replaceAll(":", "");

    ConfRequest.Params params = new ConfRequest.Params();
    params.setId(macId);
    params.setEnvironment("PROD");
    params.setModel(Build.MODEL);
    params.setManufacturer(Build.MANUFACTURER);
    params.setSdkVer(Build.VERSION.SDK_INT);
    params.setOsVer(Build.VERSION.RELEASE);
    // Root status is sent as 1 or 0 rather than as a boolean.
    params.setIsRoot(KioskTool.checkRoot() ? 1 : 0);

    confRequest.setParams(params);
  }

  public String getConfigRequest() {
    Gson gson = new Gson();
    return gson.toJson(confRequest, ConfRequest.class);
  }

  public VsportConfRequest getVsportConfRequest() {
    return vsportConfRequest;
  }
}
