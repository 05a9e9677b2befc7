/*
 * Singleton callback over InputState whose invoke ignores its argument; every call is a no-op.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import com.selrevan.sportsbook.betting.domain.entity.InputState
import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterPreviewOnInputSelect : Function1<InputState,Unit>, Lambda<Unit>(1) {
    override fun invoke(it: InputState) {}
}
