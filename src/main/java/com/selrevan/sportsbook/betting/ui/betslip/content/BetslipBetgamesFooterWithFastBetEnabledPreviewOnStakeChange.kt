/*
 * Singleton String-and-Boolean callback; invoke ignores both arguments and returns Unit without
 * side effects.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterWithFastBetEnabledPreviewOnStakeChange : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
