package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

/**
 * The filter list is writable by callers, while selection changes go through
 * selectSportFilterItem.
 */
interface CalendarCacheOperation {
  var sportsFilter: List<SportFilterItem>

  val calendarOffer: List<Match>

  /**
   * Non-null, so an item must be returned even when sportsFilter is empty.
   */
  val selectedSportFilterItem: SportFilterItem

  fun observeSelectedSportFilterItem(): Flow<SportFilterItem>

  fun selectSportFilterItem(sportFilterItem: SportFilterItem)
}
