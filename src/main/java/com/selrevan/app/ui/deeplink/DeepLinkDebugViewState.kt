/*
 * Carries the deep links shown by the debug screen together with their pretty-printed JSON. The
 * JSON is encoded from deepLink only when no text is passed, so copy() with a new deepLink keeps
 * the old JSON.
 */
package com.selrevan.app.ui.deeplink

import com.selrevan.core.domain.tools.deeplink.DeepLinkData
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.test.jsonPretty
import kotlinx.serialization.encodeToString

data class DeepLinkDebugViewState(
    val deepLink: DeepLinks,
    val jsonRepresentation: String = jsonPretty().encodeToString(deepLink),
) : ViewState {

    companion object {
        /**
         * Placeholder state: an unknown deep link wrapping empty data, also the stub's default.
         */
        val INITIAL = DeepLinkDebugViewState(
            deepLink = DeepLinks.UnknownDeepLink(
                data = DeepLinkData.EMPTY
            )
        )
    }
}
