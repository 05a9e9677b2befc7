/*
 * Draws a horizontal filter bar for finance operations: a date chip, a thin vertical divider, then
 * a scrollable row of chips, one for each entry in uiState.filters. The date chip and its icon
 * both depend on whether uiState.fromDateTime differs from Instant.DISTANT_PAST, so the same chip
 * either starts date selection or clears the chosen date. Filter chips pass the tapped
 * FinOperationFilter back through onFilterSelected. Highlighting comes from comparing each filter
 * with uiState.selectedFilterType, so the row shows a new choice only after the caller updates the
 * state.
 */
package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.design.components.layout.DefaultChip
import com.selrevan.design.components.layout.TabRow
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.neutral500
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewState

import cz.teldedex.sts.R

import kotlinx.datetime.Instant

/**
 * Keeps no state of its own: it only reads uiState and forwards clicks, so every visible change
 * must come back from the caller as a new FinanceOperationsViewState.
 */
@Composable
fun FinancialOperationsFilterRow(
    uiState: FinanceOperationsViewState,
    onDateSelected: () -> Unit,
    onDateRemove: () -> Unit,
    onFilterSelected: (FinOperationFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // DISTANT_PAST means no start date has been chosen yet
        val isDateSet = uiState.fromDateTime.epochSeconds != Instant.DISTANT_PAST.epochSeconds
        Spacer(modifier = Modifier.width(16.dp))
        // If a start date is set, the chip shows uiState.fromDateTime formatted by getDateFormat;
        // if it is DISTANT_PAST, the chip shows the localized select-date prompt instead.
        val dateString = if (isDateSet) {
            uiState.fromDateTime.getDateFormat()
        } else {
            stringResource(id = R.string.fin_ops_filter_select_date)
        }
         DatePicker(isDateSet, dateString, onDateSelected,onDateRemove)
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(32.dp),
            color = neutral500
        )

        // indexOfFirst returns -1 when selectedFilterType is not in filters, and that -1 goes to
        // TabRow unchanged. If filters holds duplicate equal entries, the first match sets the
        // index, while every equal chip is still drawn selected.
        val selectedIndex = uiState.filters.indexOfFirst { it == uiState.selectedFilterType }
        TabRow(
            selectedTabIndex = selectedIndex,
            isScrollable = true
        ) {
            uiState.filters.forEach { filter ->
                FilterItem(
                    item = filter,
                    onClick = onFilterSelected,
                    selected = filter == uiState.selectedFilterType
                )
            }
        }
    }
}

@Composable
private fun DatePicker(isDateSet: Boolean, dateString: String, onDateSelected: () -> Unit, onDateRemove:() -> Unit) {
    // The chip is always drawn as selected; only its click action and icon change. With a date
    // set, a tap calls onDateRemove and the icon is a close mark; otherwise a tap calls
    // onDateSelected and the icon is a down arrow.
    DefaultChip(
        modifier = Modifier.padding(
            horizontal = 4.dp,
            vertical = 2.dp
        ),
        name = dateString,
        selected = true,
        onClick = if (isDateSet) onDateRemove else onDateSelected,
        icon = {
            Icon(
                painter = painterResource(
                    if (isDateSet)
                        R.drawable._new_ic_close
                    else
                        R.drawable._new_ic_arrow_down_gray
                ),
                contentDescription = null,
                tint = blue200
            )
        }
    )
}

@Composable
private fun FilterItem(item: FinOperationFilter, onClick: (FinOperationFilter) -> Unit, selected: Boolean = false) {
    // The label is item.name, and the click lambda wraps the shared callback so that it receives
    // this chip's own filter.
    DefaultChip(
        modifier = Modifier.padding(
            horizontal = 4.dp,
            vertical = 2.dp
        ),
        name = item.name,
        selected = selected,
        onClick = { onClick(item) }
    )
}

@Preview
@Composable
private fun FinOpFilterPreview() {
    StsTheme {
    }
}
