/*
 * Writes one match row, passed in as separate constructor values, into a prepared statement's
 * positional parameters 1 through 34, for use as a SQLDelight binder lambda. Long and String
 * values are bound as they are, and Int values are widened to Long. Boolean values become 0 or 1,
 * while Instant and enum-like values go through the column adapters on
 * queries.database.matchTableAdapter. A null value is bound as null without calling an adapter.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant

/**
 * The field list matches the columns of InsertOrReplaceMatchTableBinder, given here as loose
 * values. queries is used only to reach the column adapters.
 */
class InsertOrReplaceBinder(
    private val id: Long?,
    private val leagueId: Long?,
    private val mainOpptyID: Long?,
    private val mainOpptyInfoNumber: Int?,
    private val providerId: Int?,
    private val regionId: Long?,
    private val sportId: Long?,
    private val dateEnd: Instant?,
    private val dateStart: Instant?,
    private val queries: MatchTableQueriesImpl,
    private val displayType: Match.MatchDisplayType,
    private val gameConfig: Int?,
    private val gameIsTop: Int?,
    private val gameOnService: Int?,
    private val gamePartsStartTime: Instant?,
    private val gamePartsStartingMinute: Int?,
    private val gameShowTime: Int?,
    private val gameTimeDisplayType: GameTime.DisplayType?,
    private val gameTimeTimeStamp: Long?,
    private val gameTimeValue: Int?,
    private val isHidden: Boolean,
    private val isLive: Boolean,
    private val marketsCount: Long?,
    private val name: String,
    private val nameAwayTeamName: String,
    private val nameHomeTeamName: String,
    private val partName: String,
    private val streamProviderId: Long?,
    private val streamProviderType: StreamProvider.StreamProviderType?,
    private val streamProviderUrl: String,
    private val trackerGameDataProvider: Long?,
    private val trackerGameSoftnetLivetrackerId: String,
    private val trackerHasBetradarTracker: Boolean?,
    private val trackerRegionCode: String,
    private val betradarId: Long?,
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * Each index must match the placeholder order of the statement's SQL, so adding or reordering
     * a column means shifting every later index by hand.
     */
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindLong(1, id)
        p1.bindLong(2, leagueId)
        p1.bindLong(3, mainOpptyID)
        // bindLong takes a nullable Long, so Int columns are widened with toLong. A null Int stays
        // null through the safe call.
        p1.bindLong(4, mainOpptyInfoNumber?.toLong())
        p1.bindLong(5, providerId?.toLong())
        p1.bindLong(6, regionId)
        p1.bindLong(7, sportId)
        // The let runs the adapter only for a non-null Instant. A null dateEnd binds SQL NULL, and
        // the adapter never sees null.
        p1.bindLong(8, dateEnd?.let { queries.database.matchTableAdapter.dateEndAdapter.encode(it) })
        p1.bindLong(9, dateStart?.let { queries.database.matchTableAdapter.dateStartAdapter.encode(it) })
        // displayType is non-nullable, so the adapter is always called and this column never
        // receives NULL.
        p1.bindString(10, queries.database.matchTableAdapter.displayTypeAdapter.encode(displayType))
        p1.bindLong(11, gameConfig?.toLong())
        p1.bindLong(12, gameIsTop?.toLong())
        p1.bindLong(13, gameOnService?.toLong())
        p1.bindLong(14, gamePartsStartTime?.let { queries.database.matchTableAdapter.gamePartsStartTimeAdapter.encode(it) })
        p1.bindLong(15, gamePartsStartingMinute?.toLong())
        p1.bindLong(16, gameShowTime?.toLong())
        // Nullable enum-like columns are encoded to strings by their adapter. A null value binds
        // NULL.
        p1.bindString(17, gameTimeDisplayType?.let { queries.database.matchTableAdapter.gameTimeDisplayTypeAdapter.encode(it) })
        p1.bindLong(18, gameTimeTimeStamp)
        p1.bindLong(19, gameTimeValue?.toLong())
        // Booleans are stored as 0/1
        p1.bindLong(20, if (isHidden) 1L else 0L)
        p1.bindLong(21, if (isLive) 1L else 0L)
        p1.bindLong(22, marketsCount)
        p1.bindString(23, name)
        p1.bindString(24, nameAwayTeamName)
        p1.bindString(25, nameHomeTeamName)
        p1.bindString(26, partName)
        p1.bindLong(27, streamProviderId)
        p1.bindString(28, streamProviderType?.let { queries.database.matchTableAdapter.streamProviderTypeAdapter.encode(it) })
        p1.bindString(29, streamProviderUrl)
        p1.bindLong(30, trackerGameDataProvider)
        p1.bindString(31, trackerGameSoftnetLivetrackerId)
        // The tracker flag is a nullable Boolean, so true gives 1, false gives 0, and null stays
        // NULL instead of defaulting to 0.
        p1.bindLong(32, trackerHasBetradarTracker ?.let { if (it) 1L else 0L })
        p1.bindString(33, trackerRegionCode)
        // Parameter 34 is the last one, so the statement must have exactly 34 placeholders for
        // every value to land in its column.
        p1.bindLong(34, betradarId)
    }
}
