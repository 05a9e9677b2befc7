/*
 * Keep-alive request that adds nothing to what RequestApi carries.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ClientKeepAliveRequest extends RequestApi {
// No params
}
