/*
 * Links the five bet-game products to their league ids, video stream ids and localized names, and
 * declares fixed tip ids for each game. A league id turns into an enum value through
 * betGamesProductTypeFromLeagueId and into a display string through
 * betGamesProductNameFromLeagueId. Both functions throw IllegalStateException for any id other
 * than the five league constants.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.desc

/**
 * Each constant carries the league id that both lookup functions match against. A new product
 * therefore needs a constant here and a branch in each function.
 */
enum class BetGamesProductType(val leagueId: Long) {
    POKER(leagueId = LEAGUE_POKER_ID),
    BACCARAT(leagueId = LEAGUE_BACCARAT_ID),
    WAR(leagueId = LEAGUE_WAR_ID),
    POLISH_POKER(leagueId = LEAGUE_POLISH_POKER_ID),
    POKER_SIX(leagueId = LEAGUE_POKER_SIX_ID);

    /**
     * The when covers every constant with no else branch, so a new constant fails to compile until
     * it gets a stream id.
     */
    val videoStreamId: String
        get() = when (this) {
            POKER -> "bet-on-poker"
            BACCARAT -> "baccarat"
            WAR -> "war-of-bets"
            POLISH_POKER -> "pl-poker"
            POKER_SIX -> "6plus-poker"
        }

    val isPoker: Boolean get() = this == POKER
    val isBaccarat: Boolean get() = this == BACCARAT
    val isWar: Boolean get() = this == WAR
    val isPolishPoker: Boolean get() = this == POLISH_POKER
    val isPokerSix: Boolean get() = this == POKER_SIX
}

const val LEAGUE_WAR_ID = 1000001L
const val LEAGUE_POKER_ID = 1000002L
const val LEAGUE_BACCARAT_ID = 1000003L
const val LEAGUE_POLISH_POKER_ID = 1000004L
const val LEAGUE_POKER_SIX_ID = 1000005L

const val POKER_ID_TIP_HAND_1 = 501020101L
const val POKER_ID_TIP_HAND_2 = 501020102L
const val POKER_ID_TIP_HAND_3 = 501020103L
const val POKER_ID_TIP_HAND_4 = 501020104L
const val POKER_ID_TIP_HAND_5 = 501020105L
const val POKER_ID_TIP_HAND_6 = 501020106L

const val POKER_6_ID_TIP_MAIN_PLAYER = 501050101L
const val POKER_6_ID_TIP_MAIN_DEALER = 501050102L
const val POKER_6_ID_TIP_MAIN_SPLIT = 501050103L

const val BACCARAT_ID_TIP_MAIN_PLAYER = 501030101L
const val BACCARAT_ID_TIP_MAIN_BANKER = 501030102L
const val BACCARAT_ID_TIP_MAIN_TIE = 501030103L

const val WAR_OF_BETS_ID_TIP_MAIN_PLAYER = 501000102L
const val WAR_OF_BETS_ID_TIP_MAIN_DEALER = 501000101L
const val WAR_OF_BETS_ID_TIP_MAIN_WAR = 501000103L

/**
 * This is the inverse of leagueId: for each constant x, passing x.leagueId returns x.
 */
fun betGamesProductTypeFromLeagueId(id: Long): BetGamesProductType =
    when (id) {
        LEAGUE_POKER_ID -> BetGamesProductType.POKER
        LEAGUE_BACCARAT_ID -> BetGamesProductType.BACCARAT
        LEAGUE_WAR_ID -> BetGamesProductType.WAR
        LEAGUE_POLISH_POKER_ID -> BetGamesProductType.POLISH_POKER
        LEAGUE_POKER_SIX_ID -> BetGamesProductType.POKER_SIX
        else -> error("Unsupported league id")
    }

/**
 * Returns a moko-resources string description rather than text. Unknown ids throw, as in the type
 * lookup.
 */
fun betGamesProductNameFromLeagueId(id: Long): ResourceStringDesc =
    when (id) {
        LEAGUE_POKER_ID -> SharedRes.strings.betgames_poker.desc()
        LEAGUE_BACCARAT_ID -> SharedRes.strings.betgames_baccarat.desc()
        LEAGUE_WAR_ID -> SharedRes.strings.betgames_war.desc()
        LEAGUE_POLISH_POKER_ID -> SharedRes.strings.betgames_poker_polish.desc()
        LEAGUE_POKER_SIX_ID -> SharedRes.strings.betgames_poker_six.desc()
        else -> error("Unsupported league id")
    }
