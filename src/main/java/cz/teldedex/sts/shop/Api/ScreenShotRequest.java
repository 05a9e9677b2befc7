/*
 * A flat body of three strings: the method name, the device the image comes from and the image
 * itself.
 */
package cz.teldedex.sts.shop.Api;

/**
 * Body uploading a kiosk screenshot (KioskTool.postScreenShot).
 */
public class ScreenShotRequest {
  private String method;
  private String deviceId;
  /**
   * data is a String, so the image has to be encoded as text before it is set here.
   */
  private String data;
  public String getMethod() { return method; }
  public void setMethod(String method) { this.method = method; }
  public String getDeviceId() { return deviceId; }
  public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
  public String getData() { return data; }
  public void setData(String data) { this.data = data; }
}
