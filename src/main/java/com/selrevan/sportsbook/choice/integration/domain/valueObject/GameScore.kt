/*
 * Builds an overall, per-part and game score from optional strings, handing each piece to
 * GameScoreItem.create for parsing.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

data class GameScore(
    val overall: GameScoreItem?,
    val parts: List<GameScoreItem>?,
    val game: GameScoreItem?,
) {

    companion object {
        const val GAME_PARTS_SEPARATOR = "#"
        /**
         * A null string leaves its field null; parts splits on "#", so "1:0#0:2" gives two items,
         * while an empty string gives one item with blank values.
         */
        fun create(overallString: String?, partsString: String?, gameString: String?): GameScore {
            return GameScore(
                if (overallString == null) null else GameScoreItem.create(overallString),
                partsString?.split(GAME_PARTS_SEPARATOR)?.map { GameScoreItem.create(it) },
                if (gameString == null) null else GameScoreItem.create(gameString)
            )
        }
    }

}
