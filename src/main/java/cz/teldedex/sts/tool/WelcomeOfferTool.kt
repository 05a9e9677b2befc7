/*
 * The welcome offer is viable for any logged-out user, or for a logged-in client who passes the
 * eligibility check for the configured days.
 */
package cz.teldedex.sts.tool

import cz.teldedex.sts.App

object WelcomeOfferTool {

    @JvmStatic
    fun isWelcomeOfferViable(): Boolean {
        with(App.data) {
            return !App.server.isClientLoggedOnLocal() || clientInfo.isElligibleForWelcomeOffer(
                appInfo.welcomeOfferDurationDays
            )
        }
    }
}
