/*
 * Models one match, with team names, sport, region, league, optional start and finish times, an
 * overall score and its opptys, and turns it plus one BSOdd into an Event DTO. The body properties
 * start empty or zero and are set after construction, so NIL and fresh instances carry blank
 * values until filled.
 */
package com.selrevan.entity

import com.selrevan.dto.Event
import com.selrevan.dto.Market
import com.selrevan.dto.Result
import com.selrevan.util.BSDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class BSMatch (
        val id: Long ,
        val isLive: Boolean,
        val homeTeamName: String,
        val awayTeamName: String,
        val sport: BSSport,
        var region: BSRegion,
        val league: BSLeague

        ) {
    var name: String = ""
    /**
     * Serializing needs a contextual serializer for BSDateTime registered in the serializers
     * module in use.
     */
    @Contextual var dateStart: BSDateTime? = null
    @Contextual var dateFinish: BSDateTime? = null
    var scoreOverall: String = ""
    val opptys :MutableList<BSOppty> = mutableListOf()
    /**
     * Zero unless set; passed unchanged as the Event's live_id.
     */
    var relatedLiveId : Long = 0L

    companion object {
        val NIL =  BSMatch(0L, false, "", "", BSSport.NIL, BSRegion.NIL, BSLeague.NIL)
    }

    fun contestantsName(): String {
        return if (this.name.isNotBlank())
            this.name
        else {
            // With only one team name set, that name alone is returned; with homeTeamName "A" and
            // awayTeamName "B" the result is "A - B".
            if (this.awayTeamName.isBlank()) this.homeTeamName
            else if (this.homeTeamName.isBlank()) this.awayTeamName
            else "${this.homeTeamName} - ${this.awayTeamName}"
        }
    }



    /**
     * Both the event id and the detail id take the match id. A null dateStart becomes the text "null" in started_at.
     */
    fun convertToEvent(odd: BSOdd): Event =
             Event(away_team_name = this.awayTeamName, detail_id = this.id, home_team_name = this.homeTeamName, id = this.id,
                    league = this.league.convert(),
                    market = Market(id = odd.oppty.id,name = odd.oppty.name,odds_id = odd.id,odds_name_long = odd.nameLong,
                            odds_name_short = odd.nameShort,odds_value =  odd.value.toString(),oppty_handicap_value = odd.oppty.handicap.toString()),
                       name = this.name, region = this.region.convert(), result = Result("", ""),sport =   this.sport.convert(),
                        started_at = this.dateStart.toString(), live_id = this.relatedLiveId
            )

}
