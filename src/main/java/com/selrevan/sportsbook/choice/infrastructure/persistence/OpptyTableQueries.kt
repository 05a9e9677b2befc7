/*
 * Declares the read, write and delete operations on a table of oppty rows that are keyed by id and
 * can be filtered by match id, all inside the Transacter it extends. Each select comes in two
 * forms. One returns OpptyTable rows. The other is generic: it hands each row's fifteen columns,
 * in a fixed order, to a caller-supplied mapper and returns a Query of whatever the mapper builds.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface OpptyTableQueries : Transacter {
  public fun deleteById(id: Long)

  /**
   * Writes one row from separate column values. Here id is nullable, while every select reports it
   * as a non-null Long.
   */
  public fun insertOrReplace(
    id: Long?,
    idOpptyType: Long?,
    matchId: Long,
    aggregateTimestamp: Long?,
    allowCombinationMask: String?,
    bundles: String?,
    canBeMain: Boolean,
    handicap: Double,
    infoNumber: Int?,
    isTypeGamer: Boolean,
    name: String?,
    note: String?,
    opptyName: String?,
    order: Long,
    state: Oppty.OpptyState?,
  )

  public fun insertOrReplaceOpptyTable(opptyTable: OpptyTable)

  public fun selectAll(): Query<OpptyTable>

  /**
   * The mapper's parameters follow the column order, with snake_case names for id_oppty_type and
   * match_id. T is bound to Any, so the mapper cannot return null.
   */
  public fun <T : Any> selectAll(mapper: (
    id: Long,
    id_oppty_type: Long?,
    match_id: Long,
    aggregateTimestamp: Long?,
    allowCombinationMask: String,
    bundles: String?,
    canBeMain: Boolean,
    handicap: Double,
    infoNumber: Int?,
    isTypeGamer: Boolean,
    name: String,
    note: String,
    opptyName: String,
    order: Long,
    state: Oppty.OpptyState,
  ) -> T): Query<T>

  public fun selectById(id: Long): Query<OpptyTable>

  public fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    id_oppty_type: Long?,
    match_id: Long,
    aggregateTimestamp: Long?,
    allowCombinationMask: String,
    bundles: String?,
    canBeMain: Boolean,
    handicap: Double,
    infoNumber: Int?,
    isTypeGamer: Boolean,
    name: String,
    note: String,
    opptyName: String,
    order: Long,
    state: Oppty.OpptyState,
  ) -> T): Query<T>

  /**
   * Returns a Query rather than rows, so a caller can either execute it once or observe it for
   * changes to one match's opptys.
   */
  public fun selectByMatchId(matchId: Long): Query<OpptyTable>

  public fun <T : Any> selectByMatchId(matchId: Long, mapper: (
    id: Long,
    id_oppty_type: Long?,
    match_id: Long,
    aggregateTimestamp: Long?,
    allowCombinationMask: String,
    bundles: String?,
    canBeMain: Boolean,
    handicap: Double,
    infoNumber: Int?,
    isTypeGamer: Boolean,
    name: String,
    note: String,
    opptyName: String,
    order: Long,
    state: Oppty.OpptyState,
  ) -> T): Query<T>
}
