package com.selrevan.core.domain.tools.deeplink

object BetslipAddOddsLiveParser : (DeepLinkData) -> DeepLinks.BetslipAddOddsLive {
    override fun invoke(data: DeepLinkData): DeepLinks.BetslipAddOddsLive {
        // Each missing key becomes an empty string on its own; non-String values throw
        // ClassCastException.
        val betslipAddOddsId = data.params["betslipAddOddsId"] as String? ?: ""
        val liveMatchId = data.params["liveMatchId"] as String? ?: ""
        return DeepLinks.BetslipAddOddsLive(betslipAddOddsId, liveMatchId)
    }
}
