/*
 * Builds a time filter bar that sits over scrollable content, and converts between domain
 * TimeFilter values and UI TimeFilterType values. TimeFilterBox maps the state's items, disabled
 * entries and selection to TimeFilterType, draws the content, and lays TimeFilterRow over it. The
 * row's vertical position is one offset state, changed by a nested-scroll connection and by an
 * effect that restarts when showTimeFilter changes. Tapping a chip either reports the mapped
 * TimeFilter or, for the date-selector chip, opens a date picker whose chosen day is reported as
 * an epoch day. ScrollableFilterRow lays the chips out horizontally and fades whichever edge has
 * content scrolled out of view.
 */
package com.selrevan.gui.filter

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.NeutralChip
import com.selrevan.design.theme.productMenuBackground
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import cz.teldedex.sts.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Height of the filter row; TimeFilterBox converts it to pixels to get the furthest distance the
 * row can slide up.
 */
private val timeFilterHeight = 48.dp

/**
 * A 300 ms tween with fast-out-slow-in easing for Float animations, visible across the module.
 */
internal val ScrollableFilterRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = 300,
    easing = FastOutSlowInEasing,
)

/**
 * Content is composed before the row inside a TopStart Box, so the row draws on top of it. State
 * comes in as TimeFilterState, and choices go out through onFilterSelect for preset chips and
 * onDateSelect for a picked day.
 */
@Composable
fun TimeFilterBox(
    modifier: Modifier = Modifier,
    state: TimeFilterState = TimeFilterState(),
    canScroll: Boolean = true,
    onFilterSelect: (TimeFilter) -> Unit = {},
    onDateSelect: (Long) -> Unit = {},
    showTimeFilter: ShowTimeFilter? = null,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val dialogState = rememberMaterialDialogState()
    // Read on every recomposition, so the picker's allowed days and year range follow the current
    // day.
    val now = LocalDate.now()

    val density = LocalDensity.current
    val timeFilterHeightPx = with(density) { timeFilterHeight.roundToPx().toFloat() }

    // Row offset in pixels, kept between -timeFilterHeightPx (fully hidden) and 0 (fully shown);
    // the scroll connection and the launched effect write it, and the row's offset lambda reads
    // it.
    val timeFilterOffsetHeightPx: MutableState<Float> = remember { mutableStateOf(0f) }
    // Exclusive upper bound for the picker: a day is allowed only if it is strictly before this
    // one.
    val dateLimitAfterNow = now.plusDays(183)
    // The setter lambda is remembered on the state object, so the effect always receives the same
    // callback for the same state.
    AnimationLaunchedEffect(
        filter = showTimeFilter,
        timeFilterOffsetHeightPx = timeFilterOffsetHeightPx.value,
        onTimeFilterOffsetHeightChange = remember(timeFilterOffsetHeightPx) {
            { timeFilterOffsetHeightPx.value = it }
        },
    )

    // Cached per list; because the mapping reads LocalDate.now(), the chip dates stay those of the
    // moment the list last changed.
    val timeFilters = remember(state.items) {
        state.items.map { it.mapToTimeFilterType(context) }
    }

    val disabledFilters = remember(state.disabled) {
        state.disabled.map { it.mapToTimeFilterType(context) }
    }

    val selectedFilter = remember(state.selected) {
        state.selected.mapToTimeFilterType(context)
    }

    // Slides the filter row out of view while the content scrolls; scrolling back down always reveals it.
    val nestedScrollConnection = remember(canScroll) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                // When canScroll is false, only positive deltas apply, so the row can be
                // brought back but never pushed out of view.
                if (canScroll || delta > 0) {
                    // Example with a 96 px row: offset -30 plus a delta of -100 gives -130, which
                    // is clamped to -96; a later delta of +200 gives 104, which is clamped to 0.
                    val newOffset = timeFilterOffsetHeightPx.value + delta

                    timeFilterOffsetHeightPx.value = newOffset.coerceIn(-timeFilterHeightPx, 0f)
                }
                // Nothing is consumed, so the child still scrolls by the full delta while the row
                // moves alongside it.
                return Offset.Zero
            }
        }
    }

    // Opened by dialogState.show() from the date-selector chip and hidden again after a date is
    // picked.
    DatePickerDialog(
        dialogState = dialogState,
        locale = Locale("pl"),
        allowedDateValidator = { date ->
            (date == now || date.isAfter(now)) && date.isBefore(dateLimitAfterNow)
        },
        onDateChange = { date ->
            onDateSelect(date.toEpochDay())
            dialogState.hide()
        },
        yearRange = now.year..2100,
    )

    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        TimeFilterRow(
            items = timeFilters,
            selected = selectedFilter,
            modifier = Modifier
                .offset { IntOffset(0, timeFilterOffsetHeightPx.value.roundToInt()) }
                .fillMaxWidth(),
            disabled = disabledFilters,
            onSelect = { timeFilterType ->
                if (timeFilterType is TimeFilterType.DateSelector) {
                    dialogState.show()
                } else {
                    onFilterSelect(timeFilterType.mapToTimeFilter())
                }
            },
        )
    }
}

