/*
 * Singleton callback without parameters; its invoke body is empty, so calls do nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterWithFastBetEnabledPreviewOnBet : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {}
}
