/*
 * Top-items request that adds nothing to what RequestApi carries.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class GameListTopItemsRequest extends RequestApi {
// No Params
}
