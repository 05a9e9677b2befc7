/*
 * Singleton Boolean callback; invoke ignores the flag, changes no state, returns Unit.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetgamesSummaryRowPreviewOnAllowFastbetChange : Function1<Boolean,Unit>, Lambda<Unit>(1) {
    override fun invoke(flag: Boolean) {}
}
