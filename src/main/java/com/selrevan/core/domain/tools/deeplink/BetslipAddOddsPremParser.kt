/*
 * Builds a BetslipAddOddsPrem link from two params. If either key is absent, that value alone
 * becomes an empty string.
 */
package com.selrevan.core.domain.tools.deeplink

object BetslipAddOddsPremParser : (DeepLinkData) -> DeepLinks.BetslipAddOddsPrem {
    override fun invoke(data: DeepLinkData): DeepLinks.BetslipAddOddsPrem {
        val betslipAddOddsId = data.params["betslipAddOddsId"] ?: ""
        val prematchId = data.params["prematchMainOpportunityId"] ?: ""
        return DeepLinks.BetslipAddOddsPrem(betslipAddOddsId, prematchId)
    }
}
