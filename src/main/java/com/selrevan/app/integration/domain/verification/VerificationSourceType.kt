/*
 * Maps each verification entry point to fixed UTM tracking values and exposes them as URL query
 * parameters keyed by the companion's names.
 */
package com.selrevan.app.integration.domain.verification

import io.ktor.http.Parameters

enum class VerificationSourceType(
    private val source: String,
    private val medium: String,
    private val campaign: String,
) {
    CRM(
        source = "CRM",
        medium = "app",
        campaign = "TBC",
    ),
    ACCOUNT(
        source = "account_details_modal",
        medium = "app",
        campaign = "na",
    ),
    WITHDRAWAL(
        source = "withdrawal",
        medium = "app",
        campaign = "na",
    ),
    DEPOSIT(
        source = "deposit",
        medium = "app",
        campaign = "na",
    );

    /**
     * Builds a new Parameters on each call, appending source, medium and campaign in that order;
     * DEPOSIT, for example, gives utm_source=deposit, utm_medium=app, utm_campaign=na.
     */
    fun getUrlParams(): Parameters = Parameters.build {
        append(SOURCE_PARAM, source)
        append(MEDIUM_PARAM, medium)
        append(CAMPAIGN_PARAM, campaign)
    }

    companion object {
        private const val SOURCE_PARAM = "utm_source"
        private const val MEDIUM_PARAM = "utm_medium"
        private const val CAMPAIGN_PARAM = "utm_campaign"
    }
}
