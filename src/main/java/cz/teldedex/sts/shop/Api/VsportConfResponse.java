/*
 * Each level is a nested static class for one JSON object, so a reader walks
 * getResult().getApplication().getVsportConfig(); any level that is never filled stays null, so
 * callers check each step.
 */
package cz.teldedex.sts.shop.Api;

/**
 * Answer to VsportConfRequest: result.application.vsportConfig holds the virtual sports settings.
 */
public class VsportConfResponse {
  private Result result;
  public Result getResult() { return result; }
  public void setResult(Result result) { this.result = result; }
  public static class Result {
    private Application application;
    public Application getApplication() { return application; }
    public void setApplication(Application application) { this.application = application; }
  }
  public static class Application {
    private VsportConfig vsportConfig;
    public VsportConfig getVsportConfig() { return vsportConfig; }
    public void setVsportConfig(VsportConfig vsportConfig) { this.vsportConfig = vsportConfig; }
  }
  public static class VsportConfig {
    /**
     * vsportEnabled is an int, so callers compare numbers rather than read a boolean; it stays 0
     * if never set.
     */
    private int vsportEnabled;
    private String vsportUrl;
    /**
     * vsport_url_stat keeps its underscore, unlike its neighbours; with name-based JSON mapping,
     * renaming it changes the key it reads.
     */
    private String vsport_url_stat;
    /**
     * vsportHides arrives as one String; any structure inside it is left for the caller to parse.
     */
    private String vsportHides;
    public int getVsportEnabled() { return vsportEnabled; }
    public void setVsportEnabled(int vsportEnabled) { this.vsportEnabled = vsportEnabled; }
    public String getVsportUrl() { return vsportUrl; }
    public void setVsportUrl(String vsportUrl) { this.vsportUrl = vsportUrl; }
    public String getVsport_url_stat() { return vsport_url_stat; }
    public void setVsport_url_stat(String vsport_url_stat) { this.vsport_url_stat = vsport_url_stat; }
    public String getVsportHides() { return vsportHides; }
    public void setVsportHides(String vsportHides) { this.vsportHides = vsportHides; }
  }
}
