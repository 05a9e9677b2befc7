/*
 * Converts a LinksConfig into the AppInfoLinks model by turning every link it holds into a legacy
 * Link. toLegacyLinks passes the same overrideName to toLegacyLink for each named field and for
 * each value of the links map, so all links are resolved with one override. toLegacyLink wraps the
 * string that getUrl(overrideName) returns. No state is shared between calls, and the order of the
 * calls has no effect.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.model.configuration.valueObject.Link
import cz.teldedex.lib.model.AppInfoLinks

/**
 * Mapping function to convert new LinksConfig (domain object) to old AppInfoLinks (legacy object)
 */
fun LinksConfig.toLegacyLinks(overrideName: String?): AppInfoLinks {
    // Each named field is converted separately and passed to AppInfoLinks by parameter name. The
    // links map goes through mapValues, which builds a new map with the same keys and converted
    // values. An empty map gives an empty map. overrideName is handed on unchanged, including
    // null, so getUrl alone decides how it affects each URL.
    return AppInfoLinks(
        cashOutRules = cashOutRules.toLegacyLink(overrideName)!!,
        chat = chat.toLegacyLink(overrideName)!!,
        chat02 = chat02.toLegacyLink(overrideName)!!,
        forgottenPassword = forgottenPassword.toLegacyLink(overrideName)!!,
        homeFooter = homeFooter.toLegacyLink(overrideName)!!,
        myBonuses = myBonuses.toLegacyLink(overrideName)!!,
        bonusSerie = bonusSerie.toLegacyLink(overrideName)!!,
        bonusSerieSocket = bonusSerieSocket.toLegacyLink(overrideName)!!,
        payoutInfo = payoutInfo.toLegacyLink(overrideName)!!,
        paywall = paywall.toLegacyLink(overrideName)!!,
        privateMessages = privateMessages.toLegacyLink(overrideName)!!,
        privateMessagesSocket = privateMessagesSocket.toLegacyLink(overrideName)!!,
        registration = registration.toLegacyLink(overrideName)!!,
        statistics = statistics.toLegacyLink(overrideName)!!,
        newVerification = newVerification.toLegacyLink(overrideName)!!,
        withdrawals = withdrawals.toLegacyLink(overrideName)!!,
        twain = twain.toLegacyLink(overrideName)!!,
        betting = betting.toLegacyLink(overrideName)!!,
        baseApi = baseApi.toLegacyLink(overrideName)!!,
        live = live.toLegacyLink(overrideName)!!,
        liveSocket = liveSocket.toLegacyLink(overrideName)!!,
        clientInfoSocket = clientInfoSocket.toLegacyLink(overrideName)!!,
        redirect = redirect.toLegacyLink(overrideName)!!,
        spoon = spoon.toLegacyLink(overrideName)!!,
        storage = storage.toLegacyLink(overrideName)!!,
        matchStatistics = matchStatistics.toLegacyLink(overrideName)!!,
        webStream = webStream.toLegacyLink(overrideName)!!,
        virtualSportsBase = virtualSportsBase.toLegacyLink(overrideName)!!,
        vfLiveAitCloud = vfLiveAitCloud.toLegacyLink(overrideName)!!,
        vblLiveAitCloud = vblLiveAitCloud.toLegacyLink(overrideName)!!,
        liveAitCloud = liveAitCloud.toLegacyLink(overrideName)!!,
        cloudLogging = cloudLogging.toLegacyLink(overrideName)!!,
        recommendations = recommendations.toLegacyLink(overrideName)!!,
        betBooster = betBooster.toLegacyLink(overrideName)!!,
        featuredEvents = featuredEvents.toLegacyLink(overrideName)!!,
        cmsContent = cmsContent.toLegacyLink(overrideName)!!,
        sportIcon = sportIcon.toLegacyLink(overrideName)!!,
        regionIcon = regionIcon.toLegacyLink(overrideName)!!,
        bintu = bintu.toLegacyLink(overrideName)!!,
        socialApi = socialApi.toLegacyLink(overrideName)!!,
        betGamesFaq = betGamesFaq.toLegacyLink(overrideName)!!,
        sourceOfMoney = sourceOfMoney.toLegacyLink(overrideName)!!,
        marketingConsent = marketingConsent.toLegacyLink(overrideName)!!,
        links = links.mapValues { entry -> entry.value.toLegacyLink(overrideName)!! },
        personalData = personalData.toLegacyLink(overrideName)!!,
    )
}

/**
 * The legacy Link is built only from the string getUrl(overrideName) returns. No other property of
 * the domain Link is passed to its constructor.
 */
fun Link.toLegacyLink(overrideName: String?): cz.teldedex.lib.model.Link {
    return cz.teldedex.lib.model.Link(getUrl(overrideName))
}
