/*
 * Renders a row of timer filter chips, each showing an icon, a name and a time, and reports taps
 * back as the tapped TimerFilter. TimerFilterRow matches selectedId against the items and hands
 * the matching index to ScrollableFilterRow. It then emits one TimerFilterItem per filter, which
 * binds that filter to a TimerFilterChip. Each chip keeps its own pressed flag, fed by
 * pressedStateSelectable, and uses it together with the selected flag to pick its background. A
 * preview composes the row with sample data.
 */
package com.selrevan.gui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.chipActiveNeutralBackground
import com.selrevan.design.theme.chipNeutralText
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light100
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.productMenuBackground
import com.selrevan.design.theme.transparent5
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimerFilter
import cz.teldedex.sts.R

/**
 * Used both as the height passed to ScrollableFilterRow and as the fixed height of every chip.
 */
private val timeFilterChipHeight = 40.dp

@Composable
fun TimerFilterRow(
    items: List<TimerFilter>,
    selectedId: Long,
    modifier: Modifier = Modifier,
    onSelect: (TimerFilter) -> Unit = {},
) {

    // When no item carries selectedId, this is -1 and every chip below is drawn unselected.
    val selectedIndex = items.indexOfFirst { it.id == selectedId }

    ScrollableFilterRow(
        selectedFilterIndex = selectedIndex,
        height = timeFilterChipHeight,
        modifier = modifier,
        backgroundColor =productMenuBackground,
        edgePadding = 16.dp
    ) {
        // Outer edges get no padding and inner edges get 4dp, so neighbours sit 8dp apart. With
        // three items the start/end padding is 0/4, 4/4 and 4/0, and a single item gets 0/0.
        items.forEachIndexed { index, item ->
            TimerFilterItem(
                filter = item,
                isSelected = item.id == selectedId,
                modifier = Modifier.padding(
                    start = 0.dp.takeIf { index == 0 } ?: 4.dp,
                    top = 8.dp,
                    end = 0.dp.takeIf { index == (items.lastIndex) } ?: 4.dp,
                    bottom = 8.dp,
                ),
                onSelect = onSelect
            )
        }
    }
}

@Composable
fun TimerFilterItem(
    filter: TimerFilter,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (TimerFilter) -> Unit = {},
) {
    // Closing over the filter here lets callers receive the whole TimerFilter instead of a bare
    // click.
    TimerFilterChip(
        selected = isSelected,
        onClick = { onSelect(filter) },
        name = filter.name,
        time = filter.time,
        iconResId = filter.iconResId,
        modifier = modifier,
    )

}

@Composable
fun TimerFilterChip(
    name: String,
    time: String,
    iconResId: Int,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Held per chip and updated only through onPressedChange, so pressing one chip never recolours
    // another.
    var isPressed by remember { mutableStateOf(false) }

    val interactionModifier = Modifier.pressedStateSelectable(
        selected = selected,
        role = Role.Button,
        onPressedChange = { isPressed = it },
        onClick = onClick
    )

    // Pressed takes precedence over selection. A selected chip held down shows light100, and after
    // release it returns to chipActiveNeutralBackground.
    val background =
        when {
            isPressed -> light100
            !selected -> transparent5
            else -> chipActiveNeutralBackground
        }

    // Clipping before background keeps the colour inside the rounded corners. Padding comes after
    // the interaction modifier, so the 12dp horizontal inset stays part of the touch area.
    val finalModifier = modifier
        .height(timeFilterChipHeight)
        .clip(RoundedCornerShape(12.dp))
        .background(background)
        .then(interactionModifier)
        .padding(horizontal = 12.dp)

    // Selection switches the icon tint and the title colour to blue100, while the time text stays
    // orange200 in both states.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = finalModifier
    ) {
        // ICON
        Icon(
            painter = painterResource(iconResId),
            contentDescription = name,
            modifier = Modifier.size(16.dp),
            tint = if (selected)
                blue100
            else
                chipNeutralText
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 12.dp)
        ) {
            // TITLE
            Text(
                text = name,
                color = if (selected) blue100 else chipNeutralText,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    lineHeight = 16.sp
                )
            )
            // time
            Text(
                text = time,
                color = orange200,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = inter,
                    lineHeight = 12.sp,
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TimerFilterPreview() {
    // Sample filters mix running times with a "-" placeholder, and selectedId 1 marks the first
    // chip as selected.
    val filters = listOf(
        TimerFilter(1, R.drawable._new_ic_poker_pl_white, "Polski poker", "00:39"),
        TimerFilter(2, R.drawable._new_ic_wojna_white, "Wojna", "-"),
        TimerFilter(3, R.drawable._new_ic_poker_white, "Poker", "00:39"),
        TimerFilter(4, R.drawable._new_ic_poker_06_white, "6+ Poker", "00:39"),
        TimerFilter(4, R.drawable._new_ic_bakarat_white, "Bakarat", "00:39"),
    )
    TimerFilterRow(
        items =  filters,
        selectedId = 1L,
    )
}
