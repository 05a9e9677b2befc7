/*
 * Lists each named link the app can configure, pairing it with a default address and deriving a
 * key from the constant name by lowercasing its first letter. Callers turn a string key back into
 * a constant with fromKey, or test it with exists. Both scan every entry and compare against the
 * derived key. Lookup is therefore case-sensitive and never matches on the default address.
 */
package com.selrevan.core.domain.model.configuration.valueObject

/**
 * Defaults come in three shapes: a bare host name without a scheme, a full URL, or a URL template
 * with [:name:] placeholders. Nothing in this enum fills those placeholders in.
 */
enum class StandardLinkType(
    val default: String
) {
    Betting("https://api.bookmaker.example"),
    BaseApi("https://mapi.bookmaker.example/"),
    Live("https://spoon.bookmaker.example"),
    LiveSocket("https://ws.bookmaker.example"),
    ClientInfoSocket("https://ws-client-info.bookmaker.example"),
    Redirect("redirect.bookmaker.example"),
    Spoon("spoon.bookmaker.example"),
    /**
     * Storage has the same default as Betting, so a default value alone cannot tell which entry it
     * came from.
     */
    Storage("https://api.bookmaker.example"),
    MatchStatistics("https://m.bookmaker.example/native/stats-score/stats/"),
    /**
     * This default ends in an empty id= parameter, so it only forms a full address once a value is
     * added after it.
     */
    WebStream("https://content.bookmaker.example/devices/android/pl/custom-video/?id="),
    VirtualSportsBase("vsapi.bookmaker.example"),
    VfLiveAitCloud("vflive.aitcloud.de"),
    VblLiveAitCloud("vbllive.aitcloud.de"),
    LiveAitCloud("live.aitcloud.de"),
    CloudLogging("logging.bookmaker.example"),
    Recommendations("recommendations-api.bookmaker.example"),
    BetBooster("betboosterapi.bookmaker.example"),
    FeaturedEvents("cms-proxy.bookmaker.example"),
    CmsContent("content.bookmaker.example"),
    SportIcon("https://www.bookmaker.example/userdata/mobileapp/icon/sport/[:sportCode:].png"),
    RegionIcon("https://www.bookmaker.example/userdata/mobileapp/icon/regions/[:regionId:].png"),
    FormatSpecificRegionIcon("https://static-content.bookmaker.example/assets/flags/[:iconSubfolder:]/[:regionId:].[:iconAffix:]"),
    Bintu("bintu.nanocosmos.de"),
    SocialApi("social-api.bookmaker.example"),
    CashOutRules("https://content.bookmaker.example/devices/android/all/cash-out/index.html"),
    Chat("http://chat-live.staging.bookmaker.example?newBuild=true"),
    Chat02("https://chat.bookmaker.example/?[:chatRoom:]&token=[:jweToken:]"),
    ForgottenPassword("https://uat-m.bookmaker.example/pl/lostpassword"),
    HomeFooter("https://content.bookmaker.example/devices/android/all/footer-temp/"),
    MyBonuses("https://content.bookmaker.example/app-components/mobile/bonus-queues/staging/#/aktywny?t_info=[:jweToken:]"),
    BonusSerie("https://bonuseria-staging.bookmaker.example/?t_info=[:jweToken:]"),
    BonusSerieSocket("https://retention-game-api.staging.bookmaker.example/public/bonuseria"),
    PayoutInfo("https://roznosci.bookmaker.example/bonusy/pages/wyplaty/"),
    Paywall("https://paywall-staging.bookmaker.example/#/?deposit=[:deposit:]&token=[:jweToken:]&channel=[:channel:]&timestamp=[:currUnixTimeInSec:]"),
    PrivateMessages("https://content.bookmaker.example/app-components/mobile/private-messages/staging/?token=[:jweToken:]"),
    PrivateMessagesSocket("https://private-messages.staging.bookmaker.example"),
    Registration("https://uat-m.bookmaker.example/rejestracja"),
    Statistics("https://statystykitablet.bookmaker.example"),
    NewVerification("https://personal-data-staging.bookmaker.example/weryfikacja-konta?token=[:jweToken:]&channel=[:channel:]&platform_app_build=[:appBuild:]&platform_app_id=[:appId:]"),
    Withdrawals("https://content.bookmaker.example/app-components/mobile/withdrawal/staging/?token=[:jweToken:]&channel=[:channel:]"),
    Twain(""),
    BetGamesFaq("https://betgames-faq-production.bookmaker.example/"),
    SourceOfMoney("https://personal-data.bookmaker.example/zrodlo-srodkow-na-gre?token=[:jweToken:]&channel=[:channel:]&platform_app_build=[:appBuild:]&platform_app_id=[:appId:]"),
    MarketingConsent("https://personal-data.bookmaker.example/zgoda-ofertowa?token=[:jweToken:]&channel=[:channel:]&platform_app_build=[:appBuild:]&platform_app_id=[:appId:]"),
    BetBuilderRegulations("https://www.bookmaker.example/userdata/files/regulaminy/regulamin-bet-builder-pl.pdf"),
    PersonalData("https://personal-data.bookmaker.example?token=[:jweToken:]&channel=[:channel:]&platform_app_build=[:appBuild:]&platform_app_id=[:appId:]");

    // Enum name with its first character lowercased
    val key: String
        get() = name.replaceFirst(name.first(), this.name.first().lowercaseChar())

    companion object {
        // Scans the entries in order and compares each derived key exactly, returning null when
        // none matches. For example, "liveSocket" finds LiveSocket, while "LiveSocket" and
        // "livesocket" both return null.
        fun fromKey(key: String): StandardLinkType? = entries.find { it.key == key }
        // True exactly when fromKey returns a constant, so it costs the same full scan.
        fun exists(key: String): Boolean = fromKey(key) != null
    }
}
