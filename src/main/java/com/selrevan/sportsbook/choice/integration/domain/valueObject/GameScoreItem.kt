/*
 * Holds one home-versus-away score as raw strings, parsed from a colon form and printed back by
 * the extension functions.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

data class GameScoreItem(
    val homeTeamValue: String,
    val awayTeamValue: String,
) {

    companion object {

        private const val SCORE_SEPAR = ":"

        /**
         * Pieces missing after the split become empty, so "3" gives home "3" and away "", and
         * "1:2:3" keeps only "1" and "2".
         */
        fun create(scoreString: String): GameScoreItem {
            val splitValues = scoreString.split(SCORE_SEPAR)
            return GameScoreItem(
                splitValues.getOrNull(0) ?: "",
                splitValues.getOrNull(1) ?: "",
            )
        }
    }

}

/**
 * Compares text exactly, so "00" is not treated as zero.
 */
fun GameScoreItem.isDoubleZero(): Boolean {
    return homeTeamValue == "0" && awayTeamValue == "0"
}

/**
 * A null item prints as "0:0".
 */
fun GameScoreItem?.toScoreString() : String {
    return if(this != null) "$homeTeamValue:$awayTeamValue" else "0:0"
}
