package com.selrevan.sportsbook.choice.domain.entity

/**
 * Each leagueId must be unique, because betGamesProductTypeFromLeagueId maps ids back to entries
 * and throws on unknown ones.
 */
enum class BetGamesProductType(val leagueId: Long) {
    POKER(leagueId = LEAGUE_POKER_ID),
    BACCARAT(leagueId = LEAGUE_BACCARAT_ID),
    WAR(leagueId = LEAGUE_WAR_ID),
    POLISH_POKER(leagueId = LEAGUE_POLISH_POKER_ID),
    POKER_SIX(leagueId = LEAGUE_POKER_SIX_ID);

    /**
     * The when has no else branch, so a new entry does not compile without a stream id.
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
