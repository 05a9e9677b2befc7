/*
 * Models one bet ticket and derives display values from its constructor fields. These values
 * include live and combi flags, per-outcome counts of odds or groups, a localized state label, and
 * a cashout amount parsed from text. The top-level splitToSections sorts tickets newest first and
 * cuts the sequence into sections wherever the header string from getSectionDate changes.
 * getSectionDate builds that header from getFormattedDate plus the caller's today or yesterday
 * label. The nested enums turn API strings into values by case-insensitive name match, falling
 * back to an undefined entry. The companion holds fixed sample tickets.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.core.domain.tools.isToday
import com.selrevan.core.domain.tools.parseInstant
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import kotlinx.datetime.Instant

/**
 * Walks the tickets sorted by dateCreated, newest first, and keeps one open section at a time.
 * Only neighbouring tickets with equal headers end up together. Descending order puts tickets with
 * a null dateCreated last, and they share the header "" so they form one final section. Example:
 * headers A, A, B give [A: two tickets, B: one ticket].
 */
fun List<Ticket>.splitToSections(today: String, yesterday: String): List<SectionedTickets> {
    val sorted = this.sortedByDescending { it.dateCreated }
    val mapped = mutableListOf<SectionedTickets>()
    // Returning here keeps sorted.first() below from throwing on an empty list.
    if (sorted.isEmpty()) {
        return mapped
    }

    var tickets = mutableListOf<Ticket>()

    // The first section's title is seeded from the first ticket, so the first loop pass does not
    // close an empty section.
    var sectionDate = getSectionDate(sorted.first(), today, yesterday)
    sorted.forEach {
        val newSectionDate: String = getSectionDate(it, today, yesterday)
        if (newSectionDate != sectionDate) {
            // A header change closes the current section under its old title before the ticket
            // that changed it is added to the new one.
            mapped.add(
                SectionedTickets(
                    sectionTitle = sectionDate,
                    tickets = tickets
                )
            )
            // This must be a new list rather than a cleared one, because the section just added
            // still holds the old list.
            tickets = mutableListOf()
            sectionDate = newSectionDate
        }
        tickets.add(it)
    }
    // The loop only closes a section when the next header differs, so the last open section is
    // added here.
    if (tickets.isNotEmpty()) {
        mapped.add(SectionedTickets(sectionTitle = sectionDate, tickets = tickets))
    }
    return mapped
}

/**
 * Prefixes the formatted creation date with the today label if isToday holds. Otherwise it adds
 * the yesterday label if the instant moved forward one day is today. Today is tested first, so a
 * ticket never gets both labels. A null dateCreated gives "" with no label. Example: with labels
 * "Today" and "Yesterday" and a formatted date D, a ticket created now yields "Today D".
 */
fun getSectionDate(ticket: Ticket, today: String, yesterday: String): String {
    var date: String = ticket.getFormattedDate() // format to create date header
    ticket.dateCreated?.let {
        if (it.isToday()) {
            date = "$today $date"
        } else if (Instant.fromEpochMilliseconds(it.toEpochMilliseconds() + 86400000L).isToday()) {
            // created one day (in milliseconds) before today
            date = "$yesterday $date"
        }
    }
    return date
}

/**
 * The derived properties below are recomputed on every access from the constructor fields, so each
 * read walks groups again and never goes stale.
 */
