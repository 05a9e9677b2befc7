package com.selrevan.sportsbook.betting.ui.betslip.content

import kotlin.jvm.internal.Lambda

/**
 * String-and-flag no-op with the same signature as BetslipMultiwinLiveFooterPreviewOnCopyCountChange.
 */
internal object BetslipMultiwinLiveFooterPreviewOnStakeChange : Function2<String,Boolean,Unit>, Lambda<Unit>(2) {
    override fun invoke(value: String, flag: Boolean) {}
}
