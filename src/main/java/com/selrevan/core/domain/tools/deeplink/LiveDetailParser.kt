package com.selrevan.core.domain.tools.deeplink

object LiveDetailParser : (DeepLinkData) -> DeepLinks.LiveDetail {
    override fun invoke(data: DeepLinkData): DeepLinks.LiveDetail {
        // A missing "liveId" gives an empty id; non-String values throw ClassCastException.
        val id = data.params["liveId"] as String? ?: ""
        return DeepLinks.LiveDetail(id)
    }
}
