/*
 * Holds a betting coupon's odds and combination deposits, computes its totals and turns it into a
 * Ticket DTO. Callers fill the inherited odds and deposits lists through addOdd/addOddText and
 * addCombi/addCombiText. refreshSums then hands the whole coupon to a multiwin or combi calculator
 * and copies its totals back onto the inherited fields. convertToTicket reads those same odds,
 * deposits and totals, grouping events by odd group for combi coupons and into one group
 * otherwise. Nested enums map integer ids to acceptance modes and bet methods.
 */
package com.selrevan.entity

import com.selrevan.core.bets.CombiCalculator
import com.selrevan.core.bets.MultiwinCalculator
import com.selrevan.dto.Bet
import com.selrevan.dto.Cashout
import com.selrevan.dto.Event
import com.selrevan.dto.Group
import com.selrevan.dto.Ticket
import com.selrevan.tool.castToDecimal
import com.selrevan.util.getSimpleUTCDateTime
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

@Serializable
data class BSCoupon(
	val source: Source
) : BSBet(
)  {
	var isSafeBet = false
	var tolerationUp = false
	var tolerationDown = false
	var notificationType: String? = null
	var customBetDefinitions: List<BSCustomBetDefinition>? = null
	
	
	fun isLive() : Boolean {
		return (this.source == Source.LIVE)
	}
	
	
	fun refreshSums() {
		val result = when {
			// The multiwin flag alone picks the calculator; every other coupon goes through the
			// combi path.
			isMultiWin -> MultiwinCalculator.calculateBet(this)
			else -> CombiCalculator.calculateBet(this)
		}
		totalStake = result.totalStake
		totalWin = result.totalWin
		totalPay = result.totalPay
		// Only a solo/ako result carries a single total odd, so a maxi-combi result leaves
		// totalOdds at 0.0.
		totalOdds = when (result) {
			is BSBetResult.BSSoloAkoResult -> { result.totalOdd }
			is BSBetResult.BSMaxiCombiResult -> { 0.0 }
		}
    }
	
	
	fun addOdd(
		id: Long,
		nameLong: String,
		nameShort: String,
		opptyItem: BSOppty,
		value: Double,
		group: String,
		valueString: String? = null
	) {
		// A non-null valueString is parsed and wins over value, so value is used only when
		// valueString is null.
		val oddVal = valueString?.castToDecimal() ?: value
		val odd = BSOdd(
			id = id,
			nameLong = nameLong,
			nameShort = nameShort,
			oppty = opptyItem,
			customBets = emptyList(),
			value = oddVal,
			state = BSOdd.State.ACTIVE,
			group = try {
				// The emptiness check runs before trimming, so a blank " " passes, trims to "",
				// fails valueOf and falls back to A through the catch. Example: " x-y " becomes
				// "X_Y" before lookup.
				if (group.isNotEmpty()) {
					BSOdd.BSOddGroup.valueOf(group.trim().replace("-","_").uppercase())
				}
				else {
					BSOdd.BSOddGroup.A
				}
			}
			catch (ile: IllegalArgumentException) {
				// An unknown group name does not fail the call; it is printed and the odd is still
				// added under group A.
				val errMsg = "Unhandled enum value '$group' to '${BSOdd.BSOddGroup::class.simpleName}'"
				kotlin.io.print(errMsg)
				BSOdd.BSOddGroup.A
			}
		)
		odds.add(odd)
	}
	
	fun addOddText(
		id: Long,
		value: String,
		group: String
	) {
		// Text odds have no names or opportunity, so they get empty names and BSOppty.NIL.
		addOdd(
			id = id,
			nameLong = "",
			nameShort = "",
			opptyItem = BSOppty.NIL,
			value = value.castToDecimal(),
			group = group,
		)
	}
	
	
	fun addCombi(
		combi: Int,
		value: Double
	) {
		// Each deposit pairs a combination size with its stake; repeated sizes are appended, not
		// merged.
		val betDeposit = BSBetDeposit(combi)
		betDeposit.betValue = value
		deposits.add(betDeposit)
	}
	
	fun addCombiText(
		combi: Int,
		value: String
	) {
		addCombi(combi, value.castToDecimal())
	}
	
	fun clearCombi() {
		deposits.clear()
	}
	
	
	
	
	override fun toString(): String {
		return "Stake:'${totalStake}', Odds:'${totalOdds}', Win:'${totalWin}', Pay:'${totalPay}'"
	}
	
	
	fun convertToTicket(ticketNumber: String, totalOdd: String?, totalWin: String?): Ticket {
		val deposit: MutableList<Bet> = ArrayList<Bet>()
		for (d in deposits) {
			deposit.add(
				Bet(
					bet_value = d.betValue.toString(),
					combination = d.combination
				)
			)
		}
		var events = mutableListOf<Event>()
		var groups = mutableListOf<Group>()
		val totalOddsText: String?
		
		if (isCombi) {
			var odds_result = 0.0
			for (o: BSOdd in odds) {
				val grIdx = getIndexGroupFromList(o.group.name, groups)
				if (grIdx != -1) {
					val group = groups[grIdx]
					(group.events as MutableList<Event>).add(o.oppty.match.convertToEvent(o))
					// Within one group the odd values are summed, not multiplied.
					group.odds_value = (group.odds_value.castToDecimal() + o.value).toString()
				}
				else {
					events.add(o.oppty.match.convertToEvent(o))
					val newGrp = Group(events, o.group.name)
					newGrp.odds_value = (o.value).toString()
					groups.add(newGrp)

					// start a fresh event list for the next group
					events = mutableListOf()
				}
				
				// A running zero means nothing has been multiplied yet, so the value is taken as
				// the start. Example: 1.5 then 2.0 gives 3.0. Empty odds give "0.0".
				if (odds_result == 0.0) {
					odds_result = o.value
				}
				else {
					odds_result *= o.value
				}
			}
			totalOddsText = odds_result.toString()
		}
		else {
			for (o: BSOdd in odds) {
				// Live odds are overwritten in place here. A single odd takes the parsed totalOdd,
				// and a blank or unparsable value gives 0.0. With several odds, each becomes 0.0.
				if (isLive()) {
					if (odds.size == 1) {
						if ((totalOdd.isNullOrBlank())) {
							o.value = 0.0
						}
						else {
							try {
								o.value = totalOdd.toDouble()
							}
							catch(nfe: NumberFormatException) {
								o.value = 0.0
								println(nfe.message)
							}
						}
					}
					else {
						o.value = 0.0
					}
				}
				
				events.add(o.oppty.match.convertToEvent(o))
			}
			// Non-combi coupons put all events in one group named "A" and report the caller's
			// totalOdd unchanged.
			groups.add(Group(events, "A"))
			totalOddsText = totalOdd
		}
		
		// The ticket is always built as accepted, with cashout disabled and a creation time of
		// now. The totalWin argument fills every win field.
		val ticket = Ticket(
			bets = deposit,
			cashout = Cashout(permitted = false, value = ""),
			created_at = Clock.System.getSimpleUTCDateTime(0L),
			cashed_at = null,
			evaluated_at = null,
			credit_source = creditSource.toString(),
			e_ticket = this.eticket,
			groups = groups, //todo skupiny akych tam moze byt ked je multiwin?, MaxiCombi ?
			is_retail_ticket = false,
			number = ticketNumber,
			win = totalWin,
			win_to_pay = totalWin,
			source = source.toString(),
			stake = totalStake.toString(),
			state = BSTicket.State.ACCEPTED.toString(),
			total_odds = totalOddsText,
			total_odds_evaluated = totalOddsText,
			type = type.toString(),
			possible_win_gross = totalWin,
			possible_win = totalWin
		)
		
		return ticket
	}
	
	
	/**
	 * Linear search for the first group with that name; -1 means it is not present yet.
	 */
	private fun getIndexGroupFromList(pName: String, pList: List<Group>): Int {
		var idx = 0
		for (o in pList) {
			if (o.name == pName)
			return idx
		
			idx++
		}
		return -1
	}
	
	
	enum class AcceptanceMode(val id: Int) {
		NONE(-1),
		ALL(0),
		HIGH(1);
		
		companion object {
			/**
			 * A null or unknown id falls back to NONE, while getByIdNullable returns null instead.
			 */
			fun getById(id: Int?) : AcceptanceMode {
				for (item in AcceptanceMode.values()) {
					if (id != null && item.id == id) return item
				}
				return NONE
			}
			
			fun getByIdNullable(id: Int?) : AcceptanceMode? {
				for (item in AcceptanceMode.values()) {
					if (id != null && item.id == id) return item
				}
				return null
			}
		}
	}
	
	enum class BetMethod(val id: Int) {
		STANDARD(0),
		FAST(1),
		LIGHTNING(2);
		
		companion object {
			/**
			 * A null or unknown id falls back to STANDARD.
			 */
			fun getById(id: Int?) : BetMethod {
				for (item in BetMethod.values()) {
					if (id != null && item.id == id) return item
				}
				return STANDARD
			}
			
			fun getByIdNullable(id: Int?) : BetMethod? {
				for (item in BetMethod.values()) {
					if (id != null && item.id == id) return item
				}
				return null
			}
		}
	}
	
	/**
	 * Equality and hashCode use only source, so coupons with different odds or stakes but the same
	 * source compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BSCoupon) return false
		if (source != other.source) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return source.hashCode()
	}
}
