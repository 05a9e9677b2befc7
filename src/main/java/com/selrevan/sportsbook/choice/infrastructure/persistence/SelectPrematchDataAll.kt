/*
 * Holds one flat record of 22 values; as a data class, its equality, hashCode and copy use every
 * property.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import kotlinx.datetime.Instant

/**
 * Names that differ only by trailing underscores are distinct properties, and only the seven
 * nullable ones may hold null.
 */
data class SelectPrematchDataAll(
    val dateStart: Instant?,
    val dateEnd: Instant?,
    val id: Long,
    val code: String,
    val isEsport: Boolean,
    val name: String,
    val order: Int,
    val id_: Long,
    val leagueId: Long?,
    val regionId: Long,
    val name_: String,
    val order_: Int,
    val sportId: Long,
    val id__: Long,
    val idOppty: Long?,
    val sportId_: Long,
    val code_: String,
    val name__: String,
    val order__: Int,
    val sportName: String?,
    val code__: String?,
    val id___: Long?,
) {
    /**
     * trimMargin strips each line up to its '|' and drops the blank first and last lines, so id 5
     * prints as '  id: 5' and null values print as null.
     */
    override fun toString(): String = """
  |SelectPrematchDataAll [
  |  dateStart: $dateStart
  |  dateEnd: $dateEnd
  |  id: $id
  |  code: $code
  |  isEsport: $isEsport
  |  name: $name
  |  order: $order
  |  id_: $id_
  |  leagueId: $leagueId
  |  regionId: $regionId
  |  name_: $name_
  |  order_: $order_
  |  sportId: $sportId
  |  id__: $id__
  |  idOppty: $idOppty
  |  sportId_: $sportId_
  |  code_: $code_
  |  name__: $name__
  |  order__: $order__
  |  sportName: $sportName
  |  code__: $code__
  |  id___: $id___
  |]
  """.trimMargin()
}
