/*
 * Builds named preview sets of prematch tiles from a fixed table of test matches. Each match is
 * expanded according to its key. Odd count mocks get one tile with logos and a fixed note. The
 * double team match fans out into seven variants covering special offers, a featured image, long
 * texts and missing or broken logos. Every other match gets one plain tile. Order is kept from the
 * source map through the flattened entries into a LinkedHashMap, so previews appear in declaration
 * order. Callers supply the URLs; only the invalid logo URL is fixed here.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.createTest
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName

/**
 * Keys are matched by case-sensitive substring. "Odd Count Mock Player 1" therefore takes the
 * first branch too, because it contains "Odd Count Mock ".
 */
internal fun createNamedPrematchTileViewStateMocks(
    homeTeamLogoUrl: String,
    awayTeamLogoUrl: String,
    regionIconUrl: String,
    featuredEventImageUrl: String,
): Map<String, PrematchTileViewState> {

    return namedMatchesMocks().flatMap { namedMatchMock ->
        if (namedMatchMock.key.contains("Odd Count Mock ")) {
            // No regionIconUrl is passed, so these tiles keep an empty region icon. The note text
            // is replaced by "note check".
            mapOf(
                namedMatchMock.key to PrematchTileViewState(
                    match = namedMatchMock.value,
                    homeTeamLogoUrl = homeTeamLogoUrl,
                    awayTeamLogoUrl = awayTeamLogoUrl,
                    mainOpptyNoteText = "note check",
                ),
            ).entries
        } else if (namedMatchMock.key.contains("Double team")) {
            // Each key is the source key plus a suffix, e.g. "Double team two team logos,
            // featured". Explicit specialOfferState values override the badge derived from the
            // region. The empty away URL makes displayTeamLogos false whatever the load results.
            // The invalid URL is non-empty, so that case depends on the image failing to load.
            mapOf(
                namedMatchMock.key +" two team logos, special offer HIT_DNIA" to
                    PrematchTileViewState(
                        match = namedMatchMock.value,
                        specialOfferState = SpecialOfferState.HIT_DNIA,
                        regionIconUrl = regionIconUrl,
                        homeTeamLogoUrl = homeTeamLogoUrl,
                        awayTeamLogoUrl = awayTeamLogoUrl,
                    ),
                namedMatchMock.key +" two team logos, special offer SUPEROFERTA" to
                        PrematchTileViewState(
                            match = namedMatchMock.value,
                            specialOfferState = SpecialOfferState.SUPEROFERTA,
                            regionIconUrl = regionIconUrl,
                            homeTeamLogoUrl = homeTeamLogoUrl,
                            awayTeamLogoUrl = awayTeamLogoUrl,
                        ),
                namedMatchMock.key +" two team logos, featured" to
                    PrematchTileViewState(
                        match = namedMatchMock.value,
                        featuredEventImageUrl = featuredEventImageUrl,
                        regionIconUrl = regionIconUrl,
                        homeTeamLogoUrl = homeTeamLogoUrl,
                        awayTeamLogoUrl = awayTeamLogoUrl,
                    ),
                namedMatchMock.key +" two team logos, one long team name and long header text" to
                    PrematchTileViewState(
                        match = namedMatchMock.value,
                        regionIconUrl = regionIconUrl,
                        regionLeagueHeaderText = namedMatchMock.value.region?.name + ", " +
                                namedMatchMock.value.league?.name + " long text test long text test",
                        awayTeamName = namedMatchMock.value.name.awayTeamName + " long text test",
                        homeTeamLogoUrl = homeTeamLogoUrl,
                        awayTeamLogoUrl = awayTeamLogoUrl,
                    ),
                namedMatchMock.key +" one team logo no url, no stats" to
                    PrematchTileViewState(
                        match = namedMatchMock.value,
                        regionIconUrl = regionIconUrl,
                        homeTeamLogoUrl = homeTeamLogoUrl,
                        awayTeamLogoUrl = "",
                    ),
                namedMatchMock.key +" one team logo invalid url" to
                    PrematchTileViewState(
                        match = namedMatchMock.value,
                        regionIconUrl = regionIconUrl,
                        homeTeamLogoUrl = homeTeamLogoUrl,
                        awayTeamLogoUrl = "android.resource://sportsbook.example/invalid-drawable-url",
                    ),
                namedMatchMock.key +" two team logos valid url" to
                    PrematchTileViewState(
                        match = namedMatchMock.value,
                        regionIconUrl = regionIconUrl,
                        homeTeamLogoUrl = homeTeamLogoUrl,
                        awayTeamLogoUrl = awayTeamLogoUrl,
                    ),
            ).entries
        } else {
            // Covers "Single team" and "Single team long texts", each with both logos and the
            // region icon.
            mapOf(
                namedMatchMock.key to PrematchTileViewState(
                    match = namedMatchMock.value,
                    regionIconUrl = regionIconUrl,
                    homeTeamLogoUrl = homeTeamLogoUrl,
                    awayTeamLogoUrl = awayTeamLogoUrl,
                ),
            ).entries
        }
    }.toMap()
}

/**
 * flatMap yields Map.Entry items rather than Pairs, so this local conversion is used. If a key
 * repeats, the later value replaces the earlier one but keeps the first key's position.
 */
private fun <K, V> Iterable<Map.Entry<K, V>>.toMap(): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    for (entry in this) {
        map[entry.key] = entry.value
    }
    return map
}

/**
 * mapOf keeps insertion order, and that order becomes the preview order. Each odd count mock
 * passes its number as the second createTest argument, and the player variants add true as a third
 * argument.
 */
private fun namedMatchesMocks(): Map<String, Match> {

    return mapOf(
        "Double team" to Match.createTest(17654),
        "Single team" to singleTeamMatch(),
        "Single team long texts" to singleTeamMatch().let { match ->
            match.copy(
                name = MatchName("Grecja, Wybory parlamentarne, Longer text Longer text Longer text Longer text",
                    "Realistyczny Europejski Front Nieposłuszeństwa (MeRA25) Grecja, Wybory parlamentarne, " +
                    "Longer text Longer text Longer text Longer text", ""),
                league = match.league?.copy(name = "Wybory parlamentarne Longer text Longer text "),
                region = match.region?.copy(name = "Grecja Longer text Longer text ")
            )
        },
        "Odd Count Mock 1" to Match.createTest(17656, 1),
        "Odd Count Mock 2" to Match.createTest(17657, 2),
        "Odd Count Mock 3" to Match.createTest(17658, 3),
        "Odd Count Mock 4" to Match.createTest(17659, 4),
        "Odd Count Mock 5" to Match.createTest(17660, 5),
        "Odd Count Mock 6" to Match.createTest(17661, 6),
        "Odd Count Mock 7" to Match.createTest(17662, 7),
        "Odd Count Mock Player 1" to Match.createTest(17663, 1, true),
        "Odd Count Mock Player 2" to Match.createTest(17664, 2, true),
        "Odd Count Mock Player 3" to Match.createTest(17665, 3, true),
        )
}

/**
 * The match copies a createTest match with fixed names and an empty sport code. The !! throws
 * NullPointerException if that test match has no sport.
 */
private fun singleTeamMatch() =
    Match.createTest(1, 2).let { match ->
        match.copy(
            name = MatchName("Grecja, Wybory parlamentarne", "Realistyczny Europejski Front Nieposłuszeństwa (MeRA25)", ""),
            league = match.league?.copy(name = "Wybory parlamentarne"),
            region = match.region?.copy(name = "Grecja"),
            sport = match.sport!!.copy(code = "")
        )
    }
