// Stand-in for the AppsFlyer attribution SDK (see com.appsflyer.AppsFlyerLib): a deep-link lookup's result.
package com.appsflyer.deeplink;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED }

    private final Status status;
    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(Status status, DeepLink deepLink, Error error) {
        this.status = status;
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() { return status; }

    public DeepLink getDeepLink() { return deepLink; }

    public Error getError() { return error; }
}
