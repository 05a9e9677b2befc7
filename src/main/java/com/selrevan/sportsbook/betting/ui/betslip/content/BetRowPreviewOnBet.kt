/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetRowPreviewOnBet : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {}
}
