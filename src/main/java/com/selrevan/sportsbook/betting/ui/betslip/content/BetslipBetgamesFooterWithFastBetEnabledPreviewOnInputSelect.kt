/*
 * Singleton one-argument InputState callback; invoke ignores the passed state, so calling it never
 * changes anything.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import com.selrevan.sportsbook.betting.domain.entity.InputState
import kotlin.jvm.internal.Lambda

internal object BetslipBetgamesFooterWithFastBetEnabledPreviewOnInputSelect : Function1<InputState,Unit>, Lambda<Unit>(1) {
    override fun invoke(it: InputState) {}
}
