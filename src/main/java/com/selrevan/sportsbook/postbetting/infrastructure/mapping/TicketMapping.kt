package com.selrevan.sportsbook.postbetting.infrastructure.mapping

import com.selrevan.tool.castToDecimal
import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.sportsbook.persistence.infrastructure.TicketDto
import com.selrevan.sportsbook.postbetting.domain.ext.asTicketNumber
import com.selrevan.sportsbook.postbetting.domain.util.CombiCalculator
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CashoutResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CustomBetResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.EventResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.GroupResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.LeagueResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.RegionResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.SportResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketResponse
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetDeposit
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetError
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetResult
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CustomBet
import com.selrevan.sportsbook.postbetting.integration.domain.entity.League
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Match
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Oppty
import com.selrevan.sportsbook.postbetting.integration.domain.entity.OpptyState
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Region
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Sport
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

import kotlinx.serialization.json.Json

internal fun TicketResponse.toDomainTicket(): Ticket {
	val ticketNumber = this.number.asTicketNumber()
	// Receives the raw number string, not the converted ticketNumber, and converts it itself.
	val cashout = this.cashout?.toCashout(ticketNumber = this.number)
	// The state depends on both the state value and the evaluated total odds, not on the state
	// string alone.
	val state = Ticket.State.fromApiOrUndefined(
		value = this.state,
		totalOddsEvaluated = this.totalOddsEvaluated.castToDecimal()
	)
	val type = Ticket.Type.fromApiOrUndefined(this.type)
	val isElectronic = this.eTicket
	val isRetail = this.isRetailTicket

	val created = this.createdAt.parseInstant(withCorrection = true)
	// The evaluation and cashout dates stay null when the response lacks them; only the creation
	// date is required.
	val evaluated = this.evaluatedAt?.let { it.parseInstant(withCorrection = true) }
	val cashout_at = this.cashedAt?.let { it.parseInstant(withCorrection = true) }

	val source = Ticket.Source.fromApiOrUndefined(value = this.source)
	val creditSource = Ticket.CreditSource.fromApiOrUndefined(this.creditSource)

	val stake = this.stake.castToDecimal()
	val win = this.win.castToDecimal()
	val possibleWinGross = this.possibleWinGross.castToDecimal()
	val winToPay = this.winToPay.castToDecimal()

	val totalOdds = this.totalOdds.castToDecimal()
	val totalOddsEvaluated = this.totalOddsEvaluated.castToDecimal()
	val highestWinningCombinationOdds = this.ticketHighestWinningCombinationOdds.castToDecimal()

	// Only the LIVE source marks a ticket live, and this one flag is passed down to every group,
	// odd, oppty and match. Every match on the ticket therefore shares the same isLive value.
	val isLive = source == Ticket.Source.LIVE
	val groupList = this.groups.map { it.toGroup(isLive) }

	val bets = this.bets.map {
		BetDeposit(
			combination = it.combination,
			betValue = it.betValue.castToDecimal()
		)
	}

	val ticket = Ticket(
		number = ticketNumber,
		cashout = cashout,
		state = state,
		type = type,
		isETicket = isElectronic,
		isShop = isRetail,
		dateCreated = created,
		dateEvaluated = evaluated,
		dateCashouted = cashout_at,
		source = source,
		creditSource = creditSource,
		totalStake = stake,
		totalWin = win,
		possibleWinGross = possibleWinGross,
		totalPay = winToPay,
		totalOdds = totalOdds,
		totalOddsEvaluated = totalOddsEvaluated,
		totalOddsMaxiCombi = highestWinningCombinationOdds,
		groups = groupList,
		betDeposits = bets
	)

	// Empties both lists before the calculation, so afterwards they hold only what this
	// calculation adds.
	ticket.betErrors.clear()
	ticket.combiGroups.clear()
	val betResult = CombiCalculator.calculateBet(
		ticket
	)
	// Only a maxi-combi result fills the lists; any other result type leaves combiGroups and
	// betErrors empty.
	if (betResult is BetResult.MaxiCombiResult) {
		ticket.combiGroups.addAll(betResult.combiOdds)
		for (error in betResult.errors) {
			// Each error entry gives its key and the brutto values of its two paired items; the
			// BetError is kept only if isValid accepts it.
			val err = BetError(error.key, error.value.first.brutto, error.value.second.brutto)
			if (err.isValid()) ticket.betErrors.add(err)
		}
	}
	return ticket
}

