/*
 * Bonus list request that adds nothing to what RequestApi carries.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ClientListBonusesRequest extends RequestApi {
// No params
}
