/*
 * Holds one flat record with the same 22 property names and types as SelectPrematchDataAll, but as
 * a separate type its instances never equal that class's.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import kotlinx.datetime.Instant

/**
 * All 22 values must be passed at construction, since none has a default; nullable ones such as
 * leagueId and idOppty accept null.
 */
data class SelectPrematchDataBySportId(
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
     * Prints the class name as a header, then one indented 'name: value' line per property in
     * declaration order, after trimMargin removes each margin through its '|'.
     */
    override fun toString(): String = """
  |SelectPrematchDataBySportId [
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
