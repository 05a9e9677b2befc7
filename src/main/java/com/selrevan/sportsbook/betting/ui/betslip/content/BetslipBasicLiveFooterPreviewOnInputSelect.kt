/*
 * Singleton callback accepting an InputState; invoke drops the argument, so calling it changes
 * nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import com.selrevan.sportsbook.betting.domain.entity.InputState
import kotlin.jvm.internal.Lambda

internal object BetslipBasicLiveFooterPreviewOnInputSelect : Function1<InputState,Unit>, Lambda<Unit>(1) {
    override fun invoke(it: InputState) {}
}
