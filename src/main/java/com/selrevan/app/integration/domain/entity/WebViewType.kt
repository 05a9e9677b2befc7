/*
 * Lists the pages a web view can open as one sealed, parcelable hierarchy, so a chosen target can
 * be saved and restored with its arguments. Fixed pages are objects, and pages that need an id,
 * link or option are data classes compared by value.
 */
package com.selrevan.app.integration.domain.entity

import android.os.Parcelable
import com.selrevan.app.integration.domain.verification.VerificationSourceType
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import kotlinx.parcelize.Parcelize

/**
 * What a web view shows; GetWebLinkUseCase turns each type into its URL.
 */
sealed class WebViewType : Parcelable {

    /**
     * Only url is required. The headers default to an empty map, so no extra headers are sent
     * unless some are given.
     */
    @Parcelize
    data class GenericWebLink(
        val url: String,
        val title: String? = null,
        val icon: String? = null,
        val headers: Map<String, String> = emptyMap(),
    ) : WebViewType()

    @Parcelize
    data class AccountItemLink(
        val name: String,
        val linkType: LinkType,
        val appLocationId: AppLocation? = null,
        val url: String? = null,
        val icon: String? = null,
    ) : WebViewType()

    @Parcelize
    data class PrivateMessages(val messageId: String? = null) : WebViewType()

    @Parcelize
    data object MyBonuses : WebViewType()

    @Parcelize
    data object PayoutInfo : WebViewType()

    @Parcelize
    data object Statistics : WebViewType()

    @Parcelize
    data object Twain : WebViewType()

    /**
     * Both fields are optional: sourceType defaults to null and isFullScreen to false.
     */
    @Parcelize
    data class Verification(
        val sourceType: VerificationSourceType? = null,
        val isFullScreen: Boolean = false,
    ) : WebViewType()

    @Parcelize
    data object PersonalData : WebViewType()

    /** The title is shown when the page stands alone, i.e. with a back icon. */
    @Parcelize
    data class PrematchStatistics(
        val matchId: Long,
        val betradarId: Long?,
        val isBackIconNeeded: Boolean,
        val withTitle: Boolean = isBackIconNeeded,
    ) : WebViewType()

    @Parcelize
    data object ForgottenPassword : WebViewType()

    @Parcelize
    data object BettingRegulations : WebViewType()

    /**
     * Unlike PrematchStatistics, withTitle here does not follow any other field and defaults to
     * false, as autoplay does.
     */
    @Parcelize
    data class LiveStatistics(
        val matchId: Long,
        val statisticsId: String?,
        val autoplay: Boolean = false,
        val withTitle: Boolean = false,
    ) : WebViewType()

    @Parcelize
    data object SpecialOffer : WebViewType()

    @Parcelize
    data object DeeplinkDebug : WebViewType()
}
