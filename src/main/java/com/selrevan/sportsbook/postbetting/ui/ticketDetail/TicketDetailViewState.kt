/*
 * Builds the immutable state of a ticket detail screen from a domain Ticket. The outer fromTicket
 * hands the same ticket to each nested section's own fromTicket and copies the ticket's groups,
 * state and source directly. The header counts odds by state, the option section formats the
 * creation date, and the combi section turns bet deposits into wager rows. The info section
 * derives tax figures through BetCalc and the fee extensions, and the footer carries stake, odds,
 * win and cashout. No factory here fills matchMap, so it keeps its empty default.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.addFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcFee
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetDeposit
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetError
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.MatchScore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Wager
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/**
 * Every field has a default, so TicketDetailViewState() is a valid empty state whose enums are
 * UNDEFINE and whose sections are all empty.
 */
data class TicketDetailViewState(
    val clientId: String = "",
    val ticketId: String = "",
    val headerSection: TicketHeader = TicketHeader(),
    val state: Ticket.State = Ticket.State.UNDEFINE,
    val source: Ticket.Source = Ticket.Source.UNDEFINE,
    val groups: List<BetGroup> = emptyList(),
    val sectionOption: TicketSectionOption = TicketSectionOption(),
    val combiSection: TicketCombiSection = TicketCombiSection(),
    val infoSection: TicketInfoSection = TicketInfoSection(),
    val ticketFooterSection: TicketFooterSection = TicketFooterSection(),
    val matchMap: Map<Long, MatchScore> = HashMap()

) : ViewState {
    companion object {
        /**
         * Groups come from Ticket.DEFAULT while every section is built from Ticket.NIL, so the
         * listed bets and the header and footer figures can describe different tickets.
         */
        val DEFAULT = TicketDetailViewState(
            headerSection = TicketHeader.fromTicket(Ticket.NIL),
            groups = Ticket.DEFAULT.groups,
            state = Ticket.State.NON_WINNING,
            source = Ticket.Source.LIVE,
            sectionOption = TicketSectionOption.fromTicket(Ticket.NIL),
            combiSection = TicketCombiSection.fromTicket(Ticket.NIL),
            infoSection = TicketInfoSection.fromTicket(Ticket.NIL),
            ticketFooterSection = TicketFooterSection.fromTicket(Ticket.NIL)
        )



        /**
         * Built entirely from Ticket.NIL with fixed ids, with state and source set here rather
         * than read from the ticket.
         */
        val INITIAL = TicketDetailViewState(
            clientId = "432432",
            ticketId = "6663629",
            headerSection = TicketHeader.fromTicket(Ticket.NIL),
            groups = Ticket.NIL.groups,
            state = Ticket.State.NON_WINNING,
            source = Ticket.Source.LIVE,
            sectionOption = TicketSectionOption.fromTicket(Ticket.NIL),
            combiSection = TicketCombiSection.fromTicket(Ticket.NIL),
            infoSection = TicketInfoSection.fromTicket(Ticket.NIL),
            ticketFooterSection = TicketFooterSection.fromTicket(Ticket.NIL)
        )



        /**
         * Every section is derived from the same winning maxi-combi ticket, giving a populated
         * state with combi wagers and nonzero figures.
         */
        val MAXI_COMBI = TicketDetailViewState(
            clientId = "432434",
            ticketId = "6663629",
            headerSection = TicketHeader.fromTicket(Ticket.WINNING_TICKET_MAXICOMBI),
            groups = Ticket.WINNING_TICKET_MAXICOMBI.groups,
            state = Ticket.State.WINNING,
            source = Ticket.Source.PREMATCH,
            sectionOption = TicketSectionOption.fromTicket(Ticket.WINNING_TICKET_MAXICOMBI),
            combiSection = TicketCombiSection.fromTicket(Ticket.WINNING_TICKET_MAXICOMBI),
            infoSection = TicketInfoSection.fromTicket(Ticket.WINNING_TICKET_MAXICOMBI),
            ticketFooterSection = TicketFooterSection.fromTicket(Ticket.WINNING_TICKET_MAXICOMBI)
        )

        // clientId is a fixed placeholder value
        fun fromTicket(ticket: Ticket) = TicketDetailViewState(
            clientId = "3432432",
            ticketId = ticket.number.value,
            headerSection = TicketHeader.fromTicket(ticket),
            groups = ticket.groups,
            state = ticket.state,
            source = ticket.source,
            sectionOption = TicketSectionOption.fromTicket(ticket),
            combiSection = TicketCombiSection.fromTicket(ticket),
            infoSection = TicketInfoSection.fromTicket(ticket),
            ticketFooterSection = TicketFooterSection.fromTicket(ticket)
        )
    }


    data class TicketSectionOption(
        val status: Ticket.State = Ticket.State.UNDEFINE,
        val date: String? = null,
        val time: String? = null,
        val author: String = "",
        val statisticsPercent: Int = 0,
        val sportCode: String = "",
        val itemCount: Int = 0,
        val pinTicketState: PinTicketState = PinTicketState.DEFAULT,
    ) {

        /**
         * DEFAULT is the starting value, and no factory here sets any other.
         */
        enum class PinTicketState { DEFAULT, SUCCESS, ERROR }

        companion object {
            /**
             * Only status, date and time are filled, and author, sportCode, counts and
             * pinTicketState keep their defaults. A null dateCreated gives date "" but time null,
             * so the two fields differ on missing input.
             */
            fun fromTicket(ticket: Ticket) = TicketSectionOption(
                status = ticket.state,
                date = ticket.dateCreated?.let { it.getDateFormat() } ?: "",
                time = ticket.dateCreated?.let { it.getHoursMinutesFormat() },
            )
        }
    }


    /**
     * isCombi and betErrors are copied from the ticket, while wagers are rebuilt from the ticket's
     * bet deposits.
     */
    data class TicketCombiSection(
        val isCombi: Boolean = false,
        val betErrors: List<BetError> = emptyList(),
        val wagers: List<Wager> = emptyList(),
    ) {


        companion object {
            fun fromTicket(ticket: Ticket) = TicketCombiSection(
                isCombi = ticket.isCombi,
                betErrors = ticket.betErrors,
                wagers = prepareWagers(ticket.betDeposits)
            )

            /**
             * Produces one Wager per deposit in deposit order, so an empty deposit list yields an
             * empty list.
             */
            private fun prepareWagers(betDeposits: List<BetDeposit>): List<Wager> {

                val wagers = mutableListOf<Wager>()

                // map is used only for its per-element effects; the rows are collected in the
                // wagers list.
                betDeposits.map {
                    // The deposit's combination, combiCount and betAllCombi are read only after
                    // this call with the total deposit count.
                    it.refreshData(betDeposits.size)
                    val combination = it.combination
                    val combiCount = it.combiCount
                    val betAllCombi = it.betAllCombi

                    // With three deposits and a deposit whose combination is 2, the row reads from
                    // "2" and to "3", and combiBet is "x " followed by the formatted betAllCombi.
                    wagers.add(
                        Wager(
                            from = combination.toString(),
                            to = betDeposits.size.toString(),
                            combiCount = combiCount.toString(),
                            combiBet = "x ${betAllCombi.formatMoneyDefault(true)}"
                        )
                    )

                }

                return wagers
            }
        }
    }


    data class TicketInfoSection(
        val dateEvaluated: String = "",
        val couponType: Ticket.Type = Ticket.Type.UNDEFINE,
        val creditSource: Ticket.CreditSource = Ticket.CreditSource.Undefine,
        val ticketNumber: String = "",
        val taxInfo: TaxInfo = TaxInfo(),
    ) {
        /**
         * Raw Double amounts, with formatting left to the view. The two flags decide whether the
         * tax block and the win tax line are shown.
         */
        data class TaxInfo(
            val betValue: Double = 0.0,
            val betTaxValue: Double = 0.0,
            val betValueNetto: Double = 0.0,
            val oddsValue: Double = 0.0,
            val winBruttoValue: Double = 0.0,
            val winTaxValue: Double = 0.0,
            val winValue: Double = 0.0,
            val showTaxInfo: Boolean = false,
            val showWinTaxInfo: Boolean = false,
        )

        companion object {
            /**
             * dateEvaluated joins date and time with ", ", so a null dateCreated gives just ", ".
             * winTaxValue is BetCalc.calcExtraFee(stake, odds), and winBruttoValue adds it to
             * possibleWinGross, while winValue is possibleWinGross alone. showTaxInfo is true only
             * when BetCalc.calcFee for the same stake and odds is positive.
             */
            fun fromTicket(ticket: Ticket) = TicketInfoSection(
                dateEvaluated = (ticket.dateCreated?.let { it.getDateFormat() } ?: "") + ", " + (ticket.dateCreated?.let {
                    it.getHoursMinutesFormat()
                } ?: ""),
                couponType = ticket.type,
                creditSource = ticket.creditSource,
                ticketNumber = ticket.number.value,
                taxInfo = TaxInfo(
                    betValue = ticket.totalStake,
                    betTaxValue = ticket.totalStake.calcFee(),
                    betValueNetto = ticket.totalStake.addFee(),
                    oddsValue = ticket.totalOdds,
                    winBruttoValue = BetCalc.calcExtraFee(ticket.totalStake, ticket.totalOdds) + ticket.possibleWinGross,
                    winTaxValue = BetCalc.calcExtraFee(ticket.totalStake, ticket.totalOdds),
                    winValue = ticket.possibleWinGross,
                    showTaxInfo = BetCalc.calcFee(ticket.totalStake, ticket.totalOdds) > 0.0,
                    // win tax info is shown above this gross win threshold
                    showWinTaxInfo = ticket.possibleWinGross > 2280.0
                )
            )
        }
    }


    data class TicketHeader(
        val state: Ticket.State = Ticket.State.UNDEFINE,
        val ticketStateText: StringDesc? = null,
        val oddCountWin: Int = 0,
        val oddCountLoss: Int = 0,
        val oddCountUnresolved: Int = 0,
        val oddCountCanceled: Int = 0,
        val oddCountVoid: Int = 0,
    ) {
        companion object {
            /**
             * Each count is the number of the ticket's odds in one Odd.State. NON_WINNING fills
             * oddCountLoss and PAY_BACK fills oddCountVoid.
             */
            fun fromTicket(ticket: Ticket) = TicketHeader(
                state = ticket.state,
                ticketStateText = ticket.getTicketStateText(),
                oddCountWin = ticket.getOddStateCount(Odd.State.WINNING),
                oddCountLoss = ticket.getOddStateCount(Odd.State.NON_WINNING),
                oddCountUnresolved = ticket.getOddStateCount(Odd.State.UNRESOLVED),
                oddCountCanceled = ticket.getOddStateCount(Odd.State.CANCELLED),
                oddCountVoid = ticket.getOddStateCount(Odd.State.PAY_BACK),
            )
        }
    }



    /**
     * Holds the stake, odds, settled win and possible win as raw Doubles. The cashout is kept as
     * the domain object and read through getCashoutValue.
     */
    data class TicketFooterSection(
        val state: Ticket.State = Ticket.State.UNDEFINE,
        val creditSource: Ticket.CreditSource = Ticket.CreditSource.Undefine,
        val stake: Double = 0.0,
        val odds: Double = 0.0,
        val win: Double = 0.0,
        val possibleWin: Double = 0.0,
        val cashout: Cashout? = null
    ) {
        companion object {
            /**
             * win takes the ticket's totalWin and possibleWin takes possibleWinGross, so both
             * amounts travel separately even before the ticket is settled.
             */
            fun fromTicket(ticket: Ticket) = TicketFooterSection(
                state = ticket.state,
                creditSource = ticket.creditSource,
                stake = ticket.totalStake,
                odds = ticket.totalOdds,
                win = ticket.totalWin,
                possibleWin = ticket.possibleWinGross,
                cashout = ticket.cashout
            )
        }

        /**
         * A null cashout or null valueBrutto falls back to "0.0" and returns 0.0. A numeric text
         * such as "12.5" returns 12.5.
         */
        fun getCashoutValue(): Double = try {
            (cashout?.valueBrutto ?: "0.0").toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }

        /**
         * The currency label comes from a shared string resource, so it is the same for every
         * footer whatever the ticket.
         */
        fun getCurrencyText(): ResourceStringDesc = SharedRes.strings.unit_money.desc()
    }
}
