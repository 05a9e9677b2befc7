/*
 * Profile edit request whose only parameter is the client language, which is null by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ClientEditRequest extends RequestApi {
    public String client_language = null;
}
