/*
 * Declares one suspending call that returns a list of Feed entries for a caller-supplied order of
 * home section types.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType

interface GetFeedOperation {
  suspend fun getFeed(order: List<HomeSectionType>): List<Feed>
}
