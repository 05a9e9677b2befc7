package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.safebet

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon

data class SafeBetValidation(
    val maxItemOddsValid: Boolean,
    val totalOddsValid: Boolean,
    val maxStakeValid: Boolean
) {
  /**
   * True only when all three checks pass; fixed at construction.
   */
  fun isValid() = maxItemOddsValid && totalOddsValid && maxStakeValid

  companion object {
    fun getSafeBetValidation(coupon: Coupon): SafeBetValidation = with(coupon) {
      // No item may have odds above 2.0, total odds must exceed 175.0 and the stake may be at most 250.0
      val maxItemOddsValid = items.none {it.selection.odd > 2.0}
      val totalOddsValid = calcTotalOdd() > 175.0
      val maxStakeValid = stake <= 250.0

      return SafeBetValidation(
        maxItemOddsValid = maxItemOddsValid,
        totalOddsValid = totalOddsValid,
        maxStakeValid = maxStakeValid
      )

    }
  }
}
