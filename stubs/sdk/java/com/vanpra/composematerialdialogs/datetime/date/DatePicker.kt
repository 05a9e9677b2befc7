// Stand-in for compose-material-dialogs datetime (io.github.vanpra; only 0.5.1, with another API, is served): only the members the app calls.
package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

interface DatePickerColors {
    val headerBackgroundColor: Color
    val headerTextColor: Color
    val calendarHeaderTextColor: Color

    fun backgroundColor(active: Boolean): Color

    fun textColor(active: Boolean): Color
}

internal class DefaultDatePickerColors(
    override val headerBackgroundColor: Color,
    override val headerTextColor: Color,
    override val calendarHeaderTextColor: Color,
    private val dateActiveBackgroundColor: Color,
    private val dateInactiveBackgroundColor: Color,
    private val dateActiveTextColor: Color,
    private val dateInactiveTextColor: Color,
) : DatePickerColors {
    override fun backgroundColor(active: Boolean) = if (active) dateActiveBackgroundColor else dateInactiveBackgroundColor

    override fun textColor(active: Boolean) = if (active) dateActiveTextColor else dateInactiveTextColor
}

@Composable
fun MaterialDialogScope.datepicker(
    initialDate: LocalDate = LocalDate.now(),
    title: String = "SELECT DATE",
    colors: DatePickerColors = DatePickerDefaults.colors(),
    yearRange: IntRange = IntRange(1900, 2100),
    allowedDateValidator: (LocalDate) -> Boolean = { true },
    locale: Locale = Locale.getDefault(),
    onDateChange: (LocalDate) -> Unit = {},
) {
    var selected by remember { mutableStateOf(initialDate) }
    var month by remember { mutableStateOf(YearMonth.from(initialDate)) }
    // The chosen date reaches onDateChange only through the positive button, whereas the library
    // also reports each tap at once when waitForPositiveButton is false.
    SideEffect { onPositive = { onDateChange(selected) } }
    val firstDay = WeekFields.of(locale).firstDayOfWeek
    Column(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().background(colors.headerBackgroundColor).padding(16.dp)) {
            Text(title, color = colors.headerTextColor, fontSize = 12.sp)
            Text(selected.format(DateTimeFormatter.ofPattern("EEE, d MMM yyyy", locale)), color = colors.headerTextColor, fontSize = 22.sp)
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Months change only through these arrows, which stop at the ends of yearRange,
            // whereas the library also offers a list of years to jump to.
            TextButton(onClick = { month = month.minusMonths(1) }, enabled = month.minusMonths(1).year >= yearRange.first) {
                Text("<", color = colors.calendarHeaderTextColor)
            }
            Text(
                month.format(DateTimeFormatter.ofPattern("LLLL yyyy", locale)),
                modifier = Modifier.weight(1f),
                color = colors.calendarHeaderTextColor,
                textAlign = TextAlign.Center,
            )
            TextButton(onClick = { month = month.plusMonths(1) }, enabled = month.plusMonths(1).year <= yearRange.last) {
                Text(">", color = colors.calendarHeaderTextColor)
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            repeat(7) {
                Text(
                    firstDay.plus(it.toLong()).getDisplayName(TextStyle.NARROW, locale),
                    modifier = Modifier.weight(1f),
                    color = colors.calendarHeaderTextColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
        val leading = (month.atDay(1).dayOfWeek.value - firstDay.value + 7) % 7
        val days = List<LocalDate?>(leading) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
        days.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                week.forEach { date ->
                    if (date == null) {
                        Spacer(Modifier.weight(1f))
                    } else {
                        val active = date == selected
                        val allowed = allowedDateValidator(date)
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(colors.backgroundColor(active))
                                .clickable(enabled = allowed) { selected = date },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                date.dayOfMonth.toString(),
                                color = colors.textColor(active).copy(alpha = if (allowed) 1f else 0.38f),
                            )
                        }
                    }
                }
                repeat(7 - week.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
