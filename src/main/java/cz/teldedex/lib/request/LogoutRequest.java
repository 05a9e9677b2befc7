/*
 * Logout request carrying the session string, empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class LogoutRequest extends RequestApi {
    public String session = "";
}
