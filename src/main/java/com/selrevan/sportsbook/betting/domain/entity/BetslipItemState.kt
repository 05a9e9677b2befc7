/*
 * Models an entry's status as Active, Invalid with a formatted message, Inactive with a string
 * resource, or both at once.
 */
package com.selrevan.sportsbook.betting.domain.entity

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc

sealed interface BetslipItemState {
    data object Active : BetslipItemState

    sealed interface Invalid : BetslipItemState {
        val invalidText: StringDesc
        class Impl(override val invalidText: StringDesc) : Invalid
    }

    sealed interface Inactive : BetslipItemState {
        val inactiveText: StringResource
        class Impl(override val inactiveText: StringResource) : Inactive
    }

    /**
     * Implements both Inactive and Invalid, so a type check for either interface matches it.
     */
    data class InactiveAndInvalid(
        override val inactiveText: StringResource,
        override val invalidText: StringDesc
    ) : BetslipItemState, Inactive, Invalid
}
