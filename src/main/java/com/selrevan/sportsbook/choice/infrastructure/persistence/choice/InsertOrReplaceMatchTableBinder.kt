/*
 * Binds all 34 columns of a MatchTable row into a prepared statement's positional parameters, for
 * use as a SQLDelight binder lambda. It follows the same index order and type conversions as
 * InsertOrReplaceBinder, but reads the values from a single row object. Instant and enum-like
 * fields are encoded through queries.database.matchTableAdapter.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.MatchTable
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * queries is used only to reach the column adapters, so they must match those used when reading
 * rows back.
 */
class InsertOrReplaceMatchTableBinder(
    private val table: MatchTable,
    private val queries: MatchTableQueriesImpl,
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * Indices 1 to 34 must stay in step with both the statement's column order and
     * InsertOrReplaceBinder. Otherwise the two insert paths would store values in different
     * columns.
     */
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindLong(1, table.id)
        p1.bindLong(2, table.leagueId)
        p1.bindLong(3, table.mainOpptyID)
        p1.bindLong(4, table.mainOpptyInfoNumber?.toLong())
        p1.bindLong(5, table.providerId?.toLong())
        p1.bindLong(6, table.regionId)
        p1.bindLong(7, table.sportId)
        // A null table.dateEnd binds NULL and skips the adapter. Otherwise the adapter turns the
        // Instant into a Long.
        p1.bindLong(8, table.dateEnd?.let { queries.database.matchTableAdapter.dateEndAdapter.encode(it) })
        p1.bindLong(9, table.dateStart?.let { queries.database.matchTableAdapter.dateStartAdapter.encode(it) })
        // displayType is non-nullable and is always encoded, so this column never receives NULL.
        p1.bindString(10, queries.database.matchTableAdapter.displayTypeAdapter.encode(table.displayType))
        p1.bindLong(11, table.gameConfig?.toLong())
        p1.bindLong(12, table.gameIsTop?.toLong())
        p1.bindLong(13, table.gameOnService?.toLong())
        p1.bindLong(14, table.gamePartsStartTime?.let { queries.database.matchTableAdapter.gamePartsStartTimeAdapter.encode(it) })
        p1.bindLong(15, table.gamePartsStartingMinute?.toLong())
        p1.bindLong(16, table.gameShowTime?.toLong())
        p1.bindString(17, table.gameTimeDisplayType?.let { queries.database.matchTableAdapter.gameTimeDisplayTypeAdapter.encode(it) })
        p1.bindLong(18, table.gameTimeTimeStamp)
        p1.bindLong(19, table.gameTimeValue?.toLong())
        // Booleans are stored as 0/1
        p1.bindLong(20, if (table.isHidden) 1L else 0L)
        p1.bindLong(21, if (table.isLive) 1L else 0L)
        p1.bindLong(22, table.marketsCount)
        p1.bindString(23, table.name)
        p1.bindString(24, table.nameAwayTeamName)
        p1.bindString(25, table.nameHomeTeamName)
        p1.bindString(26, table.partName)
        p1.bindLong(27, table.streamProviderId)
        p1.bindString(28, table.streamProviderType?.let { queries.database.matchTableAdapter.streamProviderTypeAdapter.encode(it) })
        p1.bindString(29, table.streamProviderUrl)
        p1.bindLong(30, table.trackerGameDataProvider)
        p1.bindString(31, table.trackerGameSoftnetLivetrackerId)
        // A null tracker flag stays NULL, while true or false become 1 or 0.
        p1.bindLong(32, table.trackerHasBetradarTracker ?.let { if (it) 1L else 0L })
        p1.bindString(33, table.trackerRegionCode)
        p1.bindLong(34, table.betradarId)
    }
}
