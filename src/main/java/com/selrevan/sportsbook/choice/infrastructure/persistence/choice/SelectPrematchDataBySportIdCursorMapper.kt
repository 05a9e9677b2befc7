/*
 * Turns the current row of a SqlCursor into whatever value the supplied 22-argument mapper
 * returns. Columns are read by fixed position 0 to 21, so their order must match both the query's
 * select list and the mapper's parameter order. The first two columns are decoded into Instant
 * values through the match table adapters held by impl's database.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlCursor
import kotlinx.datetime.Instant

/**
 * Reads one row of the prematch-by-sport query and passes its 22 columns to [mapper].
 */
internal class SelectPrematchDataBySportIdCursorMapper(
  private val `mapper`: (
    Instant?,
    Instant?,
    Long,
    String,
    Boolean,
    String,
    Int,
    Long,
    Long?,
    Long,
    String,
    Int,
    Long,
    Long,
    Long?,
    Long,
    String,
    String,
    Int,
    String?,
    String?,
    Long?,
  ) -> Any,
  private val `impl`: MatchTableQueriesImpl,
) : (SqlCursor) -> Any {
  /**
   * Each `!!` throws if a required column comes back null, while the nullable columns pass through
   * unchanged. Int columns are read as Long and narrowed with toInt, which keeps only the low 32
   * bits. Only a stored 1 maps to true, so a stored 2 reads as false.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper(
    cursor.getLong(0)?.let { impl.database.matchTableAdapter.dateStartAdapter.decode(it) },
    cursor.getLong(1)?.let { impl.database.matchTableAdapter.dateEndAdapter.decode(it) },
    cursor.getLong(2)!!,
    cursor.getString(3)!!,
    // Booleans are stored as 0/1 integers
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
