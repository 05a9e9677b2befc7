// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib): the e-mail hashing kinds the app names.
package com.appsflyer;

public class AppsFlyerProperties {
    public enum EmailsCryptType { NONE, SHA256 }
}
