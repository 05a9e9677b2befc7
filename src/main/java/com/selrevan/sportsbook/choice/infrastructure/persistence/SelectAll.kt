/*
 * Holds one flat, read-only row that combines match details (times, game clock, stream and tracker
 * data, team names) with several id, code, name and order columns that belong to related records.
 * Columns whose names repeat get extra trailing underscores (id, id_, id__, id___, id____), so
 * each same-named value keeps its own property in the order listed. The row carries only data; its
 * one behaviour is a readable multi-line text form.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import kotlinx.datetime.Instant

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two rows that
 * differ only in a trailing field such as id____ are unequal. Non-null properties like name,
 * regionId_ and order__ must be present when the row is built, while the nullable ones may be
 * absent.
 */
public data class SelectAll(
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
    val id_: Long,
    val code: String,
    val isEsport: Boolean,
    val name_: String,
    val order: Int,
    val id__: Long,
    val leagueId_: Long?,
    val regionId_: Long,
    val name__: String,
    val order_: Int,
    val sportId_: Long,
    val id___: Long,
    val idOppty: Long?,
    val sportId__: Long,
    val code_: String,
    val name___: String,
    val order__: Int,
    val sportName: String?,
    val id____: Long?,
) {
  // trimMargin removes everything up to and including each line's leading bar, so a row with id 5
  // and null leagueId prints "SelectAll [", then "  id: 5", then "  leagueId: null", one property
  // per line in declaration order, and ends with "]".
  override fun toString(): String = """
  |SelectAll [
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
  |  id_: $id_
  |  code: $code
  |  isEsport: $isEsport
  |  name_: $name_
  |  order: $order
  |  id__: $id__
  |  leagueId_: $leagueId_
  |  regionId_: $regionId_
  |  name__: $name__
  |  order_: $order_
  |  sportId_: $sportId_
  |  id___: $id___
  |  idOppty: $idOppty
  |  sportId__: $sportId__
  |  code_: $code_
  |  name___: $name___
  |  order__: $order__
  |  sportName: $sportName
  |  id____: $id____
  |]
  """.trimMargin()
}
