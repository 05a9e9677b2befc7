/*
 * Builds SelectPrematchDataAll values from the 22 positional values of a selectPrematchDataAll
 * row. Its function type is exactly the mapper parameter type of
 * SelectPrematchDataAllCursorMapper.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectPrematchDataAll
import kotlinx.datetime.Instant

/**
 * Being an object, it is a single stateless instance that can be reused for every row.
 */
object SelectPrematchDataAllMapper : (Instant?, Instant?, Long, String, Boolean, String, Int, Long, Long?, Long, String, Int, Long, Long, Long?, Long, String, String, Int, String?, String?, Long?) -> SelectPrematchDataAll {
  /**
   * Arguments are forwarded positionally. Reordering these parameters or the constructor's would
   * silently swap same-typed values such as id and id_.
   */
  override fun invoke(
    dateStart: Instant?,
    dateEnd: Instant?,
    id: Long,
    code: String,
    isEsport: Boolean,
    name: String,
    order: Int,
    id_: Long,
    leagueId: Long?,
    regionId: Long,
    name_: String,
    order_: Int,
    sportId: Long,
    id__: Long,
    idOppty: Long?,
    sportId_: Long,
    code_: String,
    name__: String,
    order__: Int,
    sportName: String?,
    code__: String?,
    id___: Long?
  ): SelectPrematchDataAll = SelectPrematchDataAll(
    dateStart,
    dateEnd,
    id,
    code,
    isEsport,
    name,
    order,
    id_,
    leagueId,
    regionId,
    name_,
    order_,
    sportId,
    id__,
    idOppty,
    sportId_,
    code_,
    name__,
    order__,
    sportName,
    code__,
    id___
  )
}
