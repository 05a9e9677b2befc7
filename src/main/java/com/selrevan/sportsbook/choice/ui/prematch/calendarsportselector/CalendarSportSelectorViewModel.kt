/*
 * Drives the calendar sport selector. On creation it reads the available sport filters and the
 * current selection from use cases and writes them into the view state. It then forwards each user
 * selection to the select use case on the view model scope.
 */
package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarSportsFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedCalendarSportFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SelectCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.ui.prematch.SelectorDefinition
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import kotlinx.coroutines.launch

class CalendarSportSelectorViewModel(
    getSelectedCalendarSportFilterUseCase: GetSelectedCalendarSportFilterUseCase,
    getCalendarSportsFilterUseCase: GetCalendarSportsFilterUseCase,
    private val selectCalendarSportFilterItemUseCase: SelectCalendarSportFilterItemUseCase
) : SharedViewModel<CalendarSportSelectorViewState, CalendarSportSelectorEvent>(),
    CalendarSportSelectorScreen.Actions {

    override val viewState = MutableValue(CalendarSportSelectorViewState())

    init {
        // Leading option for all sports, built from a shared string with no end text and placed
        // before the use case's sport items.
        val allSportsItem = object : SelectorItem {
            override val startText: StringDesc = SharedRes.strings.live_calendar_all_sports.desc()
            override val endText: String? = null
        }
        val list = listOf(allSportsItem) + getCalendarSportsFilterUseCase()
        val item = getSelectedCalendarSportFilterUseCase()
        // SelectorDefinition is passed as the first copy parameter, pairing the selected item with
        // the full list; the state is written only here.
        viewState.value = viewState.value.copy(SelectorDefinition(item, list))
    }

    override fun selectSportFilterItem(selectorItem: SelectorItem) {
        viewModelScope.launch {
            // Safe cast: any item that is not a SportFilterItem, such as the all-sports entry,
            // becomes null instead of throwing.
            val item = selectorItem as? SportFilterItem
            selectCalendarSportFilterItemUseCase.invoke(item)
        }
    }
}
