/*
 * Singleton callback taking a String and a Boolean; invoke does nothing with either.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBasicLiveFooterPreviewOnStakeChange : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
