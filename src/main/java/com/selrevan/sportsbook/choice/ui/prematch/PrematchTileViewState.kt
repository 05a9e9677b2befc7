package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Match

/**
 * Hit day wins when a region has both flags. A null region gives EMPTY.
 */
private fun Match.handleSpecialState(): SpecialOfferState {
    return if (region?.isHitDay == true) {
        SpecialOfferState.HIT_DNIA
    } else if (region?.isSuperOffer == true) {
        SpecialOfferState.SUPEROFERTA
    } else {
        SpecialOfferState.EMPTY
    }
}

fun formatMarketsCount(match: Match): String {
    return formatSignedNumber(match.marketsCount)
}

// Zero stays unsigned, positive numbers get an explicit "+" prefix.
fun formatSignedNumber(number: Long?): String {
    // With 5 the result is "+5" and with -3 it is "-3". The else branch only satisfies the
    // compiler.
    return when {
        number == null -> ""
        number == 0L -> "0"
        number < 0L -> "$number"
        number > 0L -> "+$number"
        else -> ""
    }
}

private fun <T> T.ifNullEmptyOr(whenNotEmpty: (T) -> String): String {
    return this?.let(whenNotEmpty) ?: ""
}