data class Ticket(
    val number: TicketNumber,
    val cashout: Cashout?,
    val state: State,
    val type: Type,
    val isETicket: Boolean,
    val isShop: Boolean,
    val dateCreated: Instant?,
    val dateEvaluated: Instant?,
    val dateCashouted: Instant?,
    val source: Source,
    val creditSource: CreditSource,
    val totalStake: Double,
    val totalWin: Double,
    val possibleWinGross: Double,
    val totalPay: Double,
    val totalOdds: Double,
    val totalOddsEvaluated: Double?,
    val totalOddsMaxiCombi: Double,
    val groups: List<BetGroup>,
    val betDeposits: List<BetDeposit>
) {

    /**
     * These two lists are declared in the body, so the data-class equals, hashCode and copy()
     * ignore them. Every instance, including a copy, starts with new empty lists.
     */
    var betErrors: ArrayList<BetError> = ArrayList()
    var combiGroups: ArrayList<CombiGroup> = ArrayList()

    val isLive: Boolean
        get() = source == Source.LIVE

    val isCombi: Boolean
        get() = type == Type.MAXICOMBI

    /**
     * An e-ticket is never treated as multi-win, even when its type is MULTIWIN.
     */
    val isMultiWin: Boolean
        get() = type == Type.MULTIWIN && !isETicket

    /**
     * All three conditions must hold. The state must be WINNING, totalOddsEvaluated must be
     * exactly 1.0 (an exact double comparison), and at least one odd in any group must be
     * PAY_BACK.
     */
    val isVoided: Boolean
        get() = state == State.WINNING && totalOddsEvaluated == 1.0 && groups.any { group -> group.odds.any { it.state == Odd.State.PAY_BACK } }

    /**
     * True as soon as any odd in any group has a non-empty customBets list.
     */
    val containsBetBuilder: Boolean
         get() = groups.any { group -> group.odds.any { it.customBets.isNotEmpty() } }

    /**
     * Combi tickets count groups and all others count odds. Example: groups holding 3 and 2 odds
     * give 2 for MAXICOMBI and 5 otherwise.
     */
    val eventOrCombiCount: Int
        get() {
            return if(isCombi) groups.size else groups.sumOf { it.odds.size }
        }

    /**
     * Builds a new map on each read with exactly these five keys, each filled by a full
     * getOddStateCount pass. Looking up any other state returns null, not 0.
     */
    val mapForCountState: HashMap<Odd.State, Int>
        get() {
            val map = HashMap<Odd.State, Int>()
            map[Odd.State.WINNING] = getOddStateCount(Odd.State.WINNING)
            map[Odd.State.NON_WINNING] = getOddStateCount(Odd.State.NON_WINNING)
            map[Odd.State.UNRESOLVED] = getOddStateCount(Odd.State.UNRESOLVED)
            map[Odd.State.CANCELLED] = getOddStateCount(Odd.State.CANCELLED)
            map[Odd.State.PAY_BACK] = getOddStateCount(Odd.State.PAY_BACK)
            return map
        }

    /**
     * Returns "" when dateCreated is null, which getSectionDate then uses as the header.
     */
    fun getFormattedDate(): String {
        return dateCreated?.let { it.getDateFormat() } ?: ""
    }

    /**
     * Parses the cashout's gross value from its string form. A missing cashout, a null value or an
     * unparsable string all yield 0.0, so 0.0 cannot be told apart from a real zero. Example:
     * "12.34" gives 12.34 and "abc" gives 0.0.
     */
    val cashoutValue: Double
        get() {
            return try {
                cashout?.valueBrutto?.toDouble() ?: 0.0
            } catch (e: NumberFormatException) {
                0.0
            }
        }

    /**
     * Six states have their own label; every other state, including UNDEFINE and the CASHOUT_*
     * states, falls back to the same in-game label as ACCEPTED.
     */
    fun getTicketStateText(): StringDesc {
        return when(state){
            State.WINNING -> SharedRes.strings.ticket_win.desc()
            State.NON_WINNING -> SharedRes.strings.ticket_loss.desc()
            State.SAVED -> SharedRes.strings.ticket_e_coupon.desc()
            State.ACCEPTED -> SharedRes.strings.ticket_in_game.desc()
            State.CASHOUTED -> SharedRes.strings.ticket_cashouted.desc()
            State.CANCELLED -> SharedRes.strings.ticket_canceled.desc()
            else -> SharedRes.strings.ticket_in_game.desc()
        }
    }

    /**
     * For combi tickets, each group counts once by its groupState and the odds inside are ignored.
     * For all other tickets, each odd is counted by its own state. Example: a MAXICOMBI with two
     * WINNING groups of three odds each gives 2 for WINNING.
     */
    fun getOddStateCount(state: Odd.State): Int {
        var count = 0
        for (group in groups) {

            if (isCombi) {
                if (group.groupState == state) {
                    count++
                }
            } else {
                for (odd in group.odds) {
                    if (odd.state == state) {
                        count++
                    }
                }
            }

        }
        return count
    }
    enum class State {
        UNDEFINE,
        WINNING,
        NON_WINNING,
        SAVED,
        ACCEPTED,
        CASHOUTED,
        REVERSIBLE,
        CANCELLED,
        CASHED,
        UNRESOLVED,
        REJECTED,
        PERMITTED,
        RESTRICTED,
        TIMED_OUT,
        EXPIRED,
        STOPPED,
        CASHOUT_IN_AUTHORIZATION,
        CASHOUT_CANCELLED,
        CASHOUT_REJECTED;

        companion object {
            /**
             * Checks run in order. "WINNING" in any case with totalOddsEvaluated exactly 1.0
             * becomes CANCELLED. Otherwise the value is matched case-insensitively against the
             * entry names. Since the names use underscores, "NON-WINNING" with a hyphen is mapped
             * separately. Null or unknown values give UNDEFINE. Examples: ("winning", 1.0) gives
             * CANCELLED, ("winning", 2.5) gives WINNING and ("Non-Winning", 0.0) gives
             * NON_WINNING.
             */
            fun fromApiOrUndefined(value: String?, totalOddsEvaluated: Double) = if(value.equals("WINNING", true) && totalOddsEvaluated == 1.0) {
                CANCELLED
            } else {
                entries.firstOrNull { it.name.equals(value, true) }
                        ?: if(value.equals("NON-WINNING", true)) {
                            NON_WINNING
                        } else {
                            UNDEFINE
                        }
            }
        }
    }
    enum class Type {
        UNDEFINE,
        SOLO,
        AKO,
        MAXICOMBI,
        SAFEBET,
        MULTIWIN;

        companion object {
            /**
             * Matches the name ignoring case, so "maxicombi" gives MAXICOMBI; null or unknown
             * values give UNDEFINE.
             */
            fun fromApiOrUndefined(value: String?) = entries.firstOrNull { it.name.equals(value, true) } ?: UNDEFINE
        }
    }
    enum class Source {
        UNDEFINE,
        LIVE,
        PREMATCH;

        companion object {
            /**
             * Same case-insensitive lookup as Type, so "live" gives LIVE; null or unknown values
             * give UNDEFINE.
             */
            fun fromApiOrUndefined(value: String?) = entries.firstOrNull { it.name.equals(value, true) } ?: UNDEFINE
        }
    }
    enum class CreditSource {
        Undefine,
        Deposit,
        Bonus,
        Cash;

        companion object {
            /**
             * The entry names are mixed case, but matching ignores case, so "DEPOSIT" gives
             * Deposit; null or unknown values give Undefine.
             */
            fun fromApiOrUndefined(value: String?) = entries.firstOrNull { it.name.equals(value, true) } ?: Undefine
        }
    }

    companion object {

        /**
         * Empty ticket number, zero amounts and no groups, so eventOrCombiCount and every state
         * count are 0.
         */
        val DEFAULT = Ticket(
            number = TicketNumber(""),
            cashout = null,
            state = State.ACCEPTED,
            type = Type.AKO,
            isETicket = true,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 0.0,
            totalWin = 0.0,
            possibleWinGross = 0.0,
            totalPay = 0.0,
            totalOdds = 0.0,
            totalOddsEvaluated = 0.0,
            totalOddsMaxiCombi = 0.0,
            groups = listOf(),
            betDeposits = listOf(),
        )

        /**
         * With state ACCEPTED, isVoided stays false even though totalOddsEvaluated is 1.0.
         */
        val NIL = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = null,
            state = State.ACCEPTED,
            type = Type.AKO,
            isETicket = true,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 1.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(
                BetGroup.GROUP_A,
            ),
            betDeposits = listOf(),
        )
        /**
         * The only sample with state ACCEPTED that also carries a cashout, so cashoutValue parses
         * that cashout's gross string.
         */
        val CASHOUT_TICKET = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = Cashout(TicketNumber("222 002 088 034 189 823"),true,"12.34","10.26"),
            state = State.ACCEPTED,
            type = Type.AKO,
            isETicket = true,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 0.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(),
            betDeposits = listOf(),
        )
        /**
         * The state is WINNING, but totalOddsEvaluated is 0.0 and there are no groups, so isVoided
         * is false and the label is the win text.
         */
        val WINNING_TICKET = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = Cashout(TicketNumber("222 002 088 034 189 823"),true,"12.34","10.26"),
            state = State.WINNING,
            type = Type.AKO,
            isETicket = true,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 0.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(),
            betDeposits = listOf(),
        )

        /**
         * The MAXICOMBI type makes isCombi true, so eventOrCombiCount is 2 (the number of groups)
         * and state counts use each group's groupState.
         */
        val WINNING_TICKET_MAXICOMBI = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = Cashout(TicketNumber("222 002 088 034 189 823"),true,"12.34","10.26"),
            state = State.WINNING,
            type = Type.MAXICOMBI,
            isETicket = true,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 0.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(
                BetGroup.GROUP_A,
                BetGroup.GROUP_B,
            ),
            betDeposits = listOf(),
        )
        /**
         * isETicket is false here, unlike the earlier samples.
         */
        val NON_WINNING_TICKET = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = Cashout(TicketNumber("222 002 088 034 189 823"),true,"12.34","10.26"),
            state = State.NON_WINNING,
            type = Type.AKO,
            isETicket = false,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 0.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(),
            betDeposits = listOf(),
        )
        /**
         * State CANCELLED maps to the canceled label in getTicketStateText.
         */
        val CANCELLED_TICKET = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = Cashout(TicketNumber("222 002 088 034 189 823"),true,"12.34","10.26"),
            state = State.CANCELLED,
            type = Type.AKO,
            isETicket = false,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 0.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(),
            betDeposits = listOf(),
        )
        /**
         * State SAVED gives the e-coupon label.
         */
        val E_TICKET: Ticket = Ticket(
            number = TicketNumber("222 002 088 034 189 823"),
            cashout = Cashout(TicketNumber("222 002 088 034 189 823"),true,"12.34","10.26"),
            state = State.SAVED,
            type = Type.AKO,
            isETicket = true,
            isShop = false,
            dateCreated = "2023-03-13 17:53:39".parseInstant(true),
            dateEvaluated = "2023-03-13 17:53:37".parseInstant(true),
            dateCashouted = "2023-03-13 17:53:35".parseInstant(true),
            source = Source.PREMATCH,
            creditSource = CreditSource.Cash,
            totalStake = 12.49,
            totalWin = 300.49,
            possibleWinGross = 0.0,
            totalPay = 25.0,
            totalOdds = 12.49,
            totalOddsEvaluated = 1.0,
            totalOddsMaxiCombi = 12.49,
            groups = listOf(),
            betDeposits = listOf(),
        )
    }
}