@Composable
private fun AnimationLaunchedEffect(
    filter: ShowTimeFilter?,
    timeFilterOffsetHeightPx: Float,
    onTimeFilterOffsetHeightChange: (Float) -> Unit
) {
    // Keyed on filter, so a new ShowTimeFilter cancels the running coroutine and starts again with
    // the offset captured at that composition.
    LaunchedEffect(filter) {
        launch {
            animateTimeFilterOffsetHeight(
                timeFilterOffsetHeightPx,
                onTimeFilterOffsetHeightChange
            )
        }
    }
}

fun LazyListState.canTimeFilterScroll(): Boolean {
    // True when the list starts at its first item but its last item is not yet fully visible.
    val diffChildrenEdges = with(layoutInfo) {
        val lastVisible = visibleItemsInfo.lastOrNull()
        // Example: with 20 items and items 0 to 7 visible, the result is true. With 5 items all
        // fully inside the viewport, it is false. Once item 0 scrolls off, the first index is no
        // longer 0, so it is false.
        visibleItemsInfo.firstOrNull()?.index == 0 && !(lastVisible != null &&
            lastVisible.index >= totalItemsCount - 1 &&
            lastVisible.offset + lastVisible.size <= viewportSize.height)
    }
    return diffChildrenEdges
}

/**
 * Passes the position of selected within items to the scroll row; a selection that is not in items
 * gives index -1.
 */
@Composable
fun TimeFilterRow(
    items: List<TimeFilterType>,
    selected: TimeFilterType,
    modifier: Modifier = Modifier,
    disabled: List<TimeFilterType> = listOf(),
    onSelect: (TimeFilterType) -> Unit = {},
) {
    ScrollableFilterRow(
        selectedFilterIndex = items.indexOf(selected),
        height = 48.dp,
        modifier = modifier,
        backgroundColor = productMenuBackground,
        edgePadding = 16.dp,
    )
    {
        items.forEachIndexed { index, item ->
            val startPadding = if (index == 0) 0.dp else 4.dp
            val endPadding = if (index == items.lastIndex) 0.dp else 4.dp
            TimeFilterItem(
                filter = item,
                selected = selected,
                enabled = item !in disabled,
                modifier = Modifier.padding(
                    start = startPadding,
                    top = 8.dp,
                    end = endPadding,
                    bottom = 8.dp
                ),
                onSelect = onSelect,
            )
        }
    }
}


@Composable
fun TimeFilterItem(
    filter: TimeFilterType,
    selected: TimeFilterType,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (TimeFilterType) -> Unit = {},
) {
    val dateFilterType = filter as? TimeFilterType.DateSelector
    // Any DateSelector selection highlights the date chip, whatever its date, so the chip stays
    // selected after the picked date changes.
    val isSelected = if (dateFilterType != null) {
        selected is TimeFilterType.DateSelector
    } else {
        filter == selected
    }
    val formattedDate =
        if (filter is TimeFilterType.DateSelector && isSelected) {
            // A selected date chip shows its picked day in day.month.year form and falls back to
            // the title when no date is set.
            dateFilterType?.date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                ?: filter.title
        } else {
            filter.title
        }
    // Remembered on onSelect and filter, so the chip gets the same click lambda across
    // recompositions until either changes.
    val onClick = remember(onSelect, filter) { { onSelect(filter) } }

    NeutralChip(
        name = formattedDate,
        modifier = modifier,
        selected = isSelected,
        enabled = enabled,
        icon = if (dateFilterType != null && isSelected) {
            { Icon(imageVector = Icons.Filled.DateRange, contentDescription = null) }
        } else {
            null
        },
        onClick = onClick
    )
}

@Composable
fun ScrollableFilterRow(
    selectedFilterIndex: Int,
    height: Dp,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    edgePadding: Dp = 0.dp,
    hasStartContent: Boolean = false,
    filters: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        // Bundles the scroll state and coroutine scope for the measure policy and is rebuilt only
        // when either changes.
        val scrollData = remember(scrollState, coroutineScope) {
            ScrollableFilterData(scrollState, coroutineScope)
        }

        Box(Modifier, contentAlignment = Alignment.Center) {
            // Measuring is delegated to ScrollableFilterRowMeasure, which receives the edge
            // padding, the chips, the scroll data, the selected index and the start-content flag.
            SubcomposeLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds()
            ) { constraints ->

                ScrollableFilterRowMeasure(
                    edgePadding,
                    filters,
                    scrollData,
                    selectedFilterIndex,
                    hasStartContent,
                )(this, constraints)
            }

            // Start fade
            if (scrollState.value > 0) {
                // Appears only after scrolling away from the start, so the first chip is not faded
                // at rest.
                StartShadow(backgroundColor, height)
            }
            // End fade
            if (scrollState.value < scrollState.maxValue) {
                // Absent at the end of the scroll and when the chips fit, because value then
                // equals maxValue (both 0 when nothing scrolls).
                EndShadow(backgroundColor, height)
            }
        }
    }
}

