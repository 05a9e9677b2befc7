/*
 * Turns one row of the selectById result into a T by reading every column by its fixed position
 * and passing all 53 values, in column order, to a FunctionN such as SelectByIdRowMapper, whose
 * casts expect exactly these types. Adapters are looked up through impl.database.matchTableAdapter
 * on each call, so the database and its adapters must exist before any row is read. Column
 * positions here must stay in step with the query and with the casts in the row mapper, or values
 * land in the wrong slot.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/** Reads the 53 columns of a selectById row and hands them to [mapper], decoding adapted columns. */
internal class SelectByIdCursorMapper<T>(
  private val mapper: FunctionN<T>,
  private val impl: MatchTableQueriesImpl
) : Function1<SqlCursor, T> {
  /**
   * Columns read with !! throw NullPointerException if the row holds NULL there, while nullable
   * columns pass null through and skip their adapter. Integer flags become Boolean by comparing
   * with 1L, so 0 and 2 both give false. toInt() narrows a 64-bit value without a check, so
   * 4294967297 would arrive as 1.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(		
    cursor.getLong(0)!!,
    cursor.getLong(1),
    cursor.getLong(2),
    cursor.getLong(3)?.toInt(),
    cursor.getLong(4)?.toInt(),
    cursor.getLong(5),
    cursor.getLong(6),
    cursor.getLong(7)?.let { impl.database.matchTableAdapter.dateEndAdapter.decode(it) },
    cursor.getLong(8)?.let { impl.database.matchTableAdapter.dateStartAdapter.decode(it) },
    impl.database.matchTableAdapter.displayTypeAdapter.decode(cursor.getString(9)!!),
    cursor.getLong(10)?.toInt(),
    cursor.getLong(11)?.toInt(),
    cursor.getLong(12)?.toInt(),
    cursor.getLong(13)?.let { impl.database.matchTableAdapter.gamePartsStartTimeAdapter.decode(it) },
    cursor.getLong(14)?.toInt(),
    cursor.getLong(15)?.toInt(),
    cursor.getString(16)?.let { impl.database.matchTableAdapter.gameTimeDisplayTypeAdapter.decode(it) },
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
    cursor.getString(27)?.let { impl.database.matchTableAdapter.streamProviderTypeAdapter.decode(it) },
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
