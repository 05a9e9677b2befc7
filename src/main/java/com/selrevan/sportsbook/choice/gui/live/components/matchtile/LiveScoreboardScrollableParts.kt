/*
 * Exposes a Scoreboard's leading parts through a no-argument function call.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard

private class LiveScoreboardScrollableParts(
    private val scoreboard: Scoreboard
) : () -> List<Scoreboard.Part> {

    // All parts except the last two
    override fun invoke(): List<Scoreboard.Part> {
        // With fewer than two parts, the end index clamps to zero, giving an empty list.
        return scoreboard.parts.subList(
            0,
            (scoreboard.parts.size - 2).coerceAtLeast(0)
        )
    }
}
