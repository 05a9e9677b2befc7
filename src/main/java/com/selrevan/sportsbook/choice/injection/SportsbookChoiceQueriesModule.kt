/*
 * Builds the Koin module for the choice database. It pulls in the database module and keeps one
 * SportsbookChoiceDatabase created from the driver under driverQualifier. Each group of domain
 * queries is exposed as a factory that reads it from that database. Eight groups are bound to
 * their domain interfaces; four are bound to the type of the property itself.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.ICollapsedLeagueDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IPopularMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.ISearchHistoryDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.ext.driverQualifier
import com.selrevan.sportsbook.choice.infrastructure.persistence.SportsbookChoiceDatabase
import com.selrevan.sportsbook.choice.infrastructure.persistence.collapsedLeagueQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.createChoiceDatabase
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainFavoriteLeagueQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainFavoriteMarketQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainFavoriteRegionQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainFavoriteSportQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainLeagueQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainMatchQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainPinnedMatchQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainPopularMatchQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainRegionQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainSearchHistoryQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.domainSportQueries
import org.koin.dsl.module

/**
 * The choice database on its own driver, and the domain queries built on it.
 */
fun sportsbookChoiceQueriesModule() = module {
    // The included module's definitions load together with this one.
    includes(sportsbookChoiceDatabaseModule())
    // single gives one database for the whole Koin context. Every factory below reads from it, so
    // they all share its driver.
    single<SportsbookChoiceDatabase> { createChoiceDatabase(get(SportsbookChoiceDatabase.driverQualifier)) }
    // A factory runs its lambda on every resolve. Only the database is shared; whether the
    // property returns a new object each time depends on the property's own definition.
    factory<ICollapsedLeagueDomainQueries> { get<SportsbookChoiceDatabase>().collapsedLeagueQueries }
    factory<IFavoriteLeagueDomainQueries> { get<SportsbookChoiceDatabase>().domainFavoriteLeagueQueries }
    factory<IFavoriteRegionDomainQueries> { get<SportsbookChoiceDatabase>().domainFavoriteRegionQueries }
    factory<IFavoriteSportDomainQueries> { get<SportsbookChoiceDatabase>().domainFavoriteSportQueries }
    factory<IMatchDomainQueries> { get<SportsbookChoiceDatabase>().domainMatchQueries }
    factory<IPinnedMatchDomainQueries> { get<SportsbookChoiceDatabase>().domainPinnedMatchQueries }
    factory<IPopularMatchDomainQueries> { get<SportsbookChoiceDatabase>().domainPopularMatchQueries }
    factory<ISearchHistoryDomainQueries> { get<SportsbookChoiceDatabase>().domainSearchHistoryQueries }
    // No type argument is given, so Koin binds the property's inferred type. Callers must request
    // that exact type, not an interface.
    factory { get<SportsbookChoiceDatabase>().domainFavoriteMarketQueries }
    factory { get<SportsbookChoiceDatabase>().domainLeagueQueries }
    factory { get<SportsbookChoiceDatabase>().domainRegionQueries }
    factory { get<SportsbookChoiceDatabase>().domainSportQueries }
}
