// Stand-in for the OneTrust consent SDK (not served here): only the members the app calls; it fetches nothing and reports no consent given.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
}
