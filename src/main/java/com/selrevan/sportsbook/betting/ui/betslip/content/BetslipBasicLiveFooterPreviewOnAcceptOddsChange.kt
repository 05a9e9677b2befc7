/*
 * Singleton Boolean callback whose invoke ignores its flag and has no effect.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBasicLiveFooterPreviewOnAcceptOddsChange : Function1<Boolean,Unit>, Lambda<Unit>(1) {
    override fun invoke(flag: Boolean) {}
}
