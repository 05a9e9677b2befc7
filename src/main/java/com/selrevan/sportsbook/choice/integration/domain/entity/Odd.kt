/*
 * A serializable odd pairs a price, held as OddValue, with an activity state, and computes its
 * display flags and label once, at construction. Some flags compare the state and the numeric
 * price, while isHidden and isLocked defer to OddValue's own flags.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue
import kotlinx.serialization.Serializable

@Serializable
data class Odd(
    val id: Long,
    val opptyId: Long,
    val groupId: Long?,
    val name: String,
    val nameLong: String,
    val value: OddValue,
    val order: Int,
    val state: OddState,
    val isHome: Boolean = false,
    val win: Int? = null,
    val handicap: String? = null,
) {
    enum class OddState(val id: Int) {

        INACTIVE(0),
        ACTIVE(1),
        LOCK(2);

        companion object {

            /**
             * Unknown or null ids fall back to INACTIVE, so getById(5) returns INACTIVE.
             */
            fun getById(id: Int?): OddState {
                val state = entries.firstOrNull { it.id == id }

                return state ?: INACTIVE
            }
        }
    }

    /**
     * Only a win of exactly 1 counts; null or any other number gives false.
     */
    val isWin = win == 1
    val isHide = state != OddState.ACTIVE || this.value.value == 0.0
    val isLock = state != OddState.ACTIVE || this.value.value <= 1
    val isDisabled = isLock || isHide || this.value.value <= 1
    /**
     * True when the odd is disabled while its price exceeds 1, for example LOCK with 1.91.
     */
    val isLoading = (isDisabled && this.value.value > 1) || (!isDisabled && this.value.value <= 1)
    val isHidden = state != OddState.ACTIVE || this.value.isHidden
    val isLocked = state != OddState.ACTIVE || this.value.isLocked

    /**
     * With nameLong "", name "1" and handicap "-1.5" this yields "1 -1.5"; a null handicap adds
     * nothing.
     */
    val nameShow: String = (nameLong.ifEmpty { name }).plus(handicap?.let { " $it" } ?: "")

    companion object {

        // ACTIVE with 1.91 leaves every flag above false.
        val PREVIEW = Odd(
            id = 1L,
            opptyId = 1L,
            groupId = 1L,
            name = "1",
            nameLong = "1",
            value = OddValue(
                value = 1.91,
                oldValue = null,
                lastChange = null,
            ),
            order = 6,
            state = OddState.ACTIVE,
        )
    }
}
