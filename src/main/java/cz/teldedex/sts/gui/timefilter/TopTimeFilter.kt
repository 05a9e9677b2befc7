/*
 * Keeps the app-wide time filter selection as Compose state and turns it into a numeric code and a
 * date string for callers outside Compose. Writers replace the whole state value rather than
 * mutating it, so composables reading timeFilterState recompose.
 */
package cz.teldedex.sts.gui.timefilter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import com.selrevan.sportsbook.choice.integration.domain.valueObject.update
import cz.teldedex.lib.util.DateTime

object TopTimeFilter {
    private var state: MutableState<TimeFilterState> = mutableStateOf(
        TimeFilterState(items = defaultValues())
    )

    val timeFilterState: State<TimeFilterState> = state

    /**
     * Fixed list of choices that the state starts with. setTimeFilter copies it unchanged.
     */
    private fun defaultValues() = listOf(
        TimeFilter.All,
        TimeFilter.Today,
        TimeFilter.Tomorrow,
        TimeFilter.NextDay,
        TimeFilter.DayAfterNextDay,
        TimeFilter.DateSelector()
    )

    fun setTimeFilter(timeFilter: TimeFilter) {
        state.value = state.value.copy(selected = timeFilter)
    }

    /**
     * A null epochDays still gives a DateSelector. selectedDate then returns null if that selector
     * carries no epochDay.
     */
    fun setTimeFilterByDate(epochDays: Long?) {
        state.value = state.value.update(TimeFilter.DateSelector(epochDays))
    }

    /**
     * Maps the selection to a fixed integer code; for example, Today gives 303. Any selection
     * outside these cases gives -1.
     */
    val selectedFilter: Int
        get() {
            return when (state.value.selected) {
                TimeFilter.All -> 100
                TimeFilter.Today -> 303
                TimeFilter.Tomorrow -> 304
                TimeFilter.NextDay -> 306
                TimeFilter.DayAfterNextDay -> 307
                is TimeFilter.DateSelector -> 309
                else -> -1
            }
        }

    /**
     * Gives the selection as a date string. NextDay and DayAfterNextDay pass offsets 2 and 3. A
     * chosen epoch day is narrowed to Int before formatting. All, or a selector without a day,
     * gives null.
     */
    val selectedDate: String?
        get() {
            return when (state.value.selected) {
                TimeFilter.All -> null
                TimeFilter.Today -> DateTime.getTodayUNI()
                TimeFilter.Tomorrow -> DateTime.getTomorrowUNI()
                TimeFilter.NextDay -> DateTime.getNextDayUNI(2)
                TimeFilter.DayAfterNextDay -> DateTime.getNextDayUNI(3)
                is TimeFilter.DateSelector -> (state.value.selected as TimeFilter.DateSelector).epochDay
                    ?.let { DateTime.getDateUNI(it.toInt()) }

                else -> null
            }
        }
}
