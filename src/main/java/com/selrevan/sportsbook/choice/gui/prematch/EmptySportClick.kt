/*
 * A singleton Sport callback that ignores its argument and does nothing.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

internal object EmptySportClick : (Sport) -> Unit {
    override fun invoke(it: Sport) = Unit
}
