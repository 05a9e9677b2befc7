/*
 * Links the database handle to domain-level query wrappers and builds the handle with the column
 * adapters it needs. Each extension property constructs a new wrapper around the database on every
 * access, so nothing is cached. Every wrapper receives the same handle it was read from.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver

val SportsbookChoiceDatabase.domainOddQueries get() = DomainOddQueries(this)

val SportsbookChoiceDatabase.domainOpptyQueries get() = DomainOpptyQueries(this)

val SportsbookChoiceDatabase.domainMatchQueries get() = MatchDomainQueries(this)

val SportsbookChoiceDatabase.domainPopularMatchQueries get() = PopularMatchDomainQueries(this)

val SportsbookChoiceDatabase.domainLeagueQueries get() = DomainLeagueQueries(this)

val SportsbookChoiceDatabase.collapsedLeagueQueries get() = CollapsedLeagueDomainQueries(this)

val SportsbookChoiceDatabase.domainSportQueries get() = DomainSportQueries(this)

val SportsbookChoiceDatabase.domainRegionQueries get() = DomainRegionQueries(this)

val SportsbookChoiceDatabase.domainFavoriteLeagueQueries get() = FavoriteLeagueDomainQueries(this)

val SportsbookChoiceDatabase.domainFavoriteSportQueries get() = FavoriteSportDomainQueries(this)

val SportsbookChoiceDatabase.domainFavoriteRegionQueries get() = FavoriteRegionDomainQueries(this)

val SportsbookChoiceDatabase.domainSearchHistoryQueries get() = SearchHistoryDomainQueries(this)

val SportsbookChoiceDatabase.domainFavoriteMarketQueries get() = FavoriteMarketDomainQueries(this)

val SportsbookChoiceDatabase.domainPinnedMatchQueries get() = PinedMatchDomainQueries(this)


/**
 * Adapters are matched to columns by position. MatchTable takes three InstantColumnAdapter and
 * three EnumColumnAdapter instances, and their order must follow its Adapter constructor.
 * EnumColumnAdapter stores enum constants by name, so renaming a constant leaves rows written
 * under the old name unreadable.
 */
fun createChoiceDatabase(driver: SqlDriver): SportsbookChoiceDatabase =
    SportsbookChoiceDatabase(
        driver,
        MatchTable.Adapter(
            InstantColumnAdapter(),
            InstantColumnAdapter(),
            EnumColumnAdapter(),
            InstantColumnAdapter(),
            EnumColumnAdapter(),
            EnumColumnAdapter()
        ),
        OddTable.Adapter(EnumColumnAdapter()),
        OpptyTable.Adapter(EnumColumnAdapter())
    )
