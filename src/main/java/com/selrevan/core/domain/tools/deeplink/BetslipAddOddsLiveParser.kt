package com.selrevan.core.domain.tools.deeplink

object BetslipAddOddsLiveParser : (DeepLinkData) -> DeepLinks.BetslipAddOddsLive {
    override fun invoke(data: DeepLinkData): DeepLinks.BetslipAddOddsLive {
        // Each missing key becomes an empty string on its own.
        val betslipAddOddsId = data.params["betslipAddOddsId"] ?: ""
        val liveMatchId = data.params["liveMatchId"] ?: ""
        return DeepLinks.BetslipAddOddsLive(betslipAddOddsId, liveMatchId)
    }
}
