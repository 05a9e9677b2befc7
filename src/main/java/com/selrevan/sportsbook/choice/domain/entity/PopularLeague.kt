/*
 * Bundles one league with the display data shown for it: sport code, background string, localized
 * sport, region and league names, and optional region icon and main image URLs. The create factory
 * derives every field from a League, its Sport and Region, and a LinksConfig, while mock returns a
 * fixed preview instance.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.domain.util.resolveLeagueBackground
import com.selrevan.sportsbook.choice.domain.util.resolveLeagueImage
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.entity.createTest
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

data class PopularLeague(
    val league: League,
    internal val sportCode: String,
    val background: String,
    val sportName: StringDesc,
    val regionName: StringDesc,
    val regionIcon: String?,
    val mainImage: String?,
    val leagueName: StringDesc
) {
    companion object {
        /**
         * Returns a fixed sample whose league and region fields come from Region.PREVIEW; the
         * other values are literals.
         */
        fun mock() =
            PopularLeague(
                League.createTest(Region.PREVIEW.id),
                "sport",
                "0xFF3A134F",
                "Piłka nożna".desc(),
                Region.PREVIEW.name.desc(),
                Region.PREVIEW.assetPath(),
                "https://freepngimg.com/download/lion/22314-2-lion-head-transparent.png",
                "1 liga".desc()
            )

        /**
         * The region icon is looked up in links by region.code, while background and mainImage
         * come from the resolver helpers, which get the league and sport. Nothing checks that the
         * league belongs to the given sport and region, so callers must pass matching ones.
         */
        fun create(
            league: League,
            sport: Sport,
            region: Region,
            links: LinksConfig
        ): PopularLeague = PopularLeague(
            league = league,
            sportCode = sport.code,
            background = resolveLeagueBackground(league, sport),
            sportName = sport.name.desc(),
            regionName = region.name.desc(),
            regionIcon = links.getRegionIconUrl(region.code),
            mainImage = resolveLeagueImage(links, league, sport),
            leagueName = league.name.desc()
        )
    }
}
