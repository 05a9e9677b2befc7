/*
 * Point operations paging request with offset and limit as strings, empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class PointOperRequest extends RequestApi {
    public String offset = "";
    public String limit = "";
}
