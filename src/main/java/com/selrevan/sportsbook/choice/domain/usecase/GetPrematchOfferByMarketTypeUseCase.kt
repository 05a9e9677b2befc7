/*
 * Fetches the prematch offer for the chosen markets, keeps only matches active for prematch, sorts
 * them by start time and groups them under a day label built from each start date.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.formattedWithDayName
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchOfferByMarketOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

class GetPrematchOfferByMarketTypeUseCase(
    private val operation: GetPrematchOfferByMarketOperation
) : UseCase<GetPrematchOfferByMarketTypeUseCaseArgs, Map<StringDesc, List<Match>>>() {
    override suspend fun build(args: GetPrematchOfferByMarketTypeUseCaseArgs): Map<StringDesc, List<Match>> {
        val resp = operation.getOffer(args.timeFilter, args.sportId, args.marketIds, args.regionId, args.leagueId)

        // sortedBy orders null selector values before all others, so matches with no dateStart
        // come first.
        val filtered = resp.filter { it.isActiveForPrematch() }
            .sortedBy { m -> m.dateStart }

        // Groups matches by their formatted start day, keeping the sorted order
        val map =
            mutableMapOf<StringDesc, MutableList<Match>>()
        filtered.forEach { match ->
            val matches =
                map.getOrPut(match.dateStart?.formattedWithDayName() ?: "".desc()) { mutableListOf<Match>() }
            matches.add(match)
        }
        return map
    }
}
