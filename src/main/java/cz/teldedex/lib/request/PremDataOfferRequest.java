/*
 * Offer data request sending os ANDROID and a version string, empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class PremDataOfferRequest extends RequestApi {
    public String os = "ANDROID";
    public String version = "";
}
