/*
 * Singleton callback of String and Boolean; every invoke call ignores both and returns.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterPreviewOnStakeChange : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
