/*
 * Builds the home feed from three sources: recommendations resolved to prematch matches, popular
 * offers, and home banners. getFeed fetches these one after another, lays out the recommended and
 * popular sections in the caller's order, and then places banners between feed items with
 * insertAtEveryIndex. Finally it removes duplicates by id.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.domain.entity.Feed.Banner
import com.selrevan.sportsbook.choice.domain.entity.Feed.PopularMatch
import com.selrevan.sportsbook.choice.domain.entity.Feed.Recommendation
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType.POPULAR
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType.RECOMMENDED
import com.selrevan.sportsbook.choice.domain.entity.getNotFeedSections
import com.selrevan.sportsbook.choice.domain.operation.GetFeedOperation
import com.selrevan.sportsbook.choice.domain.operation.GetHomeBannersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetListPopularOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation

internal class GetFeedOperationImpl(
    private val configuration: ConfigurationProvider,
    private val recommendationsOperation: GetRecommendationListOperation,
    private val popularOperation: GetListPopularOfferOperation,
    private val bannersOperation: GetHomeBannersOperation,
    private val getMatchOperation: GetPrematchMatchOperation
) : GetFeedOperation {
    override suspend fun getFeed(order: List<HomeSectionType>): List<Feed> {
        //recommendations come first, popular matches not already recommended fill up the rest
        val recommended = recommendationsOperation
            .getRecommendationList().second
            .distinctBy { it.idOpportunity }
            .mapNotNull { recommendation ->
                getMatchOperation.getMatchByOpptyId(recommendation.idOpportunity)?.let { match ->
                    Recommendation(recommendation.idOpportunity, match)
                }
            }

        val popular =  popularOperation.getListPopularOffer()
            .filter {
                // A popular offer is kept only if no recommendation has the same id as its main
                // opportunity.
                recommended.all{ rec ->
                    rec.id != it.mainOpptyID
                }
            }
            .map (::PopularMatch)
            .take((50 - recommended.size).coerceAtLeast(0))

        val banners = bannersOperation.getHomeBanners().map {
            Banner(it.id, it.backgroundFile, it.fallbackImage, it.url, it.deepLink)
        }

        // Every occurrence of a non-feed section is removed, and any remaining type other than
        // RECOMMENDED or POPULAR makes error throw.
        val arrangedSections = order - getNotFeedSections()

        val feeds: List<Feed> = arrangedSections.flatMap {
            when(it) {
                RECOMMENDED -> return@flatMap recommended
                POPULAR -> return@flatMap popular
                else -> error("section: ${it.name} is not considered to appear here")
            }
        }

        // The banner interval falls back to 4 when the remote config value is absent. distinctBy
        // keeps the first item for each id, so a later item with a repeated id is dropped.
        return insertAtEveryIndex(
            originalList = feeds,
            listToInsert = banners,
            interval = configuration.getCurrent().remoteConfigData?.dashboard30BannerInsertionInterval ?: 4
        ).distinctBy { it.id }
    }

    internal fun <T> insertAtEveryIndex(
        originalList: List<T>,
        listToInsert: List<T>,
        interval: Int
    ): List<T> {
        return when {
            interval == 0 -> {
                listToInsert + originalList
            }
            // An interval larger than the list means nothing is inserted. An interval equal to the
            // size still appends one item at the end.
            interval > originalList.size && originalList.isNotEmpty() -> {
                originalList
            }
            originalList.isEmpty() -> {
                listToInsert
            }
            listToInsert.isEmpty() -> {
                originalList
            }
            else -> {
                originalList.toMutableList().apply {
                    // Each insert shifts the items after it, so the next position skips interval
                    // originals plus the item just added. For example, interval 2 over [a,b,c,d,e]
                    // with [X,Y] gives [a,b,X,c,d,Y,e]. Items left over once the position passes
                    // the end are discarded.
                    var i = interval
                    var j = 0
                    while (j < listToInsert.size && i <= size) {
                        add(i, listToInsert[j])
                        i += interval + 1
                        j++
                    }
                }
            }
        }
    }
}
