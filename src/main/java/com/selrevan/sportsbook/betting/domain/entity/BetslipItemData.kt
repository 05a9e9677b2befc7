/*
 * Holds the display data for one betslip entry as preformatted strings and flags, and exposes it
 * as a LazyItem keyed by its id. Nested sub-items sit in an immutable list that is empty by
 * default.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.LazyItem
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.SpecialEvent

import dev.icerock.moko.resources.desc.StringDesc

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A new entry defaults to active, clickable and checkable, but unchecked and not live. Optional
 * fields such as date, score, arrow and note stay null unless set.
 */
data class BetslipItemData(
    val id: Long,
    val state: BetslipItemState = BetslipItemState.Active,
    val clickable: Boolean = true,
    val checkable: Boolean = true,
    val checked: Boolean = false,
    val live: Boolean = false,
    val competitionName: String,
    val outcomeName: StringDesc,
    val marketName: String,
    val date: String? = null,
    val odd: String,
    val score: String? = null,
    val arrow: OddChangeType? = null,
    val specialOffer: SpecialEvent? = null,
    val sportCode: String,
    val note: String? = null,
    val subItems: ImmutableList<BetslipSubItem> = persistentListOf()
) : LazyItem {
    /**
     * The key depends only on id, so two entries with the same id share a key even when their
     * contents differ.
     */
    override val key: String = "BetslipItemData: $id"
}
