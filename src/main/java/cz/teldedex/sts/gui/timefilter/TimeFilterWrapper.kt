/*
 * Hosts the Compose time filter row inside a classic Android view hierarchy. It reads the
 * selection from the shared TopTimeFilter holder and writes the user's picks back to it before
 * raising a filter-change event.
 */
package cz.teldedex.sts.gui.timefilter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.gui.filter.TimeFilterBox
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import cz.teldedex.sts.App
import cz.teldedex.sts.Const

class TimeFilterWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * This getter is read inside Content, so Compose records the state read and recomposes the
     * view whenever TopTimeFilter replaces its value.
     */
    private val timeFilterState: TimeFilterState
        get() = TopTimeFilter.timeFilterState.value

    @Composable
    override fun Content() {
        // Both callbacks update TopTimeFilter before firing MATCH_FILTER_CHANGE, so the event
        // handler sees the new selection.
        TimeFilterBox(
            state = timeFilterState,
            onFilterSelect = { timeFilter ->
                TopTimeFilter.setTimeFilter(timeFilter)
                App.eventCall(Const.Event.MATCH_FILTER_CHANGE)
            },
            onDateSelect = { epochDays ->
                TopTimeFilter.setTimeFilterByDate(epochDays)
                App.eventCall(Const.Event.MATCH_FILTER_CHANGE)
            },
            content = timeFilterWrapperNoContent
        )
    }
}
