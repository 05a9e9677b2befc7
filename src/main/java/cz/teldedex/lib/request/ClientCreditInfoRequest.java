/*
 * Credit info request; updateLastBetInfo stays null unless the caller sets it.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ClientCreditInfoRequest extends RequestApi {
    public Boolean updateLastBetInfo = null;
}
