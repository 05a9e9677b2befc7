/*
 * Models one betslip odd together with its oppty, custom bets, price, state and group, and turns
 * API strings into its enums. Odd is a plain data holder: isNotResolved reads its state, and
 * getCountNameBetBuilder picks a localized label from a count the caller passes in. Both enum
 * mappers match names ignoring case and fall back to a fixed constant rather than throwing, so
 * unknown or null input never fails. The companion builds four ready-made Odd values, one each in
 * the WINNING, NON_WINNING, UNRESOLVED and PAY_BACK states, and they share one custom-bets array.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.desc
import kotlinx.datetime.Instant

/**
 * Represents an individual odd element in the betslip.
 *
 * @param id betslip odd id
 * @param name odd name
 * @param nameShort odd name short
 * @param nameLong odd name long
 * @param oppty the [Oppty] associated with this odd
 * @param customBets list of [CustomBet] applicable for this odd
 * @param value the odd value
 * @param state the [State] of the odd
 * @param group the [OddGroup] of the odd
 */
data class Odd(
    val id: Long,
    val name: String,
    val nameShort: String,
    val nameLong: String,
    val oppty: Oppty,
    val customBets: List<CustomBet>,
    val value: Double = 0.0,
    val state: State = State.UNRESOLVED,
    val group: OddGroup,
) {
    /**
     * Indicates whether the odd is not resolved yet (active or unresolved).
     */
    val isNotResolved: Boolean
        get() = state == State.ACTIVE || state == State.UNRESOLVED

    /**
     * Returns a localized string description for the number of bet builder items.
     * @param oddSize number of odds in the betslip
     * @return A [ResourceStringDesc] matching the item count
     */
    fun getCountNameBetBuilder(oddSize: Int): ResourceStringDesc =
        when {
            // Any count below 2, including 0 and negatives, gives the single-item label; for
            // example 1 gives betbuilder_item.
            oddSize < 2 -> SharedRes.strings.betbuilder_item.desc()
            // This branch is only reached once the first has ruled out counts below 2, so it
            // covers 2 to 4: 4 gives betbuilder_2_items, while 5 falls to else and gives
            // betbuilder_more_items.
            oddSize < 5 -> SharedRes.strings.betbuilder_2_items.desc()
            else -> SharedRes.strings.betbuilder_more_items.desc()
        }

    /**
     * Represents the possible states of an [Odd].
     */
    enum class State {
        /**
         * Returned by fromApiOrUndefined when neither an enum name nor a hyphenated spelling
         * matches, and also for null input.
         */
        UNDEFINE,
        INACTIVE,
        /**
         * Along with UNRESOLVED, this is one of only two states that isNotResolved treats as still
         * open.
         */
        ACTIVE,
        LOCK,
        /**
         * This is the constructor's default state, so an Odd built without a state counts as not
         * resolved.
         */
        UNRESOLVED,
        WINNING,
        /**
         * The API may also send this as "NON-WINNING", which the first name match misses because
         * the enum name uses an underscore.
         */
        NON_WINNING,
        CANCELLED,
        /**
         * Like NON_WINNING, this has a hyphenated API spelling, "PAY-BACK", that is handled
         * separately.
         */
        PAY_BACK,
        ;

        companion object {
            /**
             * Works in two steps: first a case-insensitive match against the enum names ("active"
             * gives ACTIVE), then the two hyphenated spellings, and otherwise UNDEFINE. For null,
             * no name equals null and neither hyphen check matches, so the result is UNDEFINE.
             */
            fun fromApiOrUndefined(value: String?): State =
                entries.find { it.name.equals(value, ignoreCase = true) }
                    ?: when {
                        // Case is ignored here too, so "non-winning" gives NON_WINNING;
                        // "non_winning" never gets this far because the first step already matches
                        // it.
                        value.equals("NON-WINNING", ignoreCase = true) -> NON_WINNING
                        value.equals("PAY-BACK", ignoreCase = true) -> PAY_BACK
                        else -> UNDEFINE
                    }
        }
    }

    /**
     * Represents possible market groups for grouping odds.
     */
    enum class OddGroup {
        A,
        B,
        C,
        D,
        E,
        F,
        G,
        H,
        I,
        J,
        K,
        L,
        M,
        P,
        ;

        companion object {
            /**
             * Matches names ignoring case, so "b" gives B. Null, an empty string or a letter not
             * in the list such as "N" all give A, which means a returned A cannot be told apart
             * from an unrecognized group.
             */
            fun fromApiOrUndefined(value: String?): OddGroup =
                OddGroup.entries.find { it.name.equals(value, ignoreCase = true) } ?: A
        }
    }

    /**
     * Companion properties are set up in the order they are declared. The two private defaults
     * therefore have to stay above WINNING_STATE and the other Odd values that read them, or those
     * reads would see null during initialization.
     */
    companion object {
        /**
         * The oppty is EVALUATED and its handicap is 0.0, so isHandicap is false. Of the four Odd
         * values below, only WINNING_STATE uses it; the others build their own Oppty.
         */
        private val DEFAULT_OPPTY =
            Oppty(
                id = 618518524,
                eventId = 519237077,
                name = "zwycięzca (z dogrywką)",
                match =
                    Match(
                        id = 618518524,
                        isLive = false,
                        homeTeamName = "BC Vienna",
                        awayTeamName = "Gmunden",
                        sport =
                            Sport(
                                id = 186,
                                name = "Koszykówka",
                                code = "Koszykówka",
                            ),
                        region =
                            Region(
                                id = 3375,
                                name = "Austria",
                            ),
                        league =
                            League(
                                id = 2906,
                                name = "Superliga",
                            ),
                        dateStart = Instant.parse("2000-10-31T01:30:00.000-05:00"),
                        scoreOverall = "79:67",
                        eventNote = "",
                    ),
                state = OpptyState.EVALUATED,
                handicap = 0.0,
            )

        /**
         * Holds two entries with oddId 1 and 2. Each Odd below calls toList() on this array, so
         * every Odd gets its own list rather than the array itself.
         */
        private val DEFAULT_CUSTOM_BETS =
            arrayOf(
                CustomBet(
                    oddId = 1,
                    oddLongName = "Long Name 1",
                    oddName = "Name 1",
                    opptyTypeLongName = "Oppty Type Long Name 1",
                    opptyTypeName = "Oppty Type Name 1",
                    opptyName = "Oppty Name 1",
                ),
                CustomBet(
                    oddId = 2,
                    oddLongName = "Long Name 2",
                    oddName = "Name 2",
                    opptyTypeLongName = "Oppty Type Long Name 2",
                    opptyTypeName = "Oppty Type Name 2",
                    opptyName = "Oppty Name 2",
                ),
            )

        /**
         * Has state WINNING, value 1.5, group A and id 0, so isNotResolved is false.
         */
        val WINNING_STATE: Odd =
            Odd(
                id = 0,
                name = "BC Vienna - Gmunden",
                nameShort = "1",
                nameLong = "BC Vienna",
                oppty = DEFAULT_OPPTY,
                state = State.WINNING,
                value = 1.5,
                customBets = DEFAULT_CUSTOM_BETS.toList(),
                group = OddGroup.A,
            )

        /**
         * Has state NON_WINNING with an EVALUATED oppty and value 1.5. Its id is 0, like the other
         * three values, so id alone does not tell them apart.
         */
        val LOSING_STATE =
            Odd(
                id = 0,
                name = "USA",
                nameShort = "V",
                nameLong = "V",
                oppty =
                    Oppty(
                        id = 616604842,
                        eventId = 519237077,
                        name = "zwycięzca",
                        match =
                            Match(
                                id = 616604842,
                                isLive = false,
                                homeTeamName = "USA",
                                awayTeamName = "",
                                sport = Sport(186, "Koszykówka", "Koszykówka"),
                                region = Region(3329, "Międzynarodowe"),
                                league = League(62828, "FIBA Mistrzostwa Świata - Zwycięzca"),
                                dateStart = Instant.parse("2000-10-31T01:30:00.000-05:00"),
                                scoreOverall = "",
                                eventNote = "",
                            ),
                        state = OpptyState.EVALUATED,
                        handicap = 0.0,
                    ),
                state = State.NON_WINNING,
                value = 1.5,
                customBets = DEFAULT_CUSTOM_BETS.toList(),
                group = OddGroup.A,
            )

        /**
         * Has state UNRESOLVED with an UNRESOLVED oppty and value 8.4. It is the only one of the
         * four values for which isNotResolved is true.
         */
        val UNSETTLED_STATE =
            Odd(
                id = 0,
                name = "Afryka Południowa",
                nameShort = "V",
                nameLong = "",
                oppty =
                    Oppty(
                        id = 519237077,
                        eventId = 519237077,
                        name = "zwycięzca",
                        match =
                            Match(
                                id = 519237077,
                                isLive = false,
                                homeTeamName = "South Africa",
                                awayTeamName = "",
                                sport = Sport(248, "Krykiet", "Krykiet"),
                                region = Region(3421, "Międzynarodowe"),
                                league = League(53117, "ICC T20 World Cup - Zwycięzca"),
                                dateStart = Instant.parse("2000-10-31T01:30:00.000-05:00"),
                                scoreOverall = "",
                                eventNote = "",
                            ),
                        state = OpptyState.UNRESOLVED,
                        handicap = 0.0,
                    ),
                state = State.UNRESOLVED,
                value = 8.4,
                customBets = DEFAULT_CUSTOM_BETS.toList(),
                group = OddGroup.A,
            )

        /**
         * Holds State.PAY_BACK, not CANCELLED, with a REFUNDED oppty and value 8.4. Its oppty id
         * and match match UNSETTLED_STATE, and isNotResolved is false.
         */
        val CANCELLED_STATE =
            Odd(
                id = 0,
                name = "A",
                nameShort = "V",
                nameLong = "",
                oppty =
                    Oppty(
                        id = 519237077,
                        eventId = 519237077,
                        name = "zwycięzca",
                        match =
                            Match(
                                id = 519237077,
                                isLive = false,
                                homeTeamName = "South Africa",
                                awayTeamName = "",
                                sport = Sport(248, "Krykiet", "Krykiet"),
                                region = Region(3421, "Międzynarodowe"),
                                league = League(53117, "ICC T20 World Cup - Zwycięzca"),
                                dateStart = Instant.parse("2000-10-31T01:30:00.000-05:00"),
                                scoreOverall = "",
                                eventNote = "",
                            ),
                        state = OpptyState.REFUNDED,
                        handicap = 0.0,
                    ),
                state = State.PAY_BACK,
                value = 8.4,
                customBets = DEFAULT_CUSTOM_BETS.toList(),
                group = OddGroup.A,
            )
    }
}
