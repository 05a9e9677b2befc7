package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

/**
 * Same signature and empty body as BetslipMultiwinLiveFooterPreviewOnStakeChange; behaviour is identical.
 */
internal object BetslipMultiwinLiveFooterPreviewOnCopyCountChange : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
