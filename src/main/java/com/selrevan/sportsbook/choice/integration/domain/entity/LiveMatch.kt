/*
 * Declares a read-only view of a match's live data: identity, schedule instants, score, events,
 * offered oppties and its sport, region and league placement. It holds only vals, so each
 * implementer decides how the values are produced. Many are nullable, so callers must handle
 * missing data.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTracker
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import kotlinx.datetime.Instant

interface LiveMatch {
    val displayType: Match.MatchDisplayType
    val streamProvider: StreamProvider?
    val id: Long
    val gameConfig: Int?
    val gameOnService: Int?
    val gameShowTime: Int?
    val mainOpptyID: Long?
    val dateStart: Instant?
    val gamePartsStartTime: Instant?
    val dateEnd: Instant?
    val providerId: Int?
    val matchEvents: List<MatchEvent>
    /**
     * Unlike matchEvents, this list is nullable, so callers may need to treat a null list and an
     * empty one differently.
     */
    val matchTimes: List<Instant>?
    val gameTime: GameTime?
    val isHidden: Boolean
    val isLive: Boolean
    val gameScore: GameScore
    val region: Region?
    val league: League?
    val oppties: List<Oppty>
    val sport: Sport?
    val gameIsTop: Int?
    val gamePartsStartingMinute: Int?
    val name: MatchName
    val tracker: GameTracker?
    val partName: String?
}
