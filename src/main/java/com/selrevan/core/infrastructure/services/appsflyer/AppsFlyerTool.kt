/*
 * Declares the contract for attribution tracking: recording sign-up, sign-in, deposit, withdrawal
 * and bet events, deep-link setup, and reading the tracker's own identifier.
 */
package com.selrevan.core.infrastructure.services.appsflyer

interface AppsFlyerTool {
    /**
     * Each entry carries a fixed page-name string; the fast-bet variant is the normal one plus a
     * suffix.
     */
    enum class AppPageName(val pageName: String) {
        Normal("tv_podglad_tworzenia_nowego_kuponu"),
        FastBet("tv_podglad_tworzenia_nowego_kuponu_fast_bet"),
    }

    fun setUserId()

    fun firstAppLaunch()
    fun logStartedSignUp()
    fun logCompleteSignUp()
    fun initDeepLink()
    fun logSuccessfulWithdrawal()
    fun logFirstTimeDeposit(depositAmount: Float)
    fun logSuccessfulDeposit(depositAmount: Float, isFirstTimeDeposit: Boolean)
    fun logCompleteSignIn()
    fun succesfullBet(
        isLive: Boolean,
        numberOfEvents: Int,
        totalOdds: Float,
        typesOfSport: List<String>,
        stake: Float,
        betMethod: Int,
        deeplinkURL: String?
    )
    fun getAppsFlyerId(): String
}
