/*
 * Singleton callback with no parameters whose invoke body is empty.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetslipBasicPrematchFooterPreviewOnBet : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {}
}
