/*
 * Singleton Boolean callback; invoke ignores whichever flag it receives and returns Unit
 * immediately.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterWithFastBetEnabledPreviewOnAllowFastbetChange : Function1<Boolean,Unit>, Lambda<Unit>(1) {
    override fun invoke(flag: Boolean) {}
}
