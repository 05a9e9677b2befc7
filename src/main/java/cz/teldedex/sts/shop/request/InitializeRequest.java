/*
 * Payload sent by Api.initial: build number, environment code (PROD, TEST or PREP) and platform
 * name.
 */
package cz.teldedex.sts.shop.request;

public class InitializeRequest {
    public static String ENV_PROD = "PROD";
    public static String ENV_TEST = "TEST";
    public static String ENV_PREP = "PREP";

    public String build = "";
    public String environment = ENV_PROD;
    public String platform = "ANDROID";
}
