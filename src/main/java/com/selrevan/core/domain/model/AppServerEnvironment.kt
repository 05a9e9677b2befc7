/*
 * Models three fixed server environments, each holding the name string that getFromString matches
 * to pick one. isIosUAT only checks for the separate UAT name.
 */
package com.selrevan.core.domain.model

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

sealed class AppServerEnvironment(val environmentName: String) {
    object Test : AppServerEnvironment("TEST")
    object Prep : AppServerEnvironment("PREP")
    object Prod : AppServerEnvironment("PROD")

    companion object {

        private const val IOS_UAT_ENV = "UAT"

        fun isIosUAT(envId: String?) = envId != null && envId == IOS_UAT_ENV

        /** @return an AppServerEnvironment or the "Test" environment as backup */
        fun getFromString(name: String?): AppServerEnvironment = when (name) {
            // The iOS UAT name also resolves to Test.
            IOS_UAT_ENV, Test.environmentName -> Test
            Prep.environmentName -> Prep
            Prod.environmentName -> Prod
            else -> {
                // The exception is only logged, never thrown, so a null name also lands here and
                // still returns Test.
                Logger.e(IllegalArgumentException("Unknown AppServerEnvironment name: $name setting Test environment as backup"))
                Test
            }
        }
    }
}
