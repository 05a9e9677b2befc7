/*
 * Turns a list of home section types into feed entries by handing the list straight to
 * GetFeedOperation; this layer adds no ordering, filtering or checks of its own.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType
import com.selrevan.sportsbook.choice.domain.operation.GetFeedOperation

class GetFeedUseCase(
    private val feedOperation: GetFeedOperation,
) : UseCase<List<HomeSectionType>, List<Feed>>() {

    override suspend fun build(args: List<HomeSectionType>): List<Feed> {
        return feedOperation.getFeed(args)
    }
}
