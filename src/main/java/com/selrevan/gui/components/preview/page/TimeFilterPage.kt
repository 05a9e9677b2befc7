/*
 * Shows a numbered list of 100 items below a horizontal time filter row that slides up out of view
 * as the list scrolls one way and slides back as it scrolls the other way. A nested scroll
 * connection adds each scroll delta to a shared offset state, and the row reads that state through
 * a lambda offset. Choosing the date entry opens a date picker. A picked date is written into the
 * filter list and becomes the selected filter, while other entries are selected directly.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selrevan.gui.filter.DatePickerDialog
import com.selrevan.gui.filter.TimeFilterRow
import com.selrevan.gui.filter.TimeFilterType
import com.selrevan.gui.filter.mapToTimeFilterType
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import cz.teldedex.sts.R
import java.time.LocalDate
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun TimeFilterPage() {
    val dialogState = rememberMaterialDialogState()
    val currentDate = LocalDate.now()
    val context = LocalContext.current
    val timeFilterHeightDp = 48.dp
    // The connection below is remembered without keys, so it keeps the pixel height from the first
    // composition.
    val timeFilterHeightPx = with(LocalDensity.current) { timeFilterHeightDp.roundToPx().toFloat() }

    // Vertical shift of the row in pixels, kept between minus the row height (fully hidden) and 0
    // (fully shown).
    val timeFilterOffsetHeightPx = remember { mutableStateOf(0f) }

    // Collapses the filter row while the list scrolls, without consuming the scroll
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                val newOffset = timeFilterOffsetHeightPx.value + delta
                // With a 48 dp row at density 2 (96 px), starting at 0, a delta of -30 gives -30.
                // Further upward deltas stop at -96, and a delta of 200 from -96 clamps back to 0.
                timeFilterOffsetHeightPx.value = newOffset.coerceIn(-timeFilterHeightPx, 0f)
                return Offset.Zero
            }
        }
    }

    val timeFilters = remember {
        // Holds one filter type per TimeFilter value, in enum order; any DateSelector entry among
        // them is what onDateChange rewrites.
        mutableStateOf(TimeFilter.values().map { it.mapToTimeFilterType(context) })
    }
    val selectedTimeFilter = remember {
        mutableStateOf(TimeFilter.All.mapToTimeFilterType(context))
    }

    // Only today and later dates pass the validator, and the year range starts at the current
    // year.
    DatePickerDialog(
        dialogState = dialogState,
        locale = Locale("pl"),
        allowedDateValidator = { date -> date == currentDate || date.isAfter(currentDate) },
        onDateChange = { date ->
            selectedTimeFilter.value =
                TimeFilterType.DateSelector(
                    date,
                    context.getString(R.string.time_filter_select_date)
                )
            val newlist = timeFilters.value.toMutableList()
            newlist.replaceAll {
                when (it) {
                    is TimeFilterType.DateSelector -> {
                        // Every DateSelector entry gets the new date, and the last one copied
                        // replaces the selection set above, so the selected filter equals the item
                        // in the list.
                        it.copy(date = date).also { timeFilterType ->
                            selectedTimeFilter.value =
                                timeFilterType
                        }
                    }
                    else -> it
                }
            }
            timeFilters.value = newlist
            dialogState.hide()
        },
        yearRange = IntRange(
            currentDate.year,
            2100,
        ),
    )

    // Returning a lambda lets the offset modifier read the state during layout, so scrolling moves
    // the row without recomposing this function.
    val timeFilterOffset = remember(timeFilterOffsetHeightPx) {
        return@remember { _: Density ->
            IntOffset(
                x = 0,
                y = timeFilterOffsetHeightPx.value.roundToInt()
            )
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.nestedScroll(nestedScrollConnection)
    ) {
        // The top padding equals the row height, so the first item is not hidden while the row is
        // fully shown.
        LazyColumn(contentPadding = PaddingValues(top = timeFilterHeightDp)) {
            items(100) {
                Text(
                    text = it.toString(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Declared after the list in the Box, so it draws on top. Choosing the date entry only
        // opens the dialog, and the selection changes once a date is picked.
        TimeFilterRow(
            items = timeFilters.value,
            selected = selectedTimeFilter.value,
            modifier = Modifier
                .offset(timeFilterOffset)
                .fillMaxWidth(),
            onSelect = { timeFilterType ->
                when (timeFilterType) {
                    is TimeFilterType.DateSelector -> dialogState.show()
                    else -> selectedTimeFilter.value = timeFilterType
                }
            },
        )
    }
}

/**
 * Renders one list item as "Text n", padded 16 dp horizontally and 8 dp vertically.
 */
internal val timeFilterItem: @Composable LazyItemScope.(Int) -> Unit = { it: Int ->
                        Text(
        text = "Text $it",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
