/*
 * The caller fills the envelope (id, jsonrpc, method, session) and a nested Params block that
 * describes the device through the setters, then Gson turns the object into JSON.
 */
package cz.teldedex.sts.shop.Api;

/**
 * JSON-RPC body asking for the kiosk configuration (ConfService), serialised by Gson.
 */
public class ConfRequest {
  /**
   * Gson uses field names as JSON keys, so renaming any field here or in Params changes what the
   * server receives; an id that is never set goes out as 0.
   */
  private int id;
  private String jsonrpc;
  private String method;
  private String session;
  private Params params;
  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public String getJsonrpc() { return jsonrpc; }
  public void setJsonrpc(String jsonrpc) { this.jsonrpc = jsonrpc; }
  public String getMethod() { return method; }
  public void setMethod(String method) { this.method = method; }
  public String getSession() { return session; }
  public void setSession(String session) { this.session = session; }
  public Params getParams() { return params; }
  public void setParams(Params params) { this.params = params; }
  /**
   * Device details sent with the request: model, manufacturer and OS version as text, the SDK
   * level as an int.
   */
  public static class Params {
    private String id;
    private String environment;
    private String model;
    private String manufacturer;
    private int sdkVer;
    private String osVer;
    /**
     * isRoot is an int rather than a boolean, so it is written as a number and stays 0 unless set.
     */
    private int isRoot;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getEnvironment() { return environment; }
    public void setEnvironment(String environment) { this.environment = environment; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getManufacturer() { return manufacturer; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
    public int getSdkVer() { return sdkVer; }
    public void setSdkVer(int sdkVer) { this.sdkVer = sdkVer; }
    public String getOsVer() { return osVer; }
    public void setOsVer(String osVer) { this.osVer = osVer; }
    public int getIsRoot() { return isRoot; }
    public void setIsRoot(int isRoot) { this.isRoot = isRoot; }
  }
}
