/*
 * Uses the same envelope as ConfRequest (id, jsonrpc, method, session) but a smaller Params block,
 * so the two requests cannot share one Params type.
 */
package cz.teldedex.sts.shop.Api;

/**
 * JSON-RPC body asking for the kiosk virtual sports configuration (ConfService(true)).
 */
public class VsportConfRequest {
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
   * Only the device id and environment are sent, without the model, manufacturer and OS details of
   * ConfRequest.Params.
   */
  public static class Params {
    private String id;
    private String environment;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getEnvironment() { return environment; }
    public void setEnvironment(String environment) { this.environment = environment; }
  }
}
