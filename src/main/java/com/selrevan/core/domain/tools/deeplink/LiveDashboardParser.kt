package com.selrevan.core.domain.tools.deeplink

object LiveDashboardParser : (DeepLinkData) -> DeepLinks.LiveDashboard {
    override fun invoke(data: DeepLinkData): DeepLinks.LiveDashboard {
        // A missing "liveDashboard" gives an empty category; non-String values throw
        // ClassCastException.
        val category = data.params["liveDashboard"] as String? ?: ""
        return DeepLinks.LiveDashboard(category)
    }
}
