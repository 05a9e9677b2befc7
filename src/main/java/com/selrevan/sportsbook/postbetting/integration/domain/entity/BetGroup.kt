/*
 * Groups odds under a name and an odds value, and folds the states of those odds into a single
 * state for the whole group.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

/**
 * Группа
 */

data class BetGroup(
    val name: String,
    val oddsValue: Double,
    val odds: List<Odd>
) {
    /**
     * Two fixed sample groups with the same odds list, differing only in name and value.
     */
    companion object {
        val GROUP_A = BetGroup(
            "A", 32.12, listOf(
                Odd.LOSING_STATE, Odd.WINNING_STATE, Odd.WINNING_STATE
            )
        )
        val GROUP_B = BetGroup(
            "B", 24.12, listOf(
                Odd.LOSING_STATE, Odd.WINNING_STATE, Odd.WINNING_STATE
            )
        )
    }

    //Need return group State
    val groupState: Odd.State get() {
        var state = Odd.State.WINNING
        var calcelledCount = 0
        var activeCount = 0
        // forEach is inline, so the returns below exit the getter at the first NON_WINNING or
        // PAY_BACK odd in list order, whatever follows it.
        odds.forEach { current ->
            if (current.state == Odd.State.CANCELLED) calcelledCount++
            if (current.state == Odd.State.ACTIVE) activeCount++
            if (current.state == Odd.State.UNRESOLVED) {
                state = Odd.State.UNRESOLVED
            }
            if (current.state == Odd.State.NON_WINNING) return Odd.State.NON_WINNING
            if (current.state == Odd.State.PAY_BACK) return Odd.State.PAY_BACK
        }
        // All cancelled or all active overrides the other cases, and an empty list counts as all
        // cancelled. Otherwise the result is UNRESOLVED if any odd was unresolved, else WINNING;
        // for example, WINNING plus CANCELLED gives WINNING.
        if (calcelledCount == odds.size) state = Odd.State.CANCELLED
        else if (activeCount == odds.size) state = Odd.State.ACTIVE
        return state
    }

}
