/*
 * Builds a developer tab with a row of time filters above a scrolling list of sample event cards.
 * The tab holds two pieces of state: the list of filter entries and the selected entry. It passes
 * setters for both to the filter row and the date picker. Choosing a date-selector entry only
 * opens the dialog; confirming a date then updates both the selection and the dates stored in the
 * list.
 */
package com.selrevan.app.gui.devSettings.tabs

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import com.selrevan.gui.filter.DatePickerDialog
import com.selrevan.gui.filter.TimeFilterRow
import com.selrevan.gui.filter.TimeFilterType
import com.selrevan.gui.filter.mapToTimeFilterType
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import cz.teldedex.sts.R
import java.time.LocalDate
import java.util.Locale

@Composable
fun TimeFilterTabUi(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val dialogState = rememberMaterialDialogState()
    // Entries come from every TimeFilter value, mapped once with the current context; remember
    // keeps them across recompositions until the dialog's callback replaces the list.
    var timeFilters by remember { mutableStateOf(TimeFilter.values().map { it.mapToTimeFilterType(context) }) }
    var selectedTimeFilter by remember { mutableStateOf(TimeFilter.All.mapToTimeFilterType(context)) }

    // The dialog is always composed but appears only after dialogState.show() is called from the
    // filter row.
    CreateDatePickerDialog(
        dialogState,
        timeFilters,
        { selectedTimeFilter = it },
        { timeFilters = it }
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TimeFilter(dialogState, timeFilters, selectedTimeFilter, { selectedTimeFilter = it })
        LazyColumn {
            // Renders 100 identical placeholder cards with fixed teams, status and time.
            items(100) {
                EventCard(
                    leftTeamText = "Harbor United",
                    rightTeamText = "Northfield Rovers",
                    leftTeamScore = null,
                    rightTeamScore = null,
                    timeGameStatus = "1st Half",
                    matchTime = "12:42",
                    sportIcon = ImageVector.vectorResource(id = R.drawable.ic_football),
                    onClick = { },
                )
            }
        }
    }
}

@Composable
private fun CreateDatePickerDialog(
    dialogState: MaterialDialogState,
    timeFilters: List<TimeFilterType>,
    onTimeFilterSelected: (TimeFilterType) -> Unit,
    onUpdateTimeFilters: (List<TimeFilterType>) -> Unit,
    context: Context = LocalContext.current,
    today: LocalDate = LocalDate.now(),
) {
    // The validator rejects dates before today, and the year range runs from the current year to
    // 2100; today is read each time this composable runs unless a caller passes it.
    DatePickerDialog(
        dialogState = dialogState,
        locale = Locale("pl"),
        allowedDateValidator = { date ->
            date == today || date.isAfter(today)
        },
        onDateChange = { date ->
            onTimeFilterSelected(
                TimeFilterType.DateSelector(
                    date,
                    context.getString(R.string.time_filter_select_date)
                )
            )
            onUpdateTimeFilters(
                timeFilters.toMutableList().apply {
                    // Works on a copy, so the list passed in stays unchanged; every DateSelector
                    // entry gets the picked date and all other entries are kept as they are.
                    replaceAll {
                        if (it is TimeFilterType.DateSelector) {
                            // apply returns the copy itself to replaceAll and also passes it to
                            // onTimeFilterSelected. The selection therefore ends as this list
                            // entry, replacing the one built just above; with several DateSelector
                            // entries, the last one wins.
                            it.copy(date = date).apply(onTimeFilterSelected)
                        } else {
                            it
                        }
                    }
                }
            )
            dialogState.hide()
        },
        yearRange = IntRange(
            start = today.year,
            endInclusive = 2100
        ),
    )
}

@Composable
private fun TimeFilter(
    dialogState: MaterialDialogState,
    timeFilters: List<TimeFilterType>,
    selectedTimeFilter: TimeFilterType,
    onTimeFilterSelected: (TimeFilterType) -> Unit,
) {
    TimeFilterRow(
        items = timeFilters,
        selected = selectedTimeFilter,
        modifier = Modifier.fillMaxWidth(),
        onSelect = {
            if (it is TimeFilterType.DateSelector) {
                // A DateSelector is not selected here; it becomes selected only through the
                // dialog's date callback, so dismissing the dialog keeps the previous selection.
                dialogState.show()
            } else {
                onTimeFilterSelected(it)
            }
        },
    )
}
