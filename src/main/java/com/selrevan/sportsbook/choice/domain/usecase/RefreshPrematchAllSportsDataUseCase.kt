/*
 * Builds the all-sports screen data from prematch events. It keeps only events in the requested
 * time window and sorts their sports into favourite, popular and other sections. It also picks a
 * capped, ordered list of popular leagues. The current links config is read once and passed into
 * every PopularLeague.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportSectionType
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsDataSet
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsSection
import com.selrevan.sportsbook.choice.domain.util.sortSportsByLocale
import com.selrevan.sportsbook.choice.domain.util.toArgs
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class RefreshPrematchAllSportsDataUseCase(
    val configurationProvider: ConfigurationProvider
) : UseCase<RefreshPrematchAllSportsDataArgs, StateContent<AllSportsDataSet>>() {

    companion object {
        /**
         * Candidates are taken in order, so these caps keep the earliest qualifying leagues.
         */
        const val POPULAR_LEAGUES_MAX_COUNT = 20
        const val POPULAR_LEAGUES_MAX_SAME_SPORT_COUNT = 10
    }

    override suspend fun build(args: RefreshPrematchAllSportsDataArgs): StateContent<AllSportsDataSet> {
        val timeFilterArgs = args.timeFilter.toArgs()
        val homeView = configurationProvider.getCurrent().data.linksConfig
        // If either bound of the filter is null, every event passes.
        val isBelongTimeFrame: (PrematchData) -> Boolean = { data ->
            val fromTime = timeFilterArgs.from
            val toTime = timeFilterArgs.to
            if (fromTime == null || toTime == null) true else data.isBetween(fromTime, toTime)
        }

        // initialData is a lazy sequence, so each terminal use below runs the time filter again
        // over args.data.
        val initialData = if (args.timeFilter == TimeFilter.All) {
            args.data.asSequence()
        } else {
            args.data.asSequence().filter(isBelongTimeFrame)
        }

        val favoritesSports = mutableListOf<Sport>()
        val popularSports = mutableListOf<Sport>()
        val otherSports = mutableListOf<Sport>()

        favoritesSports.addAll(
            initialData
                .filter { it.isFavoriteSport }
                .mapNotNull { it.sport }
                .distinct()
        )

        // Events flagged as favourite-sport are left out here, so those events feed only the
        // favourites list.
        popularSports.addAll(
            initialData
                .filter { it.isSportPopular() && !it.isFavoriteSport }
                .mapNotNull { it.sport }
                .distinct()
        )

        // Sports already listed as popular are excluded, so a sport with both popular and
        // non-popular events appears only under Popular. This list alone is sorted by locale.
        otherSports.addAll(initialData
            .filter { !it.isSportPopular() && !it.isFavoriteSport && popularSports.contains(it.sport).not() }
            .mapNotNull { it.sport }
            .distinct().sortSportsByLocale())

        val sections = mutableListOf<AllSportsSection>()
        val popularLeagues = mutableListOf<PopularLeague>()

        // Sections are added only when non-empty, always in the order Favorite, Popular, Others.
        if (favoritesSports.isNotEmpty()) {
            sections.add(AllSportsSection(AllSportSectionType.Favorite, favoritesSports.distinct()))
        }
        if (popularSports.isNotEmpty()) {
            sections.add(AllSportsSection(AllSportSectionType.Popular, popularSports.distinct()))
        }
        if (otherSports.isNotEmpty()) {
            sections.add(AllSportsSection(AllSportSectionType.Others, otherSports.distinct()))
        }

        // Only dated events whose popular-league order is -100, -50 or -20 become candidates;
        // other keys are dropped. Within each group the second sortedBy is stable, so events end
        // up ordered by sport order, with ties ordered by league order. Null orders sort first.
        val candidateLeagues = initialData.filter { data ->
            data.dateStart != null
        }.groupBy { data ->
            data.popularLeaguesOrder()
        }.run {
            // Popular league orders are taken in the sequence -100, -50, -20
            val highOrder100Events = filterKeys { it == -100 }
                .values.flatten()
                .sortedBy { data -> data.league?.order }
                .sortedBy { data -> data.sport?.order }

            val middleOrder50Events = filterKeys { it == -50 }
                .values.flatten()
                .sortedBy { data -> data.league?.order }
                .sortedBy { data -> data.sport?.order }

            val lowOrder20Events = filterKeys { it == -20 }
                .values.flatten()
                .sortedBy { data -> data.league?.order }
                .sortedBy { data -> data.sport?.order }

            highOrder100Events + middleOrder50Events + lowOrder20Events
        }.map { data ->
            val sport = data.sport
            val league = data.league
            val region = data.region

            // Events missing a sport, league or region are dropped. distinct then collapses
            // repeats by PopularLeague equality.
            if (sport != null && league != null && region != null) {
                PopularLeague.create(league, sport, region, homeView)
            } else null
        }.filterNotNull().distinct()

        // A league is skipped when its sport already has 10 entries. The loop breaks on the first
        // check after 20 are held. For example, 25 football leagues followed by 5 tennis leagues
        // give 10 football plus 5 tennis, 15 in all.
        for (league in candidateLeagues) {
            val leagueCountLessThanMax = popularLeagues.size < POPULAR_LEAGUES_MAX_COUNT
            val sameSportsCountLessThanMax = popularLeagues.count { it.sportCode == league.sportCode } < POPULAR_LEAGUES_MAX_SAME_SPORT_COUNT

            if (leagueCountLessThanMax && sameSportsCountLessThanMax) {
                popularLeagues.add(league)
            }

            if (!leagueCountLessThanMax) {
                break
            }
        }

        val sportsDataSet = AllSportsDataSet(sections, popularLeagues)
        return StateContent(sportsDataSet)
    }
}
