/*
 * Uses the same envelope as ConfRequest, with Params carrying the kiosk's current values for the
 * ping; callers set each one through the setters before Gson writes the object out.
 */
package cz.teldedex.sts.shop.Api;

/**
 * JSON-RPC body of the kiosk ping (PingService), serialised by Gson.
 */
public class PingRequest {
  /**
   * The id is an int and stays 0 unless set.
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
   * Names such as gmc_token, deafaultApp and pin_attempt are the JSON keys as they stand; renaming
   * any of them changes the key the server reads.
   */
  public static class Params {
    private String gmc_token;
    private String id;
    private String ip;
    private String branchId;
    private String who;
    private String appVer;
    /**
     * deafaultApp and pin_attempt are ints, so they go out as numbers and stay 0 when not set.
     */
    private int deafaultApp;
    private int pin_attempt;
    /**
     * time is a String, so its format is whatever the caller puts in; nothing here checks it.
     */
    private String time;
    public String getGmc_token() { return gmc_token; }
    public void setGmc_token(String gmc_token) { this.gmc_token = gmc_token; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getBranchId() { return branchId; }
    public void setBranchId(String branchId) { this.branchId = branchId; }
    public String getWho() { return who; }
    public void setWho(String who) { this.who = who; }
    public String getAppVer() { return appVer; }
    public void setAppVer(String appVer) { this.appVer = appVer; }
    public int getDeafaultApp() { return deafaultApp; }
    public void setDeafaultApp(int deafaultApp) { this.deafaultApp = deafaultApp; }
    public int getPin_attempt() { return pin_attempt; }
    public void setPin_attempt(int pin_attempt) { this.pin_attempt = pin_attempt; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
  }
}
