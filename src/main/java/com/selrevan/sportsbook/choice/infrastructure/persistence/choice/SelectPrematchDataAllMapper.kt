package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectPrematchDataAll
import kotlinx.datetime.Instant

/**
 * Implements the function type directly, so this object can be passed as the mapper that
 * SelectPrematchDataAllCursorMapper expects.
 */
object SelectPrematchDataAllMapper : (Instant?, Instant?, Long, String, Boolean, String, Int, Long, Long?, Long, String, Int, Long, Long, Long?, Long, String, String, Int, String?, String?, Long?) -> SelectPrematchDataAll {
  /**
   * Values are forwarded by position, so this order must stay identical to SelectPrematchDataAll's
   * constructor.
   */
  override fun invoke(
    p1: Instant?,
    p2: Instant?,
    p3: Long,
    code: String,
    p5: Boolean,
    name: String,
    p7: Int,
    p8: Long,
    p9: Long?,
    p10: Long,
    name_: String,
    p12: Int,
    p13: Long,
    p14: Long,
    p15: Long?,
    p16: Long,
    code_: String,
    name__: String,
    p19: Int,
    p20: String?,
    p21: String?,
    p22: Long?
  ): SelectPrematchDataAll = SelectPrematchDataAll(
    p1,
    p2,
    p3,
    code,
    p5,
    name,
    p7,
    p8,
    p9,
    p10,
    name_,
    p12,
    p13,
    p14,
    p15,
    p16,
    code_,
    name__,
    p19,
    p20,
    p21,
    p22
  )
}
