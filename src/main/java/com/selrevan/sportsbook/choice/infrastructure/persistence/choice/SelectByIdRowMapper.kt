/*
 * Turns the 53 positional values produced by the cursor mappers into a SelectById, casting each
 * one to the type of its constructor slot. It is an object with no state, so one shared instance
 * serves every row of every query. Its argument order and types match what SelectByIdCursorMapper
 * and SelectByIdsCursorMapper pass, so a change to one of them needs the matching change here.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectById
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

internal object SelectByIdRowMapper : FunctionN<SelectById> {
  /**
   * Tells FunctionN callers how many values invoke expects; it must agree with the size check
   * below and with the mappers' column count.
   */
  override val arity: Int
    get() = 53

  override fun invoke(vararg args: Any?): SelectById {
    // A caller passing too few or too many values fails here with a clear message, not later with
    // an index error or a misplaced cast.
    if (args.size != 53) throw IllegalArgumentException("Expected 53 arguments")
    // Non-null Int and Long slots go through Number, so an Int given where a Long is wanted still
    // converts. Nullable slots use a direct cast, which throws ClassCastException if the runtime
    // type differs, for example a Long passed where Int? is expected.
    return SelectById(
    (args[0] as Number).toLong(),		
    args[1] as Long?,		
    args[2] as Long?,		
    args[3] as Int?,		
    args[4] as Int?,		
    args[5] as Long?,		
    args[6] as Long?,		
    args[7] as Instant?,		
    args[8] as Instant?,		
    args[9] as Match.MatchDisplayType,		
    args[10] as Int?,		
    args[11] as Int?,		
    args[12] as Int?,		
    args[13] as Instant?,		
    args[14] as Int?,		
    args[15] as Int?,		
    args[16] as GameTime.DisplayType?,		
    args[17] as Long?,		
    args[18] as Int?,		
    args[19] as Boolean,		
    args[20] as Boolean,		
    args[21] as Long?,		
    args[22] as String,		
    args[23] as String,		
    args[24] as String,		
    args[25] as String?,		
    args[26] as Long?,		
    args[27] as StreamProvider.StreamProviderType?,		
    args[28] as String?,		
    args[29] as Long?,		
    args[30] as String?,		
    args[31] as Boolean?,		
    args[32] as String?,		
    args[33] as Long?,		
    (args[34] as Number).toLong(),		
    args[35] as String,		
    args[36] as Boolean,		
    args[37] as String,		
    (args[38] as Number).toInt(),		
    (args[39] as Number).toLong(),		
    args[40] as Long?,		
    (args[41] as Number).toLong(),		
    args[42] as String,		
    (args[43] as Number).toInt(),		
    (args[44] as Number).toLong(),		
    (args[45] as Number).toLong(),		
    args[46] as Long?,		
    (args[47] as Number).toLong(),		
    args[48] as String,		
    args[49] as String,		
    (args[50] as Number).toInt(),		
    args[51] as String?,		
    args[52] as Long?
    )
  }
}
