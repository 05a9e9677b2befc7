/*
 * Client info request with a single refresh parameter, empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ClientInfoRequest extends RequestApi {
    public String refresh = "";
}
