/*
 * Supplies the default 22-argument row function that builds a SelectPrematchDataBySportId. It can
 * be passed to the cursor mapper as its mapper, which makes that mapper's Any result this type.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectPrematchDataBySportId
import kotlin.jvm.functions.Function22
import kotlinx.datetime.Instant

/**
 * Default row mapper that builds a [SelectPrematchDataBySportId] from the decoded columns.
 */
internal object SelectPrematchDataBySportIdRowFactory : Function22<Instant?, Instant?, Long, String, Boolean, String, Int, Long, Long?, Long, String, Int, Long, Long, Long?, Long, String, String, Int, String?, String?, Long?, SelectPrematchDataBySportId> {
  /**
   * Arguments are forwarded by position with no conversion, so this order must match the
   * constructor's parameter order. The trailing underscores only keep repeated column names
   * distinct, and the nullable parameters stay nullable in the built object.
   */
  override fun invoke(
    dateStart: Instant?,
    dateEnd: Instant?,
    id: Long,
    code: String,
    active: Boolean,
    name: String,
    rank: Int,
    sortOrder: Long,
    parentId: Long?,
    weight: Long,
    name_: String,
    rank_: Int,
    amount: Long,
    total: Long,
    extra: Long?,
    extra_: Long,
    code_: String,
    name__: String,
    rank__: Int,
    label: String?,
    label_: String?,
    last: Long?,
  ): SelectPrematchDataBySportId = SelectPrematchDataBySportId(
      dateStart,
      dateEnd,
      id,
      code,
      active,
      name,
      rank,
      sortOrder,
      parentId,
      weight,
      name_,
      rank_,
      amount,
      total,
      extra,
      extra_,
      code_,
      name__,
      rank__,
      label,
      label_,
      last
    )
}
