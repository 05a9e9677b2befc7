/*
 * Maps each selectPrematchDataAll row to the supplied mapper's result by reading 22 columns by
 * position. It uses the same null, boolean and Int rules as the selectByOpptyId reader, and shares
 * the date adapters from queries.database.matchTableAdapter.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlCursor
import kotlinx.datetime.Instant

// Reads a selectPrematchDataAll result row column by column, decoding adapted columns, and passes it to the mapper.
internal class SelectPrematchDataAllCursorMapper(
  private val mapper: (Instant?, Instant?, Long, String, Boolean, String, Int, Long, Long?, Long, String,
      Int, Long, Long, Long?, Long, String, String, Int, String?, String?, Long?) -> Any,
  private val queries: MatchTableQueriesImpl
) : (SqlCursor) -> Any {
  /**
   * Here the dates come first and in the opposite order: column 0 uses dateStartAdapter and column
   * 1 uses dateEndAdapter. A NULL in a column read with !!, such as 2 or 3, throws. A NULL in
   * column 8, 14, 19, 20 or 21 passes through as null.
   */
  override fun invoke(cursor: SqlCursor) = mapper(
    cursor.getLong(0)?.let { queries.database.matchTableAdapter.dateStartAdapter.decode(it) },
    cursor.getLong(1)?.let { queries.database.matchTableAdapter.dateEndAdapter.decode(it) },
    cursor.getLong(2)!!,
    cursor.getString(3)!!,
    cursor.getLong(4)!! == 1L,
    cursor.getString(5)!!,
    cursor.getLong(6)!!.toInt(),
    cursor.getLong(7)!!,
    cursor.getLong(8),
    cursor.getLong(9)!!,
    cursor.getString(10)!!,
    cursor.getLong(11)!!.toInt(),
    cursor.getLong(12)!!,
    cursor.getLong(13)!!,
    cursor.getLong(14),
    cursor.getLong(15)!!,
    cursor.getString(16)!!,
    cursor.getString(17)!!,
    cursor.getLong(18)!!.toInt(),
    cursor.getString(19),
    cursor.getString(20),
    cursor.getLong(21)
  )
}
