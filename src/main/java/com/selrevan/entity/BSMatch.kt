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
    /**
     * Properties declared in the body are left out of equals, hashCode and copy, so matches that
     * differ only here compare equal.
     */
    var name: String = ""
    @Contextual var dateStart: BSDateTime? = null
    @Contextual var dateFinish: BSDateTime? = null
    var scoreOverall: String = ""
    val opptys :MutableList<BSOppty> = mutableListOf()
    var relatedLiveId : Long = 0L

    companion object {
        val NIL =  BSMatch(0L, false, "", "", BSSport.NIL, BSRegion.NIL, BSLeague.NIL)
    }

    /**
     * A non-blank name wins. Otherwise the non-blank team names are joined, e.g. "A - B", and two
     * blank names give a blank result.
     */
    fun contestantsName(): String {
        return if (this.name.isNotBlank())
            this.name
        else {
            if (this.awayTeamName.isBlank()) this.homeTeamName
            else if (this.homeTeamName.isBlank()) this.awayTeamName
            else "${this.homeTeamName} - ${this.awayTeamName}"
        }
    }



    /**
     * Both team ids take the match id. A null dateStart becomes the text "null" in startEventTime.
     */
    fun convertToEvent(odd: BSOdd): Event =
             Event(awayTeamName = this.awayTeamName, awayTeamId = this.id, homeTeamName = this.homeTeamName, homeTeamId = this.id,
                    league = this.league.convert(),
                    market = Market(id = odd.oppty.id,name = odd.oppty.name,outcomeId = odd.id,outcomeName = odd.nameLong,
                            outcomeSmallName = odd.nameShort,price =  odd.value.toString(),specialMarketInfo = odd.oppty.handicap.toString()),
                       name = this.name, region = this.region.convert(), result = Result("", ""),sport =   this.sport.convert(),
                        startEventTime = this.dateStart.toString(), relatedLiveId = this.relatedLiveId
            )

}
