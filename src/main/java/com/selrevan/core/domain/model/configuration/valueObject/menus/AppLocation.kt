/*
 * Enumerates app screens a menu entry can open, each paired with a string id, and resolves an id
 * back to its constant through fromId.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
enum class AppLocation(val id: String) {
    BetGames("betGamesPage"),
    ChatGlobal("chatGlobalPage"),
    VSport("vsportPage"),
    Tv("tvPage"),

    LiveCalendar("liveCalendarPage"),
    PopularMatches("popularMatchesPage"),
    SoonMatches("soonMatchesPage"),
    WatchedCoupons("watchedCouponsPage"),

    Paywall("paywall"),
    MyBonuses("myBonuses"),
    Withdrawal("withdrawal"),
    Messages("messages"),
    PersonalData("personalData"),
    ChangePassword("changePassword"),
    RGLimits("RGlimitsPage"),
    MyCoupons("myCouponsPage"),
    MyCardSts("myCartStsPage"),
    ChatHelp("chatHelpPage"),
    AboutApp("updateInfoPage"),
    PrivateMessages("privateMessagesPage"),
    FinancialOperations("myAcountPage"),

    Settings("settingsPage");

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive id match and returns null when none
         * matches, including for a null id; for example, "tvPage" gives Tv, but "TvPage" gives
         * null.
         */
        fun fromId(id: String?): AppLocation? {
            return AppLocation.values().find { it.id == id }
        }
    }
}
