/*
 * Singleton InputState callback; invoke has an empty body, so any state passed is ignored.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import com.selrevan.sportsbook.betting.domain.entity.InputState
import kotlin.jvm.internal.Lambda

internal object BetslipBasicPrematchFooterPreviewOnInputSelect : Function1<InputState,Unit>, Lambda<Unit>(1) {
    override fun invoke(it: InputState) {}
}
