package com.selrevan.core.domain.tools.deeplink

object LiveDetailParser : (DeepLinkData) -> DeepLinks.LiveDetail {
    override fun invoke(data: DeepLinkData): DeepLinks.LiveDetail {
        // A missing "liveId" gives an empty id.
        val id = data.params["liveId"] ?: ""
        return DeepLinks.LiveDetail(id)
    }
}
