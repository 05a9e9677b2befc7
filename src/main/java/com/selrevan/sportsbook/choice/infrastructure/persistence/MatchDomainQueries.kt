package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IMatchDomainQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTracker
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOne

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Turns match rows, with their joined sport, league and region columns, into Match objects, and
 * writes Match graphs back.
 */
public class MatchDomainQueries(
    private val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database), IMatchDomainQueries {
    override fun selectById(matchId: Long): Match? {
        // A missing id yields null.
        return database.matchTableQueries.selectById(matchId, mapperTableToDomain()).executeAsOneOrNull()
    }

    override fun selectByIds(matchIds: List<Long>): List<Match?> {
        return database.matchTableQueries.selectByIds(matchIds, mapperTableToDomain()).executeAsList()
    }

    override fun selectByOpptyId(opptyId: Long): Match? {
        return database.matchTableQueries.selectByOpptyId(opptyId, mapperTableToDomain()).executeAsOneOrNull()
    }

    override fun selectObservableById(matchId: Long): Flow<Match?> {
        // mapToOne re-runs the query on every table change and expects exactly one row each time.
        return database.matchTableQueries.selectById(matchId, mapperTableToDomain()).asFlow().mapToOne()
    }

    override fun selectBySportId(sportId: Long): Flow<List<Match>> {
        return database.matchTableQueries.selectAllBySportId(sportId, mapperTableToDomain()).asFlow().mapToList()
    }

    override fun selectAll(): Flow<List<Match>> {
        return database.matchTableQueries.selectAll(mapperTableToDomain()).asFlow().mapToList()
    }

    override fun searchAll(search: String): Flow<List<Match>> {
        return database.matchTableQueries.searchAll(search, mapperTableToDomain()).asFlow().mapToList()
    }

    override fun selectPrematchDataAll(): Flow<List<PrematchData>> {
        return database.matchTableQueries.selectPrematchDataAll(mapperPrematchDataTableToDomain()).asFlow().mapToList()
    }

    override fun selectPrematchDataBySportId(sportId: Long): Flow<List<PrematchData>> {
        return database.matchTableQueries.selectPrematchDataBySportId(
            sportId = sportId,
            mapper = mapperPrematchDataTableToDomain(),
        ).asFlow().mapToList()
    }

    /**
     * Related rows are written before the match row, so its leagueId, regionId and sportId refer
     * to stored rows. Oppties and odds follow, after the match they belong to. These are separate
     * statements; callers needing all-or-nothing wrap this in operation.
     */
    override fun insertOrReplace(match: Match) {
        match.league?.let { league ->
            database.getDomainLeagueQueries().insertOrReplace(league)
        }
        match.region?.let { region ->
            database.getDomainRegionQueries().insertOrReplace(region)
        }
        match.sport?.let { sport ->
            database.getDomainSportQueries().insertOrReplace(sport)
        }
        // The same nested objects are passed, so the stored foreign keys are null exactly when the
        // nested object is null.
        insertOrReplace(
            match = match,
            league = match.league,
            region = match.region,
            sport = match.sport,
        )
        match.oppties.forEach { oppty ->
            database.getDomainOpptyQueries().insertOrReplace(oppty)
            oppty.odds.forEach { odd ->
                database.getDomainOddQueries().insertOrReplace(odd)
            }
        }
    }

    override fun deleteAll() {
        database.matchTableQueries.deleteAll()
    }

    /**
     * With noEnclosing true, SQLDelight throws if a transaction is already open instead of joining
     * it.
     */
    override fun operation(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
        transaction(noEnclosing, body)
    }

    override fun <R : Any> operationWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R {
        return transactionWithResult(noEnclosing, bodyWithReturn)
    }

    /**
     * Flattens Match into one row. Nested value objects become groups of nullable columns: a null
     * gameTime, streamProvider or tracker stores nulls for all of its columns.
     */
    private fun insertOrReplace(
        match: Match,
        league: League?,
        region: Region?,
        sport: Sport?,
    ) {
        database.matchTableQueries.insertOrReplace(
            id = match.id,
            leagueId = league?.id,
            mainOpptyID = match.mainOpptyID,
            infoNumber = match.mainOppty()?.infoNumber, // FIXME, why mainOppty can be null sometimes??
            providerId = match.providerId,
            regionId = region?.id,
            sportId = sport?.id,
            dateEnd = match.dateEnd,
            dateStart = match.dateStart,
            displayType = match.displayType,
            gameConfig = match.gameConfig,
            gameIsTop = match.gameIsTop,
            gameOnService = match.gameOnService,
            gamePartsStartTime = match.gamePartsStartTime,
            gamePartsStartingMinute = match.gamePartsStartingMinute,
            gameShowTime = match.gameShowTime,
            timeDisplayType = match.gameTime?.displayType,
            timeStamp = match.gameTime?.timeStamp,
            timeValue = match.gameTime?.value,
            isHidden = match.isHidden,
            isLive = match.isLive,
            marketsCount = match.marketsCount,
            name = match.name.name,
            awayTeamName = match.name.awayTeamName,
            homeTeamName = match.name.homeTeamName,
            partName = match.partName,
            streamProviderId = match.streamProvider?.id,
            streamProviderType = match.streamProvider?.type,
            streamUrl = match.streamProvider?.url,
            gameDataProvider = match.tracker?.gameDataProvider,
            softNetLiveTrackerId = match.tracker?.gameSoftnetLivetrackerId,
            hasBetRadarTracker = match.tracker?.hasBetradarTracker,
            regionCode = match.tracker?.regionCode,
            betradarId = match.betradarId,
        )
    }

    /**
     * The lambda parameters bind by position to the query's select list: match columns, then the
     * sport, league and region joins, then matchFeedId. Changing the query's column order silently
     * swaps same-typed values.
     */
    private fun mapperTableToDomain(): (
        id: Long,
        leagueId: Long?,
        mainOpptyID: Long?,
        infoNumber: Int?,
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
        awayTeamName: String,
        homeTeamName: String,
        partName: String?,
        streamProviderId: Long?,
        streamProviderType: StreamProvider.StreamProviderType?,
        streamProviderUrl: String?,
        gameDataProvider: Long?,
        gameSoftnetLivetrackerId: String?,
        hasBetradarTracker: Boolean?,
        regionCode: String?,
        betradarId: Long?,

        sportTableId: Long?,
        sportName: String?,
        sportActive: Boolean?,
        sportSlug: String?,
        sportOrder: Int?,
        leagueTableId: Long?,
        leagueGroupId: Long?,
        leagueRegionId: Long?,
        leagueName: String?,
        leagueOrder: Int?,
        leagueSportId: Long?,
        regionTableId: Long?,
        regionParentId: Long?,
        regionSportId: Long?,
        regionName: String?,
        regionIsoCode: String?,
        regionOrder: Int?,
        regionFlag: String?,
        matchFeedId: Long?,
    ) -> Match {
        // The score is never stored, so every loaded Match gets an empty GameScore. Locations are
        // always empty and markets always null.
        return { id, leagueId, mainOpptyID, infoNumber, providerId, regionId, sportId, dateEnd, dateStart,
            displayType, gameConfig, gameIsTop, gameOnService, gamePartsStartTime, gamePartsStartingMinute,
            gameShowTime, gameTimeDisplayType, gameTimeTimeStamp, gameTimeValue, isHidden, isLive, marketsCount, name,
            awayTeamName, homeTeamName, partName, streamProviderId, streamProviderType, streamProviderUrl,
            gameDataProvider, gameSoftnetLivetrackerId, hasBetradarTracker, regionCode, betradarId,
            sportTableId, sportName, sportActive,
            sportSlug, sportOrder, leagueTableId,
            leagueGroupId, leagueRegionId, leagueName,
            leagueOrder, leagueSportId, regionTableId,
            regionParentId, regionSportId, regionName,
            regionIsoCode, regionOrder, regionFlag, matchFeedId ->
            Match(
                id = id,
                mainOpptyID = mainOpptyID,
                providerId = providerId,
                dateEnd = dateEnd,
                dateStart = dateStart,
                displayType = displayType,
                gameConfig = gameConfig,
                gameIsTop = gameIsTop,
                gameOnService = gameOnService,
                gamePartsStartTime = gamePartsStartTime,
                gamePartsStartingMinute = gamePartsStartingMinute,
                gameScore = GameScore.create(null, null, null),
                gameShowTime = gameShowTime,
                gameTime = checkGameTimeNullability(gameTimeValue, gameTimeTimeStamp, gameTimeDisplayType),
                isHidden = isHidden,
                isLive = isLive,
                league = if (leagueTableId != null && leagueRegionId != null && leagueName != null && leagueOrder != null
                    && leagueSportId != null && sportTableId != null
                ) {
                    // A league is built only when its required columns and the joined sport id are
                    // all present. A row with a league but no matching sport loads with league =
                    // null.
                    League(
                        id = leagueTableId,
                        groupId = leagueGroupId,
                        name = leagueName,
                        regionId = leagueRegionId,
                        sportId = leagueSportId,
                        order = leagueOrder,
                    )
                } else {
                    // A partial or missing join yields null rather than a League with placeholder
                    // values.
                    null
                },
                locations = emptyList(),
                markets = null,
                name = MatchName(
                    name = name,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                ),
                oppties = database.getDomainOpptyQueries().selectOpptiesByMatchId(id),
                partName = partName,
                region = if (regionTableId != null && regionSportId != null && regionName != null &&
                    regionIsoCode != null && regionOrder != null
                ) {
                    // Region is all-or-nothing on its five required columns; parentID and flagLink
                    // may stay null.
                    Region(
                        id = regionTableId,
                        name = regionName,
                        isoCode = regionIsoCode,
                        sportId = regionSportId,
                        order = regionOrder,
                        parentID = regionParentId,
                        flagLink = regionFlag,
                    )
                } else {
                    null
                },
                sport = if (sportTableId != null && sportName != null && sportActive != null && sportSlug != null &&
                    sportOrder != null
                ) {
                    // Sport needs all five columns. The stored match keeps its sportId, but a
                    // missing join drops the object.
                    Sport(
                        id = sportTableId,
                        name = sportName,
                        active = sportActive,
                        slug = sportSlug,
                        order = sportOrder,
                    )
                } else {
                    null
                },
                streamProvider = checkAndGetStreamProvider(
                    streamProviderType = streamProviderType,
                    streamProviderId = streamProviderId,
                    streamProviderUrl = streamProviderUrl,
                ),
                tracker = hasBetradarTracker?.let {
                    // The tracker exists only when hasBetradarTracker was stored. The other
                    // tracker fields may be null inside it.
                    GameTracker(
                        hasBetradarTracker = it,
                        gameSoftnetLivetrackerId = gameSoftnetLivetrackerId,
                        gameDataProvider = gameDataProvider,
                        regionCode = regionCode,
                    )
                },
                hasMarketData = matchFeedId != null,
                marketsCount = marketsCount,
                betradarId = betradarId,
            )
        }
    }

    /**
     * Parameter order must match selectPrematchData*'s columns, as with mapperTableToDomain.
     */
    private fun mapperPrematchDataTableToDomain(): (
        dateEnd: Instant?,
        dateStart: Instant?,
        sportId: Long?,
        sportName: String?,
        sportActive: Boolean?,
        sportSlug: String?,
        sportOrder: Int?,
        leagueId: Long?,
        leagueGroupId: Long?,
        leagueRegionId: Long?,
        leagueName: String?,
        leagueOrder: Int?,
        leagueSportId: Long?,
        regionId: Long?,
        regionParentId: Long?,
        regionSportId: Long?,
        regionName: String?,
        regionIsoCode: String?,
        regionOrder: Int?,
        regionFlagLink: String?,
        streamProviderUrl: String?,
        gameDataProvider: Long?,
    ) -> PrematchData {
        return { dateEnd, dateStart, sportId, sportName, sportActive, sportSlug, sportOrder, leagueId, leagueGroupId,
            leagueRegionId, leagueName, leagueOrder, leagueSportId, regionId, regionParentId, regionSportId, regionName,
            regionIsoCode, regionOrder, regionFlagLink, streamProviderUrl, gameDataProvider ->
            PrematchData(
                dateEnd = dateEnd,
                dateStart = dateStart,
                league = if (leagueId != null && leagueRegionId != null && leagueName != null &&
                    leagueOrder != null && leagueSportId != null
                ) {
                    // Unlike the match mapper, the league here does not require a sport join.
                    League(
                        id = leagueId,
                        regionId = leagueRegionId,
                        name = leagueName,
                        order = leagueOrder,
                        sportId = leagueSportId,
                        groupId = leagueGroupId,
                    )
                } else {
                    null
                },
                region = if (regionId != null && regionName != null && regionIsoCode != null &&
                    regionSportId != null && regionOrder != null
                ) {
                    Region(
                        id = regionId,
                        name = regionName,
                        isoCode = regionIsoCode,
                        sportId = regionSportId,
                        order = regionOrder,
                        parentID = regionParentId,
                        flagLink = regionFlagLink,
                    )
                } else {
                    null
                },
                sport = if (sportId != null && sportName != null && sportActive != null && sportSlug != null &&
                    sportOrder != null
                ) {
                    Sport(
                        id = sportId,
                        name = sportName,
                        active = sportActive,
                        slug = sportSlug,
                        order = sportOrder,
                    )
                } else {
                    null
                },
                hasStream = streamProviderUrl != null,
                hasTracker = gameDataProvider != null,
            )
        }
    }

    /**
     * The type alone decides. A stored type with a null id and url still gives a StreamProvider,
     * and a null type discards any stored id or url.
     */
    private fun checkAndGetStreamProvider(
        streamProviderType: StreamProvider.StreamProviderType?,
        streamProviderId: Long?,
        streamProviderUrl: String?,
    ) = when (streamProviderType) {
        null -> null
        else -> StreamProvider(
            type = streamProviderType,
            id = streamProviderId,
            url = streamProviderUrl,
        )
    }

    /**
     * GameTime needs all three columns. If any one is null, for example value 0, timeStamp null
     * and displayType set, the result is null.
     */
    private fun checkGameTimeNullability(
        gameTimeValue: Int?,
        gameTimeTimeStamp: Long?,
        gameTimeDisplayType: GameTime.DisplayType?,
    ) = when {
        gameTimeValue == null || gameTimeTimeStamp == null || gameTimeDisplayType == null -> null
        else -> {
            GameTime(
                value = gameTimeValue,
                timeStamp = gameTimeTimeStamp,
                displayType = gameTimeDisplayType,
            )
        }
    }
}
