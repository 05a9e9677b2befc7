/*
 * Singleton Boolean callback; invoke disregards the flag and has no side effects.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipMultiwinLiveFooterPreviewOnAcceptOddsChange : Function1<Boolean,Unit>, Lambda<Unit>(1) {
    override fun invoke(flag: Boolean) {}
}
