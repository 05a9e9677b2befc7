/*
 * Holds one stored match record as plain values, with a custom multi-line text form and a nested
 * set of column converters. Nullable properties stand for columns that may be empty; id,
 * displayType, isHidden, isLive, name and both team names are always present. Columns whose Kotlin
 * type is an Instant or an enum are stored as Long or String, and Adapter carries one SQLDelight
 * ColumnAdapter for each so values can move between the two forms.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, so two rows
 * with identical column values compare equal.
 */
data class MatchTable(
    val id: Long,
    val leagueId: Long?,
    val mainOpptyID: Long?,
    val mainOpptyInfoNumber: Int?,
    val providerId: Int?,
    val regionId: Long?,
    val sportId: Long?,
    val dateEnd: Instant?,
    val dateStart: Instant?,
    val displayType: Match.MatchDisplayType,
    val gameConfig: Int?,
    val gameIsTop: Int?,
    val gameOnService: Int?,
    val gamePartsStartTime: Instant?,
    val gamePartsStartingMinute: Int?,
    val gameShowTime: Int?,
    val gameTimeDisplayType: GameTime.DisplayType?,
    val gameTimeTimeStamp: Long?,
    val gameTimeValue: Int?,
    val isHidden: Boolean,
    val isLive: Boolean,
    val marketsCount: Long?,
    val name: String,
    val nameAwayTeamName: String,
    val nameHomeTeamName: String,
    val partName: String?,
    val streamProviderId: Long?,
    val streamProviderType: StreamProvider.StreamProviderType?,
    val streamProviderUrl: String?,
    val trackerGameDataProvider: Long?,
    val trackerGameSoftnetLivetrackerId: String?,
    val trackerHasBetradarTracker: Boolean?,
    val trackerRegionCode: String?,
    val betradarId: Long?,
) {
    /**
     * Replaces the generated data-class text: trimMargin drops each line's leading spaces and the
     * "|" marker, giving "MatchTable [" then one "  name: value" line per property, with nulls
     * shown as "null". A new property must be added here by hand or it will not appear.
     */
    override fun toString(): String = """
  |MatchTable [
  |  id: $id
  |  leagueId: $leagueId
  |  mainOpptyID: $mainOpptyID
  |  mainOpptyInfoNumber: $mainOpptyInfoNumber
  |  providerId: $providerId
  |  regionId: $regionId
  |  sportId: $sportId
  |  dateEnd: $dateEnd
  |  dateStart: $dateStart
  |  displayType: $displayType
  |  gameConfig: $gameConfig
  |  gameIsTop: $gameIsTop
  |  gameOnService: $gameOnService
  |  gamePartsStartTime: $gamePartsStartTime
  |  gamePartsStartingMinute: $gamePartsStartingMinute
  |  gameShowTime: $gameShowTime
  |  gameTimeDisplayType: $gameTimeDisplayType
  |  gameTimeTimeStamp: $gameTimeTimeStamp
  |  gameTimeValue: $gameTimeValue
  |  isHidden: $isHidden
  |  isLive: $isLive
  |  marketsCount: $marketsCount
  |  name: $name
  |  nameAwayTeamName: $nameAwayTeamName
  |  nameHomeTeamName: $nameHomeTeamName
  |  partName: $partName
  |  streamProviderId: $streamProviderId
  |  streamProviderType: $streamProviderType
  |  streamProviderUrl: $streamProviderUrl
  |  trackerGameDataProvider: $trackerGameDataProvider
  |  trackerGameSoftnetLivetrackerId: $trackerGameSoftnetLivetrackerId
  |  trackerHasBetradarTracker: $trackerHasBetradarTracker
  |  trackerRegionCode: $trackerRegionCode
  |  betradarId: $betradarId
  |]
  """.trimMargin()

    /**
     * Only columns whose Kotlin type differs from the stored type get an adapter: three Instant
     * columns stored as Long and three enum columns stored as String. A new column of such a type
     * needs a matching entry here.
     */
    class Adapter(
        val dateEndAdapter: ColumnAdapter<Instant, Long>,
        val dateStartAdapter: ColumnAdapter<Instant, Long>,
        val displayTypeAdapter: ColumnAdapter<Match.MatchDisplayType, String>,
        val gamePartsStartTimeAdapter: ColumnAdapter<Instant, Long>,
        val gameTimeDisplayTypeAdapter: ColumnAdapter<GameTime.DisplayType, String>,
        val streamProviderTypeAdapter: ColumnAdapter<StreamProvider.StreamProviderType, String>,
    )
}
