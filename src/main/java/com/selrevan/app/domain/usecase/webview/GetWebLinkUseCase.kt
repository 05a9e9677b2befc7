/*
 * Turns a WebView request into a WebViewUrl that holds the address, an optional title, an icon and
 * headers. build picks a branch from args.type. Most branches ask LinksProvider for a configured
 * link and fill its tags with TagValues, which combine platform info, the app id and the client's
 * token. The result then goes through the three-argument toWebViewUrl, which turns a missing link
 * into an empty string. A few types use fixed addresses, and Twain, a missing id or an unsupported
 * app location give null instead.
 */
package com.selrevan.app.domain.usecase.webview

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.app.SharedRes
import com.selrevan.app.integration.domain.entity.WebViewType.AccountItemLink
import com.selrevan.app.integration.domain.entity.WebViewType.BettingRegulations
import com.selrevan.app.integration.domain.entity.WebViewType.DeeplinkDebug
import com.selrevan.app.integration.domain.entity.WebViewType.ForgottenPassword
import com.selrevan.app.integration.domain.entity.WebViewType.GenericWebLink
import com.selrevan.app.integration.domain.entity.WebViewType.LiveStatistics
import com.selrevan.app.integration.domain.entity.WebViewType.MyBonuses
import com.selrevan.app.integration.domain.entity.WebViewType.PayoutInfo
import com.selrevan.app.integration.domain.entity.WebViewType.PersonalData
import com.selrevan.app.integration.domain.entity.WebViewType.PrematchStatistics
import com.selrevan.app.integration.domain.entity.WebViewType.PrivateMessages
import com.selrevan.app.integration.domain.entity.WebViewType.SpecialOffer
import com.selrevan.app.integration.domain.entity.WebViewType.Statistics
import com.selrevan.app.integration.domain.entity.WebViewType.Twain
import com.selrevan.app.integration.domain.entity.WebViewType.Verification
import com.selrevan.app.integration.domain.entity.WebViewUrl
import com.selrevan.app.integration.domain.verification.VerificationSourceType
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter

/**
 * Generic use case used to generate url to be displayed in WebView
 */
