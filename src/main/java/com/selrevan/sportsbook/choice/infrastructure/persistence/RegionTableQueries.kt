/*
 * Declares operations on the region table: delete by id, insert-or-replace from separate columns
 * or from a whole RegionTable, and select all rows or one id, either as RegionTable or through a
 * mapper.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface RegionTableQueries : Transacter {
  public fun deleteById(id: Long)

  public fun insertOrReplace(
    id: Long?,
    idOppty: Long?,
    sportId: Long,
    code: String,
    name: String,
    `order`: Int,
    sportName: String?,
  )

  public fun insertOrReplaceRegionTable(regionTable: RegionTable)

  public fun selectAll(): Query<RegionTable>

  /**
   * The mapper receives the seven columns in RegionTable's field order, with idOppty named
   * id_oppty. T must be non-null.
   */
  public fun <T : Any> selectAll(mapper: (
    id: Long,
    id_oppty: Long?,
    sportId: Long,
    code: String,
    name: String,
    `order`: Int,
    sportName: String?,
  ) -> T): Query<T>

  public fun selectById(id: Long): Query<RegionTable>

  public fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    id_oppty: Long?,
    sportId: Long,
    code: String,
    name: String,
    `order`: Int,
    sportName: String?,
  ) -> T): Query<T>
}
