/*
 * Holds one oppty of a match with its odds, bundles and flags, and works out whether it is hidden.
 * The state is read from a numeric id, and stopped oppties are also judged by whether they can be
 * main and by the age of their aggregate timestamp.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle
import kotlinx.datetime.Clock

@Suppress("ComplexCondition", "LongParameterList", "PrimaryConstructorParameterComment")
data class Oppty(
    val id: Long,
    val matchId: Long,
    val name: String,
    val opptyName: String,
    val note: String,
    val handicap: Double,
    val state: OpptyState,
    val order: Long,
    val odds: List<Odd> = emptyList(),
    val canBeMain: Boolean = false,
    val infoNumber: Int? = null,
    val bundles: List<OpptyBundle>? = null,
    val aggregateTimestamp: Long? = null,
    val isTypeGamer: Boolean = false,
    val allowCombinationMask: String = DEFAULT_COMBINATION_MASK,
    val idOpptyType: Long? = null,
    val customBetMarketAvailable: Boolean = false,
    val hasParent: Boolean = false
) {

    /**
     * Each state carries the numeric id it is looked up by.
     */
    enum class OpptyState(private val id: Int) {
        INACTIVE(0),
        PLAYING(1),
        STOPPED(2),
        BETSTOPPED(3);

        fun getId(): Int = id

        companion object {
            /**
             * Returns the first entry whose id matches, and INACTIVE for a null or unknown id. For
             * example, getById(7) gives INACTIVE, so that oppty is hidden.
             */
            fun getById(id: Int?): OpptyState = OpptyState.entries.firstOrNull { it.getId() == id } ?: INACTIVE
        }
    }

    companion object {
        const val DEFAULT_COMBINATION_MASK: String = "00000000"
    }

    // A stopped oppty stays visible only if it can be main and its aggregate is at most a minute old (or unknown).
    val isHidden: Boolean
        get() = when (state) {
            // The when has no else branch, so a new state will not compile until it gets a branch
            // here.
            OpptyState.INACTIVE -> true
            OpptyState.PLAYING -> false
            OpptyState.BETSTOPPED -> false
            // The age is compared against 60 000 ms. An aggregate 61 000 ms old is hidden, while
            // one exactly 60 000 ms old stays visible.
            OpptyState.STOPPED -> !canBeMain || (aggregateTimestamp != null && Clock.System.now().toEpochMilliseconds() - aggregateTimestamp > 1000 * 60)
        }
}
