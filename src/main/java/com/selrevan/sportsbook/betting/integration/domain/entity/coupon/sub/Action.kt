/*
 * Enumerates five coupon actions as plain constants with no behaviour.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

enum class Action {
  CREATE_ECOUPON,
  SHOW_SAFEBET_DIALOG,
  SHARE_COUPON,
  CLEAR_COUPON,
  SHOW_SETTINGS_DIALOG
}
