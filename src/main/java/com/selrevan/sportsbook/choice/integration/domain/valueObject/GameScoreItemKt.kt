package com.selrevan.sportsbook.choice.integration.domain.valueObject

fun GameScoreItem.isDoubleZero(): Boolean {
    return homeTeamValue == "0" && awayTeamValue == "0"
}

/**
 * A null score renders as "0:0", the same as a real goalless score.
 */
fun GameScoreItem?.toScoreString() : String {
    return if(this != null) "$homeTeamValue:$awayTeamValue" else "0:0"
}
