/*
 * Maps Match domain objects to and from the SQLDelight match table as the IMatchDomainQueries
 * implementation. Reads run a generated query through mapperTableToDomain, which rebuilds each
 * Match from the joined sport, league, region and popular columns and fetches its oppties with a
 * further query. One-shot reads run at once, while the Flow variants re-query whenever the watched
 * tables change. Writes go through insertOrReplace, which stores the match's league, region and
 * sport, then the match row, then its oppties and odds. None of these methods opens a transaction
 * by itself; callers group them with operation or operationWithResult.
 */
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
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * database is handed to ChoiceDatabaseTransacter and is also used for every query call in this
 * class.
 */
public class MatchDomainQueries(
    private val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database), IMatchDomainQueries {
    override fun selectById(matchId: Long): Match? {
        // A missing id yields null.
        return database.matchTableQueries.selectById(matchId, mapperTableToDomain()).executeAsOneOrNull()
    }

    /**
     * executeAsList returns an empty list when no rows match.
     */
    override fun selectByIds(matchIds: List<Long>): List<Match> {
        return database.matchTableQueries.selectByIds(matchIds, mapperTableToDomain()).executeAsList()
    }

    /**
     * executeAsOneOrNull returns null when no row matches and throws if more than one match row
     * carries this opptyId.
     */
    override fun selectByOpptyId(opptyId: Long): Match? {
        return database.matchTableQueries.selectByOpptyId(opptyId, mapperTableToDomain()).executeAsOneOrNull()
    }

    override fun selectObservableById(matchId: Long): Flow<Match?> {
        // mapToOneOrNull re-runs the query on every table change and emits null when no row matches.
        return database.matchTableQueries.selectById(matchId, mapperTableToDomain()).asFlow().mapToOneOrNull()
    }

    /**
     * A fresh list is emitted each time the watched tables change, and an unknown sportId emits an
     * empty list rather than nothing.
     */
    override fun selectBySportId(sportId: Long): Flow<List<Match>> {
        return database.matchTableQueries.selectAllBySportId(sportId, mapperTableToDomain()).asFlow().mapToList()
    }

    /**
     * Uses the same mapper as the single reads, so every emission repeats the oppty lookup for
     * each row.
     */
    override fun selectAll(): Flow<List<Match>> {
        return database.matchTableQueries.selectAll(mapperTableToDomain()).asFlow().mapToList()
    }

    /**
     * search goes to the query unchanged, and this method adds no wildcards or case folding.
     */
    override fun searchAll(search: String): Flow<List<Match>> {
        return database.matchTableQueries.searchAll(search, mapperTableToDomain()).asFlow().mapToList()
    }

    /**
     * Prematch rows use their own mapper, which builds no Match and reads no oppties; each row
     * carries only dates, optional sport, league and region, and the favourite flags.
     */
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
     * Writes the match and everything reachable from it in a fixed order: related league, region
     * and sport first, then the match row, then each oppty with its odds. A null league, region or
     * sport is skipped and ends up as a null id on the match row.
     */
    override fun insertOrReplace(match: Match) {
        match.league?.let { league ->
            database.domainLeagueQueries.insertOrReplace(league)
        }
        match.region?.let { region ->
            database.domainRegionQueries.insertOrReplace(region)
        }
        match.sport?.let { sport ->
            database.domainSportQueries.insertOrReplace(sport)
        }
        // Passes the same league, region and sport that were just written, so the ids stored on
        // the match row are the ids of those rows.
        insertOrReplace(
            match = match,
            league = match.league,
            region = match.region,
            sport = match.sport,
        )
        // Each oppty is written before its odds. An empty oppties list writes nothing beyond the
        // match row, and stored oppties missing from the list are not removed by this method.
        match.oppties.forEach { oppty ->
            database.domainOpptyQueries.insertOrReplace(oppty)
            oppty.odds.forEach { odd ->
                database.domainOddQueries.insertOrReplace(odd)
            }
        }
    }

    /**
     * Only the match table's delete is called here; this method issues no delete for league,
     * region, sport, oppty or odd rows.
     */
    override fun deleteAll() {
        database.matchTableQueries.deleteAll()
    }

    /**
     * Runs body in a transaction from the inherited transacter; with noEnclosing true, SQLDelight
     * refuses to start it inside another open transaction.
     */
    override fun operation(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
        transaction(noEnclosing, body)
    }

    /**
     * Same as operation, but returns the value that bodyWithReturn produces.
     */
    override fun <R> operationWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R {
        return transactionWithResult(noEnclosing, bodyWithReturn)
    }

    /**
     * Flattens a Match into one row, where each nested optional (gameTime, streamProvider,
     * tracker) becomes several nullable columns that are all null when the object is null. For
     * example, a null gameTime writes null for its display type, timestamp and value.
     */
    private fun insertOrReplace(
        match: Match,
        league: League?,
        region: Region?,
        sport: Sport?,
    ) {
        // The arguments are named, so their order here need not follow the column order, unlike
        // the positional mapper below.
        database.matchTableQueries.insertOrReplace(
            id = match.id,
            leagueId = league?.id,
            mainOpptyID = match.mainOpptyID,
            mainOpptyInfoNumber = match.mainOppty()?.infoNumber, // FIXME, why mainOppty can be null sometimes??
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
            gameTimeDisplayType = match.gameTime?.displayType,
            gameTimeTimeStamp = match.gameTime?.timeStamp,
            gameTimeValue = match.gameTime?.value,
            isHidden = match.isHidden,
            isLive = match.isLive,
            marketsCount = match.marketsCount,
            name = match.name.name,
            nameAwayTeamName = match.name.awayTeamName,
            nameHomeTeamName = match.name.homeTeamName,
            partName = match.partName,
            streamProviderId = match.streamProvider?.id,
            streamProviderType = match.streamProvider?.type,
            streamProviderUrl = match.streamProvider?.url,
            trackerGameDataProvider = match.tracker?.gameDataProvider,
            trackerGameSoftnetLivetrackerId = match.tracker?.gameSoftnetLivetrackerId,
            trackerHasBetradarTracker = match.tracker?.hasBetradarTracker,
            trackerRegionCode = match.tracker?.regionCode,
            betradarId = match.betradarId,
        )
    }

    /**
     * Returns the row mapper, whose parameters are positional. Their order must follow the query's
     * column order, and because neighbours such as awayTeamName and homeTeamName share a type, a
     * swap would still compile and silently mix up data. The last 19 parameters are the nullable
     * joined sport, league, region and popular columns, and they decide which related objects get
     * built. isPopular is true whenever popularId is present. Each mapped row also calls
     * selectOpptiesByMatchId, so mapping n matches issues n extra reads.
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
        trackerRegionCode: String?,
        betradarId: Long?,

        sportTableId: Long?,
        sportCode: String?,
        sportIsEsport: Boolean?,
        sportName: String?,
        sportOrder: Int?,
        leagueTableId: Long?,
        leagueLeagueId: Long?,
        leagueRegionId: Long?,
        leagueName: String?,
        leagueOrder: Int?,
        leagueSportId: Long?,
        regionTableId: Long?,
        regionIdOppty: Long?,
        regionSportId: Long?,
        regionCode: String?,
        regionName: String?,
        regionOrder: Int?,
        regionSportName: String?,
        popularId: Long?,
    ) -> Match {
        // The score is never stored, so every loaded Match gets an empty GameScore.
        return { id, leagueId, mainOpptyID, infoNumber, providerId, regionId, sportId, dateEnd, dateStart,
            displayType, gameConfig, gameIsTop, gameOnService, gamePartsStartTime, gamePartsStartingMinute,
            gameShowTime, gameTimeDisplayType, gameTimeTimeStamp, gameTimeValue, isHidden, isLive, marketsCount, name,
            awayTeamName, homeTeamName, partName, streamProviderId, streamProviderType, streamProviderUrl,
            gameDataProvider, gameSoftnetLivetrackerId, hasBetradarTracker, trackerRegionCode, betradarId,
            sportTableId, sportCode, sportIsEsport,
            sportName, sportOrder, leagueTableId,
            leagueLeagueId, leagueRegionId, leagueName,
            leagueOrder, leagueSportId, regionTableId,
            regionIdOppty, regionSportId, regionCode,
            regionName, regionOrder, regionSportName, popularId ->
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
                    // A league is built only when its table id, region id, name, order and sport
                    // id, plus the joined sport's id, are all non-null; leagueLeagueId alone may
                    // be null. For example, a row with every league column but no joined sport
                    // gets a null league.
                    League(
                        id = leagueTableId,
                        leagueId = leagueLeagueId,
                        name = leagueName,
                        regionId = leagueRegionId,
                        sportId = leagueSportId,
                        order = leagueOrder,
                    )
                } else {
                    null
                },
                name = MatchName(
                    name = name,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                ),
                oppties = database.domainOpptyQueries.selectOpptiesByMatchId(id),
                partName = partName,
                region = if (regionTableId != null && regionSportId != null && regionCode != null &&
                    regionName != null && regionOrder != null
                ) {
                    // A region needs its table id, sport id, code, name and order, while idOppty
                    // and sportName pass through even when null.
                    Region(
                        id = regionTableId,
                        name = regionName,
                        code = regionCode,
                        sportId = regionSportId,
                        order = regionOrder,
                        idOppty = regionIdOppty,
                        sportName = regionSportName,
                    )
                } else {
                    null
                },
                sport = if (sportTableId != null && sportCode != null && sportIsEsport != null && sportName != null &&
                    sportOrder != null
                ) {
                    // A sport needs all five joined sport columns. The match row's own sportId,
                    // leagueId and regionId are never read by this mapper, so a set sportId with
                    // no joined sport row still yields a null sport.
                    Sport(
                        id = sportTableId,
                        name = sportName,
                        code = sportCode,
                        isEsport = sportIsEsport,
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
                    // A tracker exists only when hasBetradarTracker is non-null, and its other
                    // three fields may each be null. For example, hasBetradarTracker false with
                    // every other tracker column null still yields a GameTracker.
                    GameTracker(
                        hasBetradarTracker = it,
                        gameSoftnetLivetrackerId = gameSoftnetLivetrackerId,
                        gameDataProvider = gameDataProvider,
                        regionCode = trackerRegionCode,
                    )
                },
                isPopular = popularId != null,
                marketsCount = marketsCount,
                betradarId = betradarId,
            )
        }
    }

    /**
     * Row mapper for the prematch queries, also positional. It makes no database calls, so each
     * emission costs only the one select. favoriteSportCode and favoriteLeagueId matter only for
     * presence: any non-null value sets the matching flag.
     */
    private fun mapperPrematchDataTableToDomain(): (
        dateStart: Instant?,
        dateEnd: Instant?,
        sportId: Long?,
        sportCode: String?,
        sportIsEsport: Boolean?,
        sportName: String?,
        sportOrder: Int?,
        leagueId: Long?,
        leagueLeagueId: Long?,
        leagueRegionId: Long?,
        leagueName: String?,
        leagueOrder: Int?,
        leagueSportId: Long?,
        regionId: Long?,
        regionIdOppty: Long?,
        regionSportId: Long?,
        regionCode: String?,
        regionName: String?,
        regionOrder: Int?,
        regionSportName: String?,
        favoriteSportCode: String?,
        favoriteLeagueId: Long?,
    ) -> PrematchData {
        return { dateStart, dateEnd, sportId, sportCode, sportIsEsport, sportName, sportOrder, leagueId, leagueLeagueId,
            leagueRegionId, leagueName, leagueOrder, leagueSportId, regionId, regionIdOppty, regionSportId, regionCode,
            regionName, regionOrder, regionSportName, favoriteSportCode, favoriteLeagueId ->
            PrematchData(
                dateEnd = dateEnd,
                dateStart = dateStart,
                league = if (leagueId != null && leagueRegionId != null && leagueName != null &&
                    leagueOrder != null && leagueSportId != null
                ) {
                    // Unlike in the Match mapper, this league does not depend on any sport column:
                    // id, region id, name, order and sport id are enough, and leagueLeagueId is
                    // optional.
                    League(
                        id = leagueId,
                        regionId = leagueRegionId,
                        name = leagueName,
                        order = leagueOrder,
                        sportId = leagueSportId,
                        leagueId = leagueLeagueId,
                    )
                } else {
                    null
                },
                region = if (regionId != null && regionCode != null && regionName != null &&
                    regionSportId != null && regionOrder != null
                ) {
                    // Same region rule as the Match mapper: idOppty and sportName may be null.
                    Region(
                        id = regionId,
                        name = regionName,
                        code = regionCode,
                        sportId = regionSportId,
                        order = regionOrder,
                        idOppty = regionIdOppty,
                        sportName = regionSportName,
                    )
                } else {
                    null
                },
                sport = if (sportId != null && sportCode != null && sportIsEsport != null && sportName != null &&
                    sportOrder != null
                ) {
                    // The sport stays null unless all five sport columns are present.
                    Sport(
                        id = sportId,
                        name = sportName,
                        code = sportCode,
                        isEsport = sportIsEsport,
                        order = sportOrder,
                    )
                } else {
                    null
                },
                isFavoriteSport = favoriteSportCode != null,
                isFavoriteLeague = favoriteLeagueId != null,
            )
        }
    }

    /**
     * Only the type decides the result. A non-null type yields a StreamProvider even when id and
     * url are null, and a null type drops any stored id or url. For example, a set type with id 7
     * and a null url gives a provider with that type, id 7 and no url.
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
     * GameTime is all or nothing: it is built only when value, timestamp and display type are all
     * present. For example, value 45 with a timestamp but a null display type gives null, which
     * drops the other two values.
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
