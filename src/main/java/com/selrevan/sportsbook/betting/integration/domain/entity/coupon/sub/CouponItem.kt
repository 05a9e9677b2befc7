/*
 * Represents one serializable coupon entry that links a selection to its market, an optional event
 * and optional nested sub-items. Its derived flags are computed once, when the item is
 * constructed, and the @Transient ones are left out of serialization. A non-null subItems list
 * marks a custom bet, and its odds are formatted as valid only when it has at least two sub-items.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import com.selrevan.core.domain.tools.formatOdds
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Event
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Market
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Selection
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CouponItem(
    val id: Long,
    val checkedState: CheckedState,
    val selection: Selection,
    val sportCode: String,
    val contestant1Name: String?,
    val contestant2Name: String?,
    val event: Event?,
    val market: Market,
    val subItems: List<CouponItem>? = null
) {
    /**
     * Declared in the body rather than the constructor, so copy(), equals and hashCode ignore it,
     * and it starts empty.
     */
    val collisions: Set<Long> = emptySet()

    init {
        // An empty list is rejected so that only null means "not a custom bet"; passing
        // emptyList() throws.
        if (subItems?.isEmpty() == true) throw IllegalArgumentException("SubItems cannot be empty, use null instead if the item is not CustomBet!")
    }

    @Transient
    val isActive: Boolean = selection.isActive && (event == null || event.isActive) && market.isActive

    @Transient
    val isSpecialType: Boolean = event?.type != null

    @Transient
    val hasInvalidCustomBet: Boolean = isCustomBet() && !hasMinimalSubItems()

    /**
     * Must stay below hasInvalidCustomBet, because properties initialise in declaration order and
     * an earlier read would see false.
     */
    @Transient
    val formattedOdd: String = selection.odd.formatOdds(!hasInvalidCustomBet)

    val isChecked: Boolean = checkedState.checked

    fun isCustomBet() = subItems != null
    private fun hasMinimalSubItems() = (subItems?.size ?: 0) >= 2 // 2 points condition hardcoded

    /**
     * "virtual" matches anywhere in the code, ignoring case, while the e-sport code must match
     * exactly, ignoring case.
     */
    fun isVirtual() = sportCode.contains(VIRTUAL_SPORT_CODE, true)
    fun isESport() = sportCode.equals(E_SPORT_CODE, true)

    fun checkOddChange(timestamp: Instant, changeThreshold: Long): OddChangeType? = selection.getChangeType(timestamp, changeThreshold)

    enum class CheckedState {
        Checked,
        Unchecked,
        Rechecked;

        val checked: Boolean
            get() = this == Checked || this == Rechecked

        companion object {
            /**
             * true maps to Rechecked rather than Checked, though both report checked.
             */
            fun getFromCheckedValue(isChecked: Boolean): CheckedState = when (isChecked) {
                true -> Rechecked
                false -> Unchecked
            }
        }
    }

    companion object {
        private const val VIRTUAL_SPORT_CODE = "virtual"
        private const val E_SPORT_CODE = "e-sport"

        val INITIAL = CouponItem(
            id = -1,
            checkedState = CheckedState.Checked,
            selection = Selection.basicSelection(1.45),
            sportCode = "pilka_nozna",
            contestant1Name = "", contestant2Name = "",
            event = Event.INITIAL, market = Market.INITIAL
        )
    }
}
