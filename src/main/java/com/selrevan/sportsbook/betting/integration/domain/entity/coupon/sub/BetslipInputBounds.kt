/*
 * Holds an inclusive integer range and clamps input into it, with preset ranges for stake and copy
 * count.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

data class BetslipInputBounds(
    val min: Int,
    val max: Int
) {

  /**
   * coerceIn throws when min exceeds max; for example DEFAULT_STAKE turns 600000 into 500000 and
   * -5 into 0.
   */
  fun coerceInBounds(value: Int): Int {
    return value.coerceIn(min, max)
  }

  companion object {
    val DEFAULT_STAKE = BetslipInputBounds(0, 500000)
    val DEFAULT_MULTIWIN_COPY_COUNT =
      BetslipInputBounds(1, 100)

    /**
     * Function that will limit the amount to the given bounds
     */
    fun Int.coerceInBounds(betslipInputBounds: BetslipInputBounds): Int {
      return betslipInputBounds.coerceInBounds(this)
    }
  }
}
