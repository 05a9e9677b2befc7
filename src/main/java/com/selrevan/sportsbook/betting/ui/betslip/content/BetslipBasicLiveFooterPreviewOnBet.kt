/*
 * Singleton zero-argument callback; calling invoke has no effect and returns Unit.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBasicLiveFooterPreviewOnBet : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {}
}
