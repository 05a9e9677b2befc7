/*
 * Shows a themed date picker in a MaterialDialog whose opening and closing are driven by the
 * caller's MaterialDialogState. The caller passes the range, validator and locale straight to the
 * picker. Each date the picker reports goes to onDateChange and is also kept in remembered state
 * that seeds the picker's initialDate. Both buttons share one orange text style. The header and
 * the dialog use the same dark colour.
 */
package com.selrevan.gui.filter

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral1000
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.whiteSurface
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.date.DatePickerDefaults
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import cz.teldedex.sts.R
import java.time.LocalDate
import java.util.Locale

/**
 * currentDate is remembered without a key, so a later change to initialDate is ignored once the
 * dialog is composed. The yearRange default 1900..2100 is inclusive at both ends.
 */
@Composable
fun DatePickerDialog(
    dialogState: MaterialDialogState,
    locale: Locale = Locale.getDefault(),
    initialDate: LocalDate = LocalDate.now(),
    allowedDateValidator: (LocalDate) -> Boolean = { true },
    onDateChange: (LocalDate) -> Unit = {},
    yearRange: IntRange = IntRange(1900, 2100)
) {
    // Keeps the last picked date so the picker reopens on it
    var currentDate by remember { mutableStateOf(initialDate) }

    // OK and Cancel both take this style, so they always look alike.
    val buttonStyle = TextStyle(
        color = orange300,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter,
        letterSpacing = 0.1.sp
    )

    MaterialDialog(
        dialogState = dialogState,
        buttons = {
            positiveButton(stringResource(R.string.ok), buttonStyle)
            negativeButton(stringResource(R.string.cancel2), buttonStyle)
        },
        backgroundColor = neutral900,
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        // The active date is drawn in orange300 with neutral1000 text, and inactive dates use
        // whiteSurface on the neutral900 background.
        datepicker(
            initialDate = currentDate,
            title = stringResource(R.string.time_filter_select_date),
            colors = DatePickerDefaults.colors(
                headerBackgroundColor = neutral900,
                headerTextColor = whiteSurface,
                calendarHeaderTextColor = whiteSurface,
                dateActiveBackgroundColor = orange300,
                dateActiveTextColor = neutral1000,
                dateInactiveTextColor = whiteSurface
            ),
            yearRange = yearRange,
            allowedDateValidator = allowedDateValidator,
            locale = locale
        ) { date ->
            onDateChange(date)
            // Writing this state recomposes the dialog, and the datepicker above then receives the
            // new date as its initialDate.
            currentDate = date
        }
    }
}