/**
 * Stores the full response as JSON next to a few copied fields, so the ticket can be rebuilt later
 * without calling the API.
 */
internal fun TicketResponse.toTicketDto(clientId: String, json: Json) = TicketDto(
	clientId = clientId,
	number = this.number,
	state = this.state,
	createdAt = this.createdAt,
	apiResponseJson = json.encodeToString(TicketResponse.serializer(), this)
)

/**
 * Decodes the stored JSON with the same serializer and reruns the full conversion, including the
 * combi calculation. Decoding throws if the stored JSON does not match TicketResponse.
 */
internal fun TicketDto.toDomainTicket(json: Json) = json
	.decodeFromString(TicketResponse.serializer(), this.apiResponseJson)
	.toDomainTicket()

fun CashoutResponse.toCashout(ticketNumber: String) = Cashout(
	ticketNumber = ticketNumber.asTicketNumber(),
	cashoutPermitted = this.permitted,
	valueBrutto = this.valueGross,
	value = this.value
)

/**
 * Passes the group's name to each odd, where it selects the odd's OddGroup.
 */
fun GroupResponse.toGroup(isLive: Boolean) = BetGroup(
	name = this.name,
	oddsValue = this.odds.castToDecimal(),
	odds = this.events.map { it.toOdd(groupName = this.name, isLive) }
)

/**
 * Missing names become empty strings and missing custom bets become an empty list, so Odd never
 * receives null for these.
 */
fun EventResponse.toOdd(groupName: String, isLive: Boolean) = Odd(
	id = this.market.oddsId,
	name = this.name ?: "",
	nameShort = this.market.oddsNameShort?.toString() ?: "",
	nameLong = this.market.oddsNameLong?.toString() ?: "",
	oppty = this.toOppty(isLive),
	customBets = this.market.customBets?.map { it.toCustomBet() } ?: emptyList(),
	value = this.market.oddsValue.castToDecimal(),
	state = Odd.State.fromApiOrUndefined(value = this.result.state),
	group = Odd.OddGroup.fromApiOrUndefined(value = groupName)
)

/**
 * The oppty id comes from the event's market, while eventId is the event's own id.
 */
fun EventResponse.toOppty(isLive: Boolean) = Oppty(
	id = this.market.id,
	eventId = this.id,
	name = this.market.name,
	match = this.toMatch(isLive),
	handicap = this.market.opptyHandicapValue.castToDecimal(),
	state = OpptyState.fromApiOrUndefined(value = this.state)
)

fun EventResponse.toMatch(isLive: Boolean): Match {
	val oppty = this.market
	return Match(
		id = this.detailId,
		isLive = isLive,
		homeTeamName = this.homeTeamName?.toString() ?: "",
		awayTeamName = this.awayTeamName?.toString() ?: "",
		sport = this.sport.toSport(),
		region = this.region.toRegion(),
		league = this.league.toLeague(),
		dateStart = this.startedAt?.let { it.parseInstant(withCorrection = true) },
		eventNote = this.eventNote?.toString() ?: "",
		scoreOverall = this.result.value?.toString() ?: ""
	)
}

fun CustomBetResponse.toCustomBet() = CustomBet(
	oddId = this.oddsId,
	oddLongName = this.oddsNameLong,
	oddName = this.oddsName,
	opptyTypeLongName = this.opptyTypeNameLong,
	opptyTypeName = this.opptyTypeName,
	opptyName = this.opptyName,
	opptyTreeTypeId = this.opptyTreeTypeId,
	oddIsWinning = this.oddsIsWinning
)

fun SportResponse.toSport() = Sport(
	id = this.id,
	name = this.name,
	code = this.code
)

fun RegionResponse.toRegion() = Region(
	id = this.id,
	name = this.name
)

fun LeagueResponse.toLeague() = League(
	id = this.id,
	name = this.name
)
