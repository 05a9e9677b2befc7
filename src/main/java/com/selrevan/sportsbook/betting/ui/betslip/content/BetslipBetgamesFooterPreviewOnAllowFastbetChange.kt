/*
 * Singleton Boolean callback; invoke leaves the flag unused and performs no action.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterPreviewOnAllowFastbetChange : Function1<Boolean,Unit>, Lambda<Unit>(1) {
    override fun invoke(flag: Boolean) {}
}
