package com.selrevan.core.domain.tools.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks : Parcelable, Action {

    // Category: unknown or unrecognized url
    @Serializable
    @Parcelize
    data class UnknownDeepLink(
        val data: DeepLinkData,
        override val loginRequired: Boolean = false
    ) : DeepLinks()

    // Category: virtual sports
    // open_page with the vsportPage parameter
    @Serializable
    @Parcelize
    data class VSportPage(val vsportPage: String, override val loginRequired: Boolean = false) : DeepLinks() {
        companion object {
            /**
             * One key serves both the required-parameter list and the lookup, so they cannot drift
             * apart.
             */
            private const val PARAM = "vsportPage"
            /**
             * The lambda's !! throws a NullPointerException if vsportPage is absent from params;
             * loginRequired is left at its false default.
             */
            val parser: GeneralParser<VSportPage> = GeneralParser(
                "example-scheme",
                "open_page",
                listOf(PARAM)
            ) { params ->
                DeepLinks.VSportPage(
                    vsportPage = params.getString(PARAM)!!
                )
            }
        }
    }
}