class GetWebLinkUseCase(
  private val linksProvider: LinksProvider,
  private val platformInfo: PlatformInfo,
  private val appIdStore: AppIdStore
) : UseCase<GetWebLinkArgs, WebViewUrl?>() {

  /**
   * This when is an expression with no else branch, so it must cover every type and a new type
   * needs its own branch. Callers must handle null, which comes from Twain, missing ids, a null
   * account item url or an unsupported location.
   */
  override suspend fun build(args: GetWebLinkArgs): WebViewUrl? = when (val type = args.type) {
    is GenericWebLink -> getGenericUrl(args.type, args.clientInfo)
    is AccountItemLink -> getAccountItemUrl(args.type, args.clientInfo)
    is PrivateMessages -> getPrivateMessagesUrl(args.clientInfo, args.type.messageId)
    MyBonuses -> getMyBonusesUrl(args.clientInfo)
    PayoutInfo -> getPayoutInfoUrl()
    Statistics -> getStatisticsUrl()
    Twain -> null
    is Verification -> getVerificationUrl(args.clientInfo, args.type.isFullScreen, args.type.sourceType)
    PersonalData -> getPersonalDataUrl(args.clientInfo)
    is PrematchStatistics -> toWebViewUrl(args.type)
    ForgottenPassword -> getForgottenPasswordUrl(args.clientInfo)
    BettingRegulations -> getRegulationsUrl(args.clientInfo)
    is LiveStatistics -> toWebViewUrl(args.type)
    SpecialOffer -> getSpecialOfferUrl(args.clientInfo)
    DeeplinkDebug -> getDeeplinkDebugUrl()
  }

  /**
   * Gives null when betradarId is null; otherwise the id is appended to the fixed base, e.g. id 42
   * gives the base followed by "42". The title is set only when withTitle is true.
   */
  private fun toWebViewUrl(prematchStatistics: PrematchStatistics): WebViewUrl? {
    return prematchStatistics.betradarId?.let {
      WebViewUrl(
        value = "$PREMATCH_STATISTICS_URL_BASE$it",
        name = prematchStatistics.takeIf { it.withTitle }?.let {
          StringDesc.Resource(SharedRes.strings.webview_statistics_title)
        }
      )
    }
  }

  /**
   * Returns null when statisticsId or the configured matchStatistics link is missing. The id is
   * appended to that link with no separator.
   */
  private suspend fun toWebViewUrl(statistics: LiveStatistics): WebViewUrl? {
    // The return null inside the value argument leaves the whole function, not just the let
    // lambda, so no WebViewUrl is built.
    return statistics.statisticsId?.let {
      WebViewUrl(
        value = linksProvider.provideLink({ it.matchStatistics })?.plus(it) ?: return null,
        name = statistics.takeIf { it.withTitle }?.let {
          StringDesc.Resource(SharedRes.strings.webview_statistics_title)
        }
      )
    }
  }

  /**
   * The link comes from the request's own url with its tags replaced; a null result becomes an
   * empty value. This is the only branch that passes headers on.
   */
  private suspend fun getGenericUrl(type: GenericWebLink, clientInfo: ClientInfo?): WebViewUrl =
    WebViewUrl(
      value = linksProvider.provideLinkByUrl(type.url, getTagValues(clientInfo)).orEmpty(),
      name = type.title?.let { StringDesc.Raw(it) },
      icon = type.icon,
      headers = type.headers
    )

  private suspend fun getAccountItemUrl(
    type: AccountItemLink,
    clientInfo: ClientInfo?
  ): WebViewUrl? {
    // App links go through an app location. Url and WebView links both use the item's url, and a
    // null url gives null.
    return when (type.linkType) {
      LinkType.App -> toWebUrl(type.appLocationId, clientInfo)
      LinkType.Url, LinkType.WebView -> {
        type.url?.let {
          toWebViewUrl(
            value = linksProvider.provideLinkByUrl(it, getTagValues(clientInfo)),
            title = StringDesc.Raw(type.name),
            icon = type.icon
          )
        }
      }
    }
  }

  // Only some app locations can be shown in a WebView
  private suspend fun toWebUrl(location: AppLocation?, clientInfo: ClientInfo?) = when (location) {
    AppLocation.MyBonuses -> getMyBonusesUrl(clientInfo)
    AppLocation.Messages -> getPrivateMessagesUrl(clientInfo)
    // The chat address is built directly rather than read from LinksProvider.
    AppLocation.ChatHelp -> getOnlineHelpUrl(clientInfo)
    else -> null
  }

  /**
   * A messageId is added after "&", so it joins the link's existing query; e.g. "…?a=1" with id 7
   * becomes "…?a=1&id=7".
   */
  private suspend fun getPrivateMessagesUrl(clientInfo: ClientInfo?, messageId: String? = null) =
    toWebViewUrl(
      value = linksProvider.provideLink(
        LinksConfig::privateMessages,
        getTagValues(clientInfo)
      ),
      title = null
    ).let {
      if (messageId != null) {
        it.copy(value = "${it.value}&id=$messageId") ?: it
      } else {
        it
      }
    }

  /**
   * clientInfo is null here and in getStatisticsUrl, so the jweToken tag is filled with null.
   */
  private suspend fun getPayoutInfoUrl() = toWebViewUrl(
    value = linksProvider.provideLink(LinksConfig::payoutInfo, getTagValues(clientInfo = null)),
    title = StringDesc.Resource(SharedRes.strings.webview_payout_title)
  )

  private suspend fun getStatisticsUrl() = toWebViewUrl(
    value = linksProvider.provideLink(LinksConfig::statistics, getTagValues(clientInfo = null)),
    title = StringDesc.Resource(SharedRes.strings.webview_statistics_title)
  )

  private suspend fun getMyBonusesUrl(clientInfo: ClientInfo?) = toWebViewUrl(
    value = linksProvider.provideLink(LinksConfig::myBonuses, getTagValues(clientInfo)),
    title = StringDesc.Resource(SharedRes.strings.webview_my_bonuses_title)
  )

  /**
   * Starts from the newVerification link, or from an empty string if none is set. The source
   * type's parameters are appended to the query, and the title is dropped in full-screen mode.
   */
  private suspend fun getVerificationUrl(
    clientInfo: ClientInfo?,
    isFullscreen: Boolean,
    verificationSourceType: VerificationSourceType?
  ) = URLBuilder(
    linksProvider.provideLink(
      LinksConfig::newVerification,
      getTagValues(clientInfo)
    ).orEmpty()
  ).also { verificationSourceType?.let { source -> it.parameters.appendAll(source.getUrlParams()) } }
    .let {
      toWebViewUrl(
        value = it.toString(),
        title = StringDesc.Resource(SharedRes.strings.webview_verification_title).takeIf { !isFullscreen }
      )
    }

  /**
   * Uses the same title resource as the verification page.
   */
  private suspend fun getPersonalDataUrl(clientInfo: ClientInfo?) = toWebViewUrl(
    value = linksProvider.provideLink(LinksConfig::personalData, getTagValues(clientInfo)),
    title = StringDesc.Resource(SharedRes.strings.webview_verification_title)
  )

  private suspend fun getForgottenPasswordUrl(clientInfo: ClientInfo?) = toWebViewUrl(
    value = linksProvider.provideLink(LinksConfig::forgottenPassword, getTagValues(clientInfo)),
    title = null
  )

  private suspend fun getRegulationsUrl(clientInfo: ClientInfo?) = toWebViewUrl(
    value = linksProvider.provideLink(
      selector = LinksConfig::betBuilderRegulations,
      tagValues = getTagValues(clientInfo)
    ),
    title = null
  )

  /**
   * The address is fixed, and replaceUrlTags fills its token tag from TagValues. LinksProvider is
   * not called, so this function is not suspend.
   */
  private fun getSpecialOfferUrl(clientInfo: ClientInfo?) = toWebViewUrl(
    value = AppInfoUrlsTool.replaceUrlTags(
      "https://promotions.operator.example/#/?t_info=[:jweToken:]",
      getTagValues(clientInfo)
    ),
    title = null
  )

  /**
   * A fixed address with no tags to replace.
   */
  private fun getDeeplinkDebugUrl() =
    toWebViewUrl("https://goonlinetools.com/online-notepad/v/#NOTEPAD_ID", title = null)

  /**
   * Every branch that builds its URL through this helper gets a non-null WebViewUrl. A missing
   * link shows up as an empty value, not as null.
   */
  private fun toWebViewUrl(value: String?, title: StringDesc?, icon: String? = null) =
    WebViewUrl(value.orEmpty(), title, icon)

  /**
   * Every call in this class passes only clientInfo. So twainToken, hashClient and deposit are
   * always null, and newBuild is always true.
   */
  private fun getTagValues(
    clientInfo: ClientInfo?,
    jweTwainToken: String? = null,
    jweHashClient: String? = null,
    newBuild: Boolean = true,
    deposit: String? = null
  ) = AppInfoUrlsTool.TagValues(
    platform = platformInfo.platformName,
    channel = platformInfo.channelName,
    jweToken = clientInfo?.jweToken,
    twainToken = jweTwainToken,
    hashClient = jweHashClient,
    newBuild = newBuild,
    deposit = deposit,
    appBuild = platformInfo.appInfoBuildVersion,
    appId = appIdStore.getAppId()
  )

  /**
   * Name and email are URL-encoded before they go into the query; the platform name is inserted as
   * it is.
   */
  private fun getOnlineHelpUrl(clientInfo: ClientInfo?) =
    toWebViewUrl(
      "https://secure.livechatinc.com/licence/$ONLINE_HELP_LICENSE_ID/v2/open_chat.cgi?groups=1&webview_widget=1&native_platform=${platformInfo.platformName}&name=${clientInfo?.name?.encodeURLParameter()}&email=${clientInfo?.email?.encodeURLParameter()}",
      title = null
    )

  companion object {
    // toWebViewUrl(PrematchStatistics) appends the id right after this base with no separator.
    private const val PREMATCH_STATISTICS_URL_BASE = "https://s5.sir.sportradar.com/sts2/pl/match/"

    // Unlike the statistics base, this constant is public, so code outside the class can read it.
    const val ONLINE_HELP_LICENSE_ID = "LIVECHAT_LICENSE_ID"
  }

}
