package com.selrevan.core.domain.tools.deeplink

object LiveDashboardParser : (DeepLinkData) -> DeepLinks.LiveDashboard {
    override fun invoke(data: DeepLinkData): DeepLinks.LiveDashboard {
        // A missing "liveDashboard" gives an empty category.
        val category = data.params["liveDashboard"] ?: ""
        return DeepLinks.LiveDashboard(category)
    }
}
