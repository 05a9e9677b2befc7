/*
 * Singleton one-argument callback over InputState; invoke discards the received state and does
 * nothing else.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import com.selrevan.sportsbook.betting.domain.entity.InputState
import kotlin.jvm.internal.Lambda

internal object BetgamesSummaryRowPreviewOnInputSelect : Function1<InputState,Unit>, Lambda<Unit>(1) {
    override fun invoke(it: InputState) {}
}
