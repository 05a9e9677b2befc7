/*
 * Holds one row of the oppty table, which points to its match through matchId. It has a multi-line
 * toString and an Adapter for converting the state column.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.squareup.sqldelight.ColumnAdapter

/**
 * order is a Long here, while OddTable.order is an Int.
 */
data class OpptyTable(
    val id: Long,
    val idOpptyType: Long?,
    val matchId: Long,
    val aggregateTimestamp: Long?,
    val allowCombinationMask: String,
    val bundles: String?,
    val canBeMain: Boolean,
    val handicap: Double,
    val infoNumber: Int?,
    val isTypeGamer: Boolean,
    val name: String,
    val note: String,
    val opptyName: String,
    val order: Long,
    val state: Oppty.OpptyState
) {
    /**
     * Prints one property per line, after trimMargin strips each leading margin and its |.
     */
    override fun toString(): String = """
  |OpptyTable [
  |  id: $id
  |  idOpptyType: $idOpptyType
  |  matchId: $matchId
  |  aggregateTimestamp: $aggregateTimestamp
  |  allowCombinationMask: $allowCombinationMask
  |  bundles: $bundles
  |  canBeMain: $canBeMain
  |  handicap: $handicap
  |  infoNumber: $infoNumber
  |  isTypeGamer: $isTypeGamer
  |  name: $name
  |  note: $note
  |  opptyName: $opptyName
  |  order: $order
  |  state: $state
  |]
  """.trimMargin()

    /**
     * Only state needs converting. stateAdapter maps Oppty.OpptyState to and from its stored
     * String.
     */
    class Adapter(
        val stateAdapter: ColumnAdapter<Oppty.OpptyState, String>
    )
}
