package com.selrevan.core.domain.tools.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks : Parcelable, Action {

    abstract val loginRequired: Boolean

    @Serializable
    @Parcelize
    data class FirebaseEvent(
        val utmSource: String? = null,
        val utmMedium: String? = null,
        val utmCampaign: String? = null,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        companion object {
            private const val PARAM_UTM_SOURCE = "utm_source"
            private const val PARAM_UTM_MEDIUM = "utm_medium"
            private const val PARAM_UTM_CAMPAIGN = "utm_campaign"

            /**
             * A missing parameter becomes null, and if a name repeats, the first value wins.
             * loginRequired is never read from the link, so parsed events stay false.
             */
            val parser: GeneralParser<FirebaseEvent> = GeneralParser(
                "pl-sts-betapp",
                "firebase_event",
                listOf(PARAM_UTM_SOURCE, PARAM_UTM_MEDIUM, PARAM_UTM_CAMPAIGN),
                true
            ) { deepLinkData: DeepLinkData ->
                FirebaseEvent(
                    utmSource = deepLinkData.params.find { it.name == PARAM_UTM_SOURCE }?.value,
                    utmMedium = deepLinkData.params.find { it.name == PARAM_UTM_MEDIUM }?.value,
                    utmCampaign = deepLinkData.params.find { it.name == PARAM_UTM_CAMPAIGN }?.value
                )
            }
        }
    }

    @Serializable
    @Parcelize
    class HomePage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        companion object {
            private const val PARAM = "homePage"

            /**
             * The link data is ignored, so every match yields a plain HomePage with loginRequired
             * false.
             */
            val parser: GeneralParser<HomePage> = GeneralParser(
                "pl-sts-betapp",
                "open_page",
                listOf(PARAM)
            ) { _: DeepLinkData ->
                HomePage()
            }
        }
    }
}
