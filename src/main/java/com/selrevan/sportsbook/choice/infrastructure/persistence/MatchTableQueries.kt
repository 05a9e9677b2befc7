package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlinx.datetime.Instant

/**
 * The columns of a match row joined with its sport, league, region and popular rows, in the order
 * of `SELECT match.*, sport.*, league.*, region.*, popular.*` (the fields of SelectAll).
 */
typealias MatchRowMapper<T> = (Long, Long?, Long?, Int?, Int?, Long?, Long?, Instant?, Instant?, Match.MatchDisplayType,
    Int?, Int?, Int?, Instant?, Int?, Int?, GameTime.DisplayType?, Long?, Int?, Boolean, Boolean, Long?, String, String,
    String, String?, Long?, StreamProvider.StreamProviderType?, String?, Long?, String?, Boolean?, String?, Long?,
    Long, String, Boolean, String, Int, Long, Long?, Long, String, Int, Long, Long, Long?, Long, String, String, Int,
    String?, Long?) -> T

/**
 * The columns of `SELECT DISTINCT match.dateStart, match.dateEnd, sport.*, league.*, region.*, favoriteSport.*,
 * favoriteLeague.*` (the fields of SelectPrematchDataAll).
 */
typealias PrematchRowMapper<T> = (Instant?, Instant?, Long, String, Boolean, String, Int, Long, Long?, Long, String, Int,
    Long, Long, Long?, Long, String, String, Int, String?, String?, Long?) -> T

/**
 * Also a Transacter, so writes here can be grouped in one transaction and commit together.
 */
interface MatchTableQueries : Transacter {
    // Mappers typed as FunctionN take more than 22 columns.
    fun <T : Any> searchAll(search: String, mapper: MatchRowMapper<T>): Query<T>

    fun searchAll(search: String): Query<SearchAll>

    /**
     * Exactly 22 columns, so a plain function type fits. Every column reaches the mapper as
     * nullable, so each argument must be checked for null.
     */
    fun <T : Any> selectPrematchDataAll(mapper: PrematchRowMapper<T>): Query<T>

    /**
     * The row class carries the same 22 nullable columns in the same order as the mapper.
     */
    fun selectPrematchDataAll(): Query<SelectPrematchDataAll>

    /**
     * A FunctionN mapper receives its columns as one argument list, so positions must match the
     * select order.
     */
    fun <T : Any> selectAll(mapper: MatchRowMapper<T>): Query<T>

    fun selectAll(): Query<SelectAll>

    fun <T : Any> selectPrematchDataBySportId(sportId: Long?, mapper: PrematchRowMapper<T>): Query<T>

    fun selectPrematchDataBySportId(sportId: Long?): Query<SelectPrematchDataBySportId>

    fun <T : Any> selectById(
        id: Long,
        mapper: MatchRowMapper<T>
    ): Query<T>

    fun selectById(id: Long): Query<SelectById>

    /**
     * Rows come back once per matching id, even if an id is listed twice.
     */
    fun <T : Any> selectByIds(id: Collection<Long>, mapper: MatchRowMapper<T>): Query<T>

    fun selectByIds(id: Collection<Long>): Query<SelectByIds>

    fun <T : Any> selectByOpptyId(mainOpptyID: Long?, mapper: MatchRowMapper<T>): Query<T>

    fun selectByOpptyId(mainOpptyID: Long?): Query<SelectByOpptyId>

    fun <T : Any> selectAllBySportId(sportId: Long?, mapper: MatchRowMapper<T>): Query<T>

    fun selectAllBySportId(sportId: Long?): Query<SelectAllBySportId>

    /**
     * Writes every column of matchTable, so its fields must hold the values wanted in the row.
     */
    fun insertOrReplaceMatchTable(matchTable: MatchTable)

    fun deleteById(id: Long)

    fun deleteAll()

    /**
     * Every column is passed, so changing one field means passing the current values of all the
     * others too. displayType, isHidden, isLive and the names are required.
     */
    fun insertOrReplace(
        id: Long?,
        leagueId: Long?,
        mainOpptyID: Long?,
        mainOpptyInfoNumber: Int?,
        providerId: Int?,
        regionId: Long?,
        sportId: Long?,
        dateEnd: Instant?,
        dateStart: Instant?,
        displayType: Match.MatchDisplayType,
        gameConfig: Int?,
        gameIsTop: Int?,
        gameOnService: Int?,
        gamePartsStartTime: Instant?,
        gamePartsStartingMinute: Int?,
        gameShowTime: Int?,
        gameTimeDisplayType: GameTime.DisplayType?,
        gameTimeTimeStamp: Long?,
        gameTimeValue: Int?,
        isHidden: Boolean,
        isLive: Boolean,
        marketsCount: Long?,
        name: String,
        nameAwayTeamName: String,
        nameHomeTeamName: String,
        partName: String?,
        streamProviderId: Long?,
        streamProviderType: StreamProvider.StreamProviderType?,
        streamProviderUrl: String?,
        trackerGameDataProvider: Long?,
        trackerGameSoftnetLivetrackerId: String?,
        trackerHasBetradarTracker: Boolean?,
        trackerRegionCode: String?,
        betradarId: Long?
    )
}
