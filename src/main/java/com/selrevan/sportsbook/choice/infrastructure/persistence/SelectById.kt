/*
 * Holds one flat record whose fields mix required values with nullable ones, including several
 * values of the same kind told apart only by trailing underscores (id, id_, id__ and so on). Being
 * a data class, it gets equals, hashCode, copy and componentN over every constructor field in
 * declaration order. Its toString replaces the generated one-line form with an indented,
 * one-field-per-line listing for easier reading in logs.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import kotlinx.datetime.Instant

/**
 * Parameter order is part of the contract: positional construction and componentN destructuring
 * both follow it, so inserting or reordering a field shifts every later position. Non-null fields
 * such as name, displayType, isHidden and isLive must be supplied, or construction fails to
 * compile.
 */
data class SelectById(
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
    // Templates are filled in first, and then trimMargin removes leading whitespace plus the '|'
    // from each line, and drops the blank first and last lines. For example, with id = 5 the line
    // "  |  id: 5" becomes "  id: 5", and a null leagueId prints as "leagueId: null". Because
    // trimming runs on the already-filled text, a value containing line breaks is processed line
    // by line as well.
    override fun toString(): String = """
  |SelectById [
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
