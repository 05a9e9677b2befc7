/*
 * Turns a serialized ticket into a BSTicket entity. Ticket holds the wire fields, mostly as
 * strings, and convert builds the entity from the ticket number. It then fills deposits from the
 * bets, odds from every group's events, and the groups themselves. It parses dates and numbers
 * through castToDate and castToDecimal, and maps free-text fields onto enums. isStateActive lets
 * code that holds only a state string apply the same activity test as isActive.
 */
package com.selrevan.dto

import com.selrevan.entity.BSBet
import com.selrevan.entity.BSTicket
import com.selrevan.tool.castToDate
import com.selrevan.tool.castToDecimal
import kotlinx.serialization.Serializable

/**
 * Property names match the serialized snake-case keys, and amounts and odds stay as text until
 * convert parses them.
 */
@Serializable
data class Ticket(
    val bets: List<Bet>,
    var cashout: Cashout? = null,
    var cashed_at: String?,
    val created_at: String?,
    val evaluated_at: String?,
    val credit_source: String?,
    val e_ticket: Boolean,
    val groups: List<Group>,
    val is_retail_ticket: Boolean,
    val number: String,
    val possible_win: String?,
    val possible_win_gross: String?,
    val source: String?,
    val stake: String?,
    var state: String?,
    val total_odds: String?,
    val total_odds_evaluated: String?,
    val type: String?,
    var win: String?,
    var win_to_pay: String?,
    val ticket_highest_winning_combination_odds: String? = null
) {
    /**
     * @return true if the ticket state is *ACCEPTED* or *UNRESOLVED*
     */
    fun isActive(): Boolean = isStateActive(state)

    companion object {
        // Compares the raw string without trimming or case folding, so it is stricter than the
        // state parsing in convert.
        fun isStateActive(state: String?): Boolean =
            (state == BSTicket.State.ACCEPTED.toString()) || (state == BSTicket.State.UNRESOLVED.toString())
    }
}

/**
 * hashPremId maps an event's detail_id to a live id, and events with no entry keep their own
 * live_id; the mapping writes into the DTO's events in place.
 */
internal fun convert( dto : Ticket , hashPremId : Map<Long,Long>? = null ) : BSTicket {
    val bsTicket = BSTicket( dto.number )

    bsTicket.deposits.addAll( dto.bets.map { convert( it ) } )

    bsTicket.odds.addAll( dto.groups.map { gr ->
        gr.events.map{ ev ->
            // replace the live id with the mapped one when known
            if( hashPremId != null )hashPremId[ev.detail_id]?.let{ ev.live_id = it }
            // The live flag needs source to be exactly "live", with no normalization, unlike the
            // enum parsing below.
            val odd = convert( ev , dto.source == "live")
            odd.group = convert( gr )
            odd
        }
    }.flatten() )

    bsTicket.groups.addAll( dto.groups.map { convert( it , dto.source == "live" ) } )

    bsTicket.dateCreated = dto.created_at.castToDate()
    bsTicket.dateCreated = dto.created_at.castToDate()
    bsTicket.dateEvaluated = dto.evaluated_at.castToDate()

    // unknown enum values are reported and fall back to UNDEFINE
    val creditSourceText = dto.credit_source
    var creditSource = BSBet.CreditSource.UNDEFINE
    if( !creditSourceText.isNullOrEmpty() ) {
        try {
            // Trims, turns hyphens into underscores and upper-cases before valueOf, so " pre-match
            // " would be looked up as "PRE_MATCH"; valueOf throws IllegalArgumentException when no
            // constant matches.
            creditSource = BSBet.CreditSource.valueOf( creditSourceText.trim().replace("-","_").uppercase() )
        } catch ( e : IllegalArgumentException ) {
            print( "Unhandled enum value '" + creditSourceText + "' to '" + BSBet.CreditSource::class.simpleName + "'" )
        }
    }
    bsTicket.creditSource = creditSource

    bsTicket.eticket = dto.e_ticket

    bsTicket.isShop =  dto.is_retail_ticket
    // Evaluated odds are used unless they parse to 0.0; for example, total_odds_evaluated "0" with
    // total_odds "3.5" gives 3.5.
    bsTicket.totalOdds = if( dto.total_odds_evaluated.castToDecimal() == 0.0 ) dto.total_odds.castToDecimal() else dto.total_odds_evaluated.castToDecimal()
    bsTicket.totalOddsMaxiCombi = dto.ticket_highest_winning_combination_odds.castToDecimal()
    bsTicket.cashout = dto.cashout?.let { convert(it) }

    bsTicket.cashedAt = dto.cashed_at.castToDate()

    val sourceText = dto.source
    var source = BSBet.Source.UNDEFINE
    if( !sourceText.isNullOrEmpty() ) {
        try {
            source = BSBet.Source.valueOf( sourceText.trim().replace("-","_").uppercase() )
        } catch ( e : IllegalArgumentException ) {
            print( "Unhandled enum value '" + sourceText + "' to '" + BSBet.Source::class.simpleName + "'" )
        }
    }
    bsTicket.source = source

    bsTicket.totalStake = dto.stake.castToDecimal()

    val stateText = dto.state
    var state = BSTicket.State.UNDEFINE
    if( !stateText.isNullOrEmpty() ) {
        try {
            state = BSTicket.State.valueOf( stateText.trim().replace("-","_").uppercase() )
        } catch ( e : IllegalArgumentException ) {
            print( "Unhandled enum value '" + stateText + "' to '" + BSTicket.State::class.simpleName + "'" )
        }
    }
    bsTicket.state = state

    val typeText = dto.type
    var type = BSBet.Type.UNDEFINE
    if( !typeText.isNullOrEmpty() ) {
        try {
            type = BSBet.Type.valueOf( typeText.trim().replace("-","_").uppercase() )
        } catch ( e : IllegalArgumentException ) {
            print( "Unhandled enum value '" + typeText + "' to '" + BSBet.Type::class.simpleName + "'" )
        }
    }
    bsTicket.type = type

    // An ACCEPTED ticket always takes possible_win_gross. Any other state takes win when it has
    // non-blank text, so an UNRESOLVED ticket with win "" also falls back to possible_win_gross.
    bsTicket.totalWin = if(bsTicket.state != BSTicket.State.ACCEPTED){
            if(dto.win.isNullOrBlank()) dto.possible_win_gross.castToDecimal() else dto.win.castToDecimal()
        }
        else{
            dto.possible_win_gross.castToDecimal()
        }

    return bsTicket
}
