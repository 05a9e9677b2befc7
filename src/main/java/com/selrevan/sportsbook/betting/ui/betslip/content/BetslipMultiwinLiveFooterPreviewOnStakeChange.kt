package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

/**
 * String-and-flag no-op sharing the same signature as the next object.
 */
internal object BetslipMultiwinLiveFooterPreviewLambda2 : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
