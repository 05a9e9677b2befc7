package com.selrevan.core.domain.tools.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks : Parcelable, Action {

    /**
     * loginRequired defaults to false, so this page opens without login unless a caller sets it.
     */
    @Parcelize
    @Serializable
    data class ChatMatchPage(
        val chatMatchId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        companion object {
            /**
             * The parser's only listed parameter, so renaming it changes which links reach this
             * page.
             */
            private const val PARAM = "chatMatchPage"

            // Handles "open_page" links of the app scheme that carry the chat match parameter.
            val parser = GeneralParser(
                scheme = "pl-sts-betapp",
                action = "open_page",
                params = listOf(PARAM),
                parse = DeepLinkParsers::parseChatMatchPage
            )
        }
    }
}
