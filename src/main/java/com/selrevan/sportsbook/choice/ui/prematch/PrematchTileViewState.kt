/*
 * Derives every display value of one prematch tile from a domain Match: header text, team names,
 * start times, signed markets count, special offer badge and structured odds. Nearly every field
 * of PrematchTileViewState defaults to a value computed from match, so callers pass the match plus
 * the URLs they know. Mocks override single fields. Top-level helpers format the signed count and
 * turn nullable values into empty strings.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.core.domain.tools.getDateTimeHoursMinutesFormat
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.sportsbook.choice.ui.CommonMatchtile
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.getStructuredOdds
import dev.icerock.moko.resources.desc.StringDesc
import java.util.Locale

/**
 * The hit-day check runs first, so a region that is both hit-day and super offer shows HIT_DNIA. A
 * null region gives EMPTY.
 */
private fun Match.handleSpecialState(): SpecialOfferState {
    return if (region?.isHitDay() == true) {
        SpecialOfferState.HIT_DNIA
    } else if (region?.isSuperOffer() == true) {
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
    // Null gives an empty string and negatives keep their own minus sign, e.g. -3 becomes "-3".
    // The else branch is never reached, but the compiler requires it because boolean conditions
    // are not checked for exhaustiveness.
    return when {
        number == null -> ""
        number == 0L -> "0"
        number < 0L -> "$number"
        number > 0L -> "+$number"
        else -> ""
    }
}

/**
 * The formatter runs only on a non-null receiver. A null start date gives "" instead of a
 * formatted time.
 */
private fun <T : Any> T?.ifNullEmptyOr(whenNotEmpty: (T) -> String): String {
    return this?.let(whenNotEmpty) ?: ""
}

/**
 * Defaults are evaluated in declaration order, so showMarketsCount reads the final isSingleTeam,
 * including an override. The header skips null names: region "Grecja" with no league gives just
 * "Grecja".
 */
data class PrematchTileViewState(
    override val match: Match,
    val featuredEventImageUrl: String = "",
    val specialOfferState: SpecialOfferState = match.handleSpecialState(),
    override val sportIconUrl: String = "",
    override val regionIconUrl: String = "",
    override val regionLeagueHeaderText: String = listOfNotNull(match.region?.name, match.league?.name).joinToString(", "),
    val marketsCountSignedNumberText: String = formatMarketsCount(match),
    val showStatisticsIcon: Boolean = match.hasStatistics(),
    override val homeTeamName: String = match.name.homeTeamName,
    override val awayTeamName: String = match.name.awayTeamName,
    override val homeTeamLogoUrl: String = "",
    override val awayTeamLogoUrl: String = "",
    val matchDateStartHHMMText: String = match.dateStart.ifNullEmptyOr { it.getHoursMinutesFormat() },
    override val isSingleTeam: Boolean = match.isSingleTeam(),
    val showMarketsCount: Boolean = !isSingleTeam,
    val singleTeamDateTimeText: String = match.dateStart.ifNullEmptyOr { it.getDateTimeHoursMinutesFormat() },
    val twoTeamsTopDateOrWord: StringDesc? = match.startDateFormatted(),
    val mainOpptyNoteText: String = match.mainOppty()?.note?.replaceFirstChar { it.lowercase(Locale.ROOT) } ?: "",
    val displayMatchId: Boolean = false,
    val matchIdText: String = "#${match.id}",
) : CommonMatchtile {
    // A call with only a match resolves here, since Kotlin prefers the overload that needs no
    // default arguments. The result equals the primary constructor's defaults.
    constructor(match: Match) : this(match = match, specialOfferState = match.handleSpecialState())

    // Both URLs must be non-empty and both images loaded. One missing or failed logo hides both
    // logos.
    fun displayTeamLogos(isHomeTeamLogoSuccessfullyLoaded: Boolean, isAwayTeamLogoSuccessfullyLoaded: Boolean): Boolean =
        homeTeamLogoUrl.isNotEmpty() && isHomeTeamLogoSuccessfullyLoaded && isAwayTeamLogoSuccessfullyLoaded && awayTeamLogoUrl.isNotEmpty()

    // This is declared in the body, so it is left out of the data class equals, copy and
    // componentN. It is null when the match has no main oppty.
    val structuredOdds: List<List<OddWrapper>>? by lazy { match.mainOppty()?.getStructuredOdds() }

    companion object {
        /**
         * Returns preview tiles keyed by a descriptive name for each variant.
         */
        fun mockData(
            homeTeamLogoUrl: String,
            awayTeamLogoUrl: String,
            regionIconUrl: String,
            featuredEventImageUrl: String,
        ): Map<String, PrematchTileViewState> = createNamedPrematchTileViewStateMocks(
            homeTeamLogoUrl = homeTeamLogoUrl,
            awayTeamLogoUrl = awayTeamLogoUrl,
            regionIconUrl = regionIconUrl,
            featuredEventImageUrl = featuredEventImageUrl,
        )
    }
}
