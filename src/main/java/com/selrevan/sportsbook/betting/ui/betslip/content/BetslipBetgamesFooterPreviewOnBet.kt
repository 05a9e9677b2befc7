/*
 * Singleton no-argument callback; invoke performs no action and returns Unit.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterPreviewOnBet : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {}
}
