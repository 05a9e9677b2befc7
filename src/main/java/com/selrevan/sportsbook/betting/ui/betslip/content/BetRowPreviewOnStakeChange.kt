/*
 * Singleton callback of a String and Boolean; invoke ignores both, does nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

internal object BetRowPreviewOnStakeChange : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
