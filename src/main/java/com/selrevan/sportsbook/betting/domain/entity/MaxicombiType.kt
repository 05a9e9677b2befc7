package com.selrevan.sportsbook.betting.domain.entity

/**
 * Used in [com.selrevan.sportsbook.betting.domain.entity.KeyboardLayout.Maxicombi] it serves us to be able to display info according to group or combi mode.
 */
enum class MaxicombiType {
    /**
     * Picks whether the Maxicombi layout shows group or combi info.
     */
    GROUP,
    COMBI
}
