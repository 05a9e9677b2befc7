/*
 * Holds one row of the odd table as an immutable value. It has a multi-line toString and an
 * Adapter that carries the column conversion for the state field.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.squareup.sqldelight.ColumnAdapter

data class OddTable(
    val id: Long,
    val opptyId: Long,
    val groupId: Long?,
    val isHome: Boolean,
    val name: String,
    val nameLong: String,
    val order: Int,
    val state: Odd.OddState,
    val value_: Double,
    val valueLastChange: Long?,
    val valueOldValue: Double?,
    val win: Int?,
) {
    /**
     * trimMargin removes each line's leading whitespace and the | after it, so every property
     * prints on its own indented line.
     */
    override fun toString(): String = """
  |OddTable [
  |  id: $id
  |  opptyId: $opptyId
  |  groupId: $groupId
  |  isHome: $isHome
  |  name: $name
  |  nameLong: $nameLong
  |  order: $order
  |  state: $state
  |  value_: $value_
  |  valueLastChange: $valueLastChange
  |  valueOldValue: $valueOldValue
  |  win: $win
  |]
  """.trimMargin()

    /**
     * Odd.OddState is stored as a String, and stateAdapter converts it both ways.
     */
    class Adapter(val stateAdapter: ColumnAdapter<Odd.OddState, String>,
    )
}
