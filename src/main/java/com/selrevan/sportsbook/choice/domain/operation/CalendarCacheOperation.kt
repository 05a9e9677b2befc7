/*
 * Holds a cached calendar offer and a sports filter list, both read and written synchronously. It
 * also holds a selected sport filter item, which can be read once or observed as a Flow, so a
 * caller can either take the current value or follow later selections.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

interface CalendarCacheOperation {
  fun getCalendarOffer(): List<Match>

  fun getSportsFilter(): List<SportFilterItem>

  fun setSportsFilter(sportsFilter: List<SportFilterItem>)

  /**
   * Null while no sport is selected.
   */
  fun getSelectedSportFilterItem(): SportFilterItem?

  fun observeSelectedSportFilterItem(): Flow<SportFilterItem?>

  fun selectSportFilterItem(sportFilterItem: SportFilterItem?)
}
