package cz.teldedex.sts.shop.Api;

/**
 * Body of the push that tells the recipient (to) a screenshot is ready (KioskTool.finishScreenShot).
 */
public class FinishScreenShotRequest {
  private String method;
  private String to;
  private Data data;
  public String getMethod() { return method; }
  public void setMethod(String method) { this.method = method; }
  public String getTo() { return to; }
  public void setTo(String to) { this.to = to; }
  public Data getData() { return data; }
  public void setData(Data data) { this.data = data; }
  public static class Data {
    private String screenshot;
    public String getScreenshot() { return screenshot; }
    public void setScreenshot(String screenshot) { this.screenshot = screenshot; }
  }
}
