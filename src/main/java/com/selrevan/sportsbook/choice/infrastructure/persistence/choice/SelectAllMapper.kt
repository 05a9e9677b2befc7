package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectAll
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

import kotlinx.datetime.Instant

@Suppress("ktlint")
internal object SelectAllMapper : Lambda<Any?>(53), FunctionN<Any?> {
  /**
   * The typed form copies its arguments unchanged into SelectAll. Parameter nullability follows
   * the columns, so non-null fields like id, code and name___ can only be filled from non-null
   * slots.
   */
  operator fun invoke(
    id: Long,
    column1: Long?,
    column2: Long?,
    column3: Int?,
    column4: Int?,
    column5: Long?,
    column6: Long?,
    dateEnd: Instant?,
    dateStart: Instant?,
    displayType: Match.MatchDisplayType,
    column10: Int?,
    column11: Int?,
    column12: Int?,
    gamePartsStartTime: Instant?,
    column14: Int?,
    column15: Int?,
    gameTimeDisplayType: GameTime.DisplayType?,
    column17: Long?,
    column18: Int?,
    column19: Boolean,
    column20: Boolean,
    column21: Long?,
    name: String,
    nameAwayTeamName: String,
    nameHomeTeamName: String,
    column25: String?,
    column26: Long?,
    streamProviderType: StreamProvider.StreamProviderType?,
    column28: String?,
    column29: Long?,
    column30: String?,
    column31: Boolean?,
    column32: String?,
    column33: Long?,
    column34: Long,
    code: String,
    column36: Boolean,
    name_: String,
    column38: Int,
    column39: Long,
    column40: Long?,
    column41: Long,
    name__: String,
    column43: Int,
    column44: Long,
    column45: Long,
    column46: Long?,
    column47: Long,
    code_: String,
    name___: String,
    column50: Int,
    column51: String?,
    column52: Long?,
  ): SelectAll = SelectAll(
    id,
    column1,
    column2,
    column3,
    column4,
    column5,
    column6,
    dateEnd,
    dateStart,
    displayType,
    column10,
    column11,
    column12,
    gamePartsStartTime,
    column14,
    column15,
    gameTimeDisplayType,
    column17,
    column18,
    column19,
    column20,
    column21,
    name,
    nameAwayTeamName,
    nameHomeTeamName,
    column25,
    column26,
    streamProviderType,
    column28,
    column29,
    column30,
    column31,
    column32,
    column33,
    column34,
    code,
    column36,
    name_,
    column38,
    column39,
    column40,
    column41,
    name__,
    column43,
    column44,
    column45,
    column46,
    column47,
    code_,
    name___,
    column50,
    column51,
    column52,
  )

  /**
   * Reached through FunctionN, typically with an array built from a database cursor.
   */
  override fun invoke(vararg args: Any?): SelectAll {
    // Checks the length before any slot is read. An array of 54 or 52 values throws
    // IllegalArgumentException with the message "Expected 53 arguments".
    require(args.size == 53) { "Expected 53 arguments" }
    // Casts throw on a mismatched runtime type, and on null when the target is non-null, as in
    // args[34] as Long. Nullable targets such as args[31] as Boolean? accept null. Int slots need
    // a boxed Int: a Long in slot 38 fails the cast even if its value is small.
    return invoke(
      args[0] as Long,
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
      args[34] as Long,
      args[35] as String,
      args[36] as Boolean,
      args[37] as String,
      args[38] as Int,
      args[39] as Long,
      args[40] as Long?,
      args[41] as Long,
      args[42] as String,
      args[43] as Int,
      args[44] as Long,
      args[45] as Long,
      args[46] as Long?,
      args[47] as Long,
      args[48] as String,
      args[49] as String,
      args[50] as Int,
      args[51] as String?,
      args[52] as Long?,
    )
  }
}
