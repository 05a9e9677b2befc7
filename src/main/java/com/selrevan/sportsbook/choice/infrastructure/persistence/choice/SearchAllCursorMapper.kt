/*
 * Turns the current row of a SQLDelight cursor over the searchAll query into a single call on a
 * caller-supplied function. Any function whose parameter list matches can be plugged in, such as
 * SearchAllRowMapper. The class holds two values: the mapper lambda and the generated query
 * object. The query object's database supplies the matchTable column adapters used to rebuild time
 * and enum values. The caller must advance the cursor to a row before each invoke, because invoke
 * only reads the row the cursor is on. The mapper's result comes back typed as Any, so callers
 * cast it to the type their mapper builds.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.db.SqlCursor
import kotlinx.datetime.Instant

/** Reads one row of the searchAll query and passes its 53 columns to [mapper]. */
internal class SearchAllCursorMapper(
    private val mapper: (
        id: Long,
        tournamentId: Long?,
        eventId: Long?,
        homeScore: Int?,
        awayScore: Int?,
        version: Long?,
        revision: Long?,
        dateEnd: Instant?,
        dateStart: Instant?,
        displayType: Match.MatchDisplayType,
        periodNumber: Int?,
        setNumber: Int?,
        gameNumber: Int?,
        gamePartsStartTime: Instant?,
        sortOrder: Int?,
        priority: Int?,
        gameTimeDisplayType: GameTime.DisplayType?,
        gameTime: Long?,
        gameTimeOffset: Int?,
        isLive: Boolean,
        isFinished: Boolean,
        streamId: Long?,
        name: String,
        nameAwayTeamName: String,
        nameHomeTeamName: String,
        description: String?,
        streamOrder: Long?,
        streamProviderType: StreamProvider.StreamProviderType?,
        streamUrl: String?,
        streamDuration: Long?,
        streamLabel: String?,
        streamEnabled: Boolean?,
        streamExtra: String?,
        streamExtraId: Long?,
        status: Long,
        code: String,
        isVisible: Boolean,
        eventName: String,
        eventCount: Int,
        eventOrder: Long,
        marketId: Long?,
        marketCount: Long,
        marketName: String,
        marketOrder: Int,
        oddsCount: Long,
        oddsOrder: Long,
        oddsId: Long?,
        betCount: Long,
        betCode: String,
        betName: String,
        betOrder: Int,
        betNote: String?,
        betId: Long?
    ) -> Any,
    private val queries: MatchTableQueriesImpl
) : Function1<SqlCursor, Any> {
    // Columns are read strictly by index, so read k must match the k-th selected column and the
    // k-th mapper parameter. If the query's column order changes without these reads shifting too,
    // values silently land in the wrong parameters. Reads ending in !! throw NullPointerException
    // when the column is NULL. Flags stored as integers become true only for exactly 1L, so 0 and
    // 2 both give false, while a NULL in column 31 stays null. Int parameters narrow the Long with
    // toInt, which keeps only the low 32 bits. Times and enums are decoded by the matchTable
    // adapters, which are skipped when the column is NULL.
    override fun invoke(cursor: SqlCursor): Any = mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1),
        cursor.getLong(2),
        cursor.getLong(3)?.toInt(),
        cursor.getLong(4)?.toInt(),
        cursor.getLong(5),
        cursor.getLong(6),
        cursor.getLong(7)?.let { queries.database.matchTableAdapter.dateEndAdapter.decode(it) },
        cursor.getLong(8)?.let { queries.database.matchTableAdapter.dateStartAdapter.decode(it) },
        queries.database.
        matchTableAdapter.displayTypeAdapter.decode(cursor.getString(9)!!),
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
        cursor.getLong(26)?.toLong(),
        cursor.getString(27)?.let { queries.database.matchTableAdapter.streamProviderTypeAdapter.decode(it) },
        cursor.getString(28),
        cursor.getLong(29),
        cursor.getString(30),
        cursor.getLong(31)?.let { it == 1L },
        cursor.getString(32),
        cursor.getLong(33)?.toLong(),
        cursor.getLong(34)!!.toLong(),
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
