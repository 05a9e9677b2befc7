/*
 * Game URL request carrying the app, client and event ids as strings, empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class GameUrlRequest extends RequestApi {
    public String appId = "";
    public String clientId = "";
    public String eventId = "";
}
