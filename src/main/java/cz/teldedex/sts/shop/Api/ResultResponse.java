/*
 * Holds the id and protocol version that come back with each call, next to its result.
 */
package cz.teldedex.sts.shop.Api;

/**
 * Plain JSON-RPC answer of the kiosk server calls.
 */
public class ResultResponse {
  private int id;
  private String jsonrpc;
  /**
   * result is a plain Object because its shape differs from call to call, so callers check its
   * type before use.
   */
  private Object result;
  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public String getJsonrpc() { return jsonrpc; }
  public void setJsonrpc(String jsonrpc) { this.jsonrpc = jsonrpc; }
  public Object getResult() { return result; }
  public void setResult(Object result) { this.result = result; }
}