@Composable
private fun BoxScope.StartShadow(backgroundColor: Color, height: Dp) {
    // Declared after the layout in the Box, so it draws over the chips, going from the opaque
    // background at the edge to transparent over 16 dp.
    Box(
        modifier = Modifier
            .width(16.dp)
            .height(height)
            .align(Alignment.CenterStart)
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        backgroundColor,
                        backgroundColor.copy(alpha = 0f)
                    )
                )
            )
    )
}

@Composable
private fun BoxScope.EndShadow(backgroundColor: Color, height: Dp) {
    // Mirror of StartShadow: transparent on its inner side, opaque at the end edge.
    Box(
        modifier = Modifier
            .width(16.dp)
            .height(height)
            .align(Alignment.CenterEnd)
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        backgroundColor.copy(alpha = 0f),
                        backgroundColor
                    )
                )
            )
    )
}

@Composable
fun TimeFilterPreview() {
    // Shows every TimeFilter value as a chip, with All selected.
    TimeFilterRow(
        items = TimeFilter.values().map { it.mapToTimeFilterType(LocalContext.current) },
        selected = TimeFilter.All.mapToTimeFilterType(LocalContext.current),
    )
}

/**
 * Reads LocalDate.now() at call time, so each Date chip holds the day as of this mapping, and
 * titles come from string resources.
 */
fun TimeFilter.mapToTimeFilterType(context: Context) =
    when (this) {
        TimeFilter.All -> TimeFilterType.All(context.getString(R.string.time_filter_all))
        TimeFilter.Today -> TimeFilterType.Date(
            LocalDate.now(),
            context.getString(R.string.time_filter_today)
        )

        TimeFilter.Tomorrow -> TimeFilterType.Date(
            LocalDate.now()
                .plusDays(1), context.getString(R.string.time_filter_tomorrow)
        )

        // Label is the full weekday name in Polish, with a lowercase first letter title-cased
        // using the default locale.
        TimeFilter.NextDay -> LocalDate.now().plusDays(2).run {
            TimeFilterType.Date(
                this,
                dayOfWeek.getDisplayName(TextStyle.FULL, Locale("pl")).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            )
        }

        // Same as NextDay, but three days ahead.
        TimeFilter.DayAfterNextDay -> LocalDate.now().plusDays(3).run {
            TimeFilterType.Date(
                this,
                dayOfWeek.getDisplayName(TextStyle.FULL, Locale("pl")).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            )
        }

        is TimeFilter.Hours -> {
            // The hour count is both stored and formatted into the resource string.
            TimeFilterType.Hours(
                hours = value,
                context.getString(R.string.time_filter_hour, value)
            )
        }

        is TimeFilter.DateSelector -> TimeFilterType.DateSelector(
            date = epochDay?.let(LocalDate::ofEpochDay),
            context.getString(R.string.time_filter_select_date)
        )
    }

/**
 * Dates are compared with today at call time. Today maps to Today, one day ahead to Tomorrow, two
 * days ahead to NextDay, and any other date, such as three or ten days ahead, maps to
 * DayAfterNextDay.
 */
fun TimeFilterType.mapToTimeFilter(): TimeFilter {
    val now = LocalDate.now()
    return when (this) {
        is TimeFilterType.All -> TimeFilter.All
        is TimeFilterType.Date -> when (date) {
            now -> TimeFilter.Today
            now.plusDays(1) -> TimeFilter.Tomorrow
            now.plusDays(2) -> TimeFilter.NextDay
            else -> TimeFilter.DayAfterNextDay
        }
        is TimeFilterType.DateSelector -> TimeFilter.DateSelector(date?.toEpochDay())
        is TimeFilterType.Hours -> TimeFilter.Hours(this.hours)
    }
}

/**
 * Turns the four day presets into the days they cover relative to today. Other filters are
 * skipped, order and duplicates are kept, and an empty list gives an empty list.
 */
fun List<TimeFilter>.mapToDisabledLocalDates(): List<LocalDate> {
    val now = LocalDate.now()
    val disabledDates = mutableListOf<LocalDate>()
    for (timeFilter in this) {
        when(timeFilter) {
            // Example: [Tomorrow, All, Today] yields [today plus one day, today].
            TimeFilter.Today -> {
                disabledDates.add(now)
            }
            TimeFilter.Tomorrow -> {
                disabledDates.add(now.plusDays(1))
            }
            TimeFilter.NextDay -> {
                disabledDates.add(now.plusDays(2))
            }
            TimeFilter.DayAfterNextDay -> {
                disabledDates.add(now.plusDays(3))
            }
            else -> {}
        }
    }
    return disabledDates
}
