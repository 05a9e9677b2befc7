/*
 * Detail request naming the sport, region, league and match as strings, empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class PremDetailRequest extends RequestApi {
    public String sport = "";
    public String region = "";
    public String league = "";
    public String match = "";
}
