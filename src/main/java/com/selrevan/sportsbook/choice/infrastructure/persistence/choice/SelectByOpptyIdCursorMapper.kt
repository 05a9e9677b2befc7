/*
 * Turns one row of a SQLDelight cursor into whatever the supplied mapper returns, by reading 53
 * columns by position, 0 through 52, and passing them in that same order. Nullable columns are
 * read with ?.let, so a SQL NULL stays null. Columns read with !! throw a NullPointerException if
 * they hold NULL. Adapted columns are decoded through the adapters on
 * queries.database.matchTableAdapter, so a MatchTableQueriesImpl whose database holds those
 * adapters is needed before any row is read. The column order of the query, this argument list and
 * the mapper's parameter list must stay aligned.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.db.SqlCursor
import kotlinx.datetime.Instant

// Reads a selectByOpptyId result row column by column, decoding adapted columns, and passes it to the mapper.
internal class SelectByOpptyIdCursorMapper(
  private val mapper: (Long, Long?, Long?, Int?, Int?, Long?, Long?, Instant?, Instant?, Match.MatchDisplayType,
      Int?, Int?, Int?, Instant?, Int?, Int?, GameTime.DisplayType?, Long?, Int?, Boolean, Boolean, Long?,
      String, String, String, String?, Long?, StreamProvider.StreamProviderType?, String?, Long?, String?, Boolean?,
      String?, Long?, Long, String, Boolean, String, Int, Long, Long?, Long, String, Int, Long, Long, Long?,
      Long, String, String, Int, String?, Long?) -> Any,
  private val queries: MatchTableQueriesImpl
) : (SqlCursor) -> Any {
  /**
   * Booleans are stored as Long, and only exactly 1 counts as true: a value of 1 at column 19
   * gives true, and 0 or 2 gives false. Column 31 yields null, true or false. Int columns are
   * narrowed with toInt, which keeps only the low 32 bits of an out-of-range Long. In this query
   * column 7 is decoded by dateEndAdapter and column 8 by dateStartAdapter. The string at column 9
   * must be non-null before displayTypeAdapter decodes it.
   */
  override fun invoke(cursor: SqlCursor) = mapper(
    cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getLong(2),
      cursor.getLong(3)?.toInt(),
      cursor.getLong(4)?.toInt(),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7)?.let { queries.database.matchTableAdapter.dateEndAdapter.decode(it) },
      cursor.getLong(8)?.let { queries.database.matchTableAdapter.dateStartAdapter.decode(it) },
      queries.database.matchTableAdapter.displayTypeAdapter.decode(cursor.getString(9)!!),
      cursor.getLong(10)?.toInt(),
      cursor.getLong(11)?.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.let { queries.database.matchTableAdapter.gamePartsStartTimeAdapter.decode(it) },
      cursor.getLong(14)?.toInt(),
      cursor.getLong(15)?.toInt(),
      cursor.getString(16)?.let { queries.database.matchTableAdapter.gameTimeDisplayTypeAdapter.decode(it) },
      cursor.getLong(17),
      cursor.getLong(18)?.toInt(),
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21),
      cursor.getString(22)!!,
      cursor.getString(23)!!,
      cursor.getString(24)!!,
      cursor.getString(25),
      cursor.getLong(26),
      cursor.getString(27)?.let { queries.database.matchTableAdapter.streamProviderTypeAdapter.decode(it) },
      cursor.getString(28),
      cursor.getLong(29),
      cursor.getString(30),
      cursor.getLong(31)?.let { it == 1L },
      cursor.getString(32),
      cursor.getLong(33),
    cursor.getLong(34)!!,
    cursor.getString(35)!!,
    cursor.getLong(36)!! == 1L,
    cursor.getString(37)!!,
    cursor.getLong(38)!!.toInt(),
    cursor.getLong(39)!!,
    cursor.getLong(40),
    cursor.getLong(41)!!,
    cursor.getString(42)!!,
    cursor.getLong(43)!!.toInt(),
    cursor.getLong(44)!!,
    cursor.getLong(45)!!,
    cursor.getLong(46),
    cursor.getLong(47)!!,
    cursor.getString(48)!!,
    cursor.getString(49)!!,
    cursor.getLong(50)!!.toInt(),
    cursor.getString(51),
    cursor.getLong(52)
  )
}
