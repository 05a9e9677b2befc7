/*
 * Builds test fixtures for a Match with one oppty and its odds, a bundle, sport, region and
 * league. It also supplies helpers that clear live-only data and sort nested collections by id.
 * createTestMatches and createTestPreMatches loop over ids and call createTest, which calls the
 * Oppty and Odd builders and then sorts the result. The prematch variant additionally clears the
 * events and times. Random ids are drawn only when the caller omits an id.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchName
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Only the events and times change; isLive, displayType and every other field are kept as they
 * were.
 */
fun Match.removeNonPrematchValues(): Match {
    return copy(matchEvents = emptyList(), matchTimes = null)
}

fun Match.sortCollectionsByIds(): Match {
    // Odds are sorted inside each oppty before the oppties themselves are sorted; other lists such
    // as matchEvents keep their order.
    return copy(oppties = oppties.map { it.copy(odds = it.odds.sortedBy { it.id }) }.sortedBy { it.id })
}

fun List<Match>.sortCollectionsByIds(): List<Match> {
    return map { it.sortCollectionsByIds() }.sortedBy { it.id }
}

fun Match.Companion.createTestPrematch(id: Long): Match {
    return createTest(id).removeNonPrematchValues()
}

/**
 * Ids run from 0 to count − 1, so the matches get distinct ids, and a count of 0 or less gives an
 * empty list.
 */
fun createTestMatches(count: Int): List<Match> {
    return (0 until count).map { Match.createTest(it.toLong()) }
}

fun createTestPreMatches(count: Int): List<Match> {
    return (0 until count).map { Match.createTestPrematch(it.toLong()) }
}

/**
 * The default id is drawn from 0..100 inclusive, so two calls without an id can produce the same
 * id. The single oppty gets id 10 * id, for example 30 for match 3, and that becomes mainOpptyID.
 */
fun Match.Companion.createTest(
    id: Long = Random.nextInt(0..100).toLong(),
    oddCount: Int = 3,
    mainOpptyIsGamer: Boolean = false
): Match {
    // Sport 8, region 9 and league 10 are fixed, so every match built here has the same catalogue
    // placement.
    val sport = Sport.createTest(8)
    val region = Region.createTest(sport, 9)
    val league = League.createTest(region.id, 10)
    val oppties = listOf(Oppty.createTest(id, id * 10L, oddCount, mainOpptyIsGamer))
    // MatchName.create returns a nullable value, and the !! makes a null result throw at this
    // point.
    val name = MatchName.create(null, "Team one", "Team two")!!
    // betradarId is 10 * id + 9, for example 39 for match 3. The result is id-sorted by
    // sortCollectionsByIds.
    return Match(
        matchEvents = listOf(MatchEvent(0, 0)),
        matchTimes = listOfNotNull(
            "2020-04-02 12:10:00".parseInstant(true),
            "2020-04-02 12:15:00".parseInstant(true),
            "2020-04-02 12:20:00".parseInstant(true)
        ),
        id = id,
        mainOpptyID = oppties[0].id,
        name = name,
        sport = sport,
        displayType = Match.MatchDisplayType.NOT_STARTED,
        dateStart = "2020-04-02 12:00:00".parseInstant(true),
        gameScore = GameScore(null, null, null),
        region = region,
        league = league,
        oppties = oppties,
        gameConfig = null,
        gameIsTop = null,
        providerId = null,
        gameOnService = null,
        gameShowTime = null,
        gamePartsStartingMinute = null,
        tracker = null,
        gamePartsStartTime = null,
        dateEnd = null,
        gameTime = null,
        isHidden = false,
        isLive = false,
        partName = null,
        streamProvider = null,
        betradarId = 10 * id + 9
    ).sortCollectionsByIds()
}

/**
 * Odd ids are 10 * id + index, for example 300, 301 and 302 for oppty 30 with count 3; a count of
 * 0 gives no odds.
 */
fun Oppty.Companion.createTest(
    matchId: Long,
    id: Long = Random.nextInt(0..100).toLong(),
    count: Int,
    isGamer: Boolean = false
): Oppty {
    // The oppty is INACTIVE while its odds are ACTIVE. Its only bundle has order 1.
    return Oppty(
        id = id,
        matchId = matchId,
        name = "Oppty $id",
        opptyName = "Oppty $id",
        note = "Oppty note. wyższe kursy w Superofercie / półfinał / pierwszy mecz: 0-1",
        handicap = 0.0,
        state = Oppty.OpptyState.INACTIVE,
        order = 0L,
        odds = (0 until count).map { Odd.createTest(id, 10 * id + it) },
        bundles = listOf(OpptyBundle.createTest(1)),
        isTypeGamer = isGamer,
    )
}

/**
 * The bundle's order is the id converted with toInt.
 */
fun OpptyBundle.Companion.createTest(id: Long): OpptyBundle {
    return OpptyBundle(
        name = "Bundle $id",
        order = id.toInt()
    )
}

/**
 * Every test odd has value 1.25 and group id 0, so the group never tells test odds apart.
 */
fun Odd.Companion.createTest(opptyId: Long, id: Long = Random.nextInt(0..100).toLong()): Odd {
    return Odd(
        id = id,
        opptyId = opptyId,
        groupId = 0,
        name = "Odd $id",
        nameLong = "Odd name $id",
        value = OddValue(1.25, null, null),
        order = 0,
        state = Odd.OddState.ACTIVE,
    )
}

fun Sport.Companion.createTest(id: Int = Random.nextInt(0..20)): Sport {
    return Sport(
        id = id.toLong(),
        code = "sport $id",
        name = "Sport $id",
        order = 0
    )
}

/**
 * A null sport yields 0L and null in the two arguments that otherwise take the sport's id and
 * name.
 */
fun Region.Companion.createTest(sport: Sport?, id: Int = Random.nextInt(1..10)): Region {
    return Region(
        id.toLong(),
        "region $id",
        "Region $id",
        sport?.id?.toLong() ?: 0L,
        0,
        null,
        sport?.name
    )
}

/**
 * leagueId is null, sportId is always 0 regardless of the region, and order equals the id.
 */
fun League.Companion.createTest(regionId: Long, id: Int = Random.nextInt(1..10)): League {
    return League(
        id = id.toLong(),
        leagueId = null,
        name = "League $id",
        regionId = regionId,
        sportId = 0L,
        order = id
    )
}
