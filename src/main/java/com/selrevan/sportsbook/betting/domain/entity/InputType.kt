/*
 * Lists what an InputState value stands for: three stake kinds or a multiwin count.
 */
package com.selrevan.sportsbook.betting.domain.entity

enum class InputType {
    STAKE,
    STAKE_GROUP,
    STAKE_COMBI,
    MULTIWIN_COUNT
}
