/*
 * Renders a labelled text input card: a title, an optional subtitle, a bordered row with the text
 * field and a trailing unit label, then a hint and any extra content the caller supplies. The
 * field's focus is kept in remembered state and decides whether the hint is shown. Enabled and
 * error flags pick the text and border colours. The keyboard's Done action either runs the
 * caller's callback or clears focus.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.genericInfoTextError
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.rgLimitBorderDisabled
import com.selrevan.design.theme.rgLimitGrey
import com.selrevan.design.theme.roboto
import com.selrevan.design.theme.superMolot
import com.selrevan.design.theme.transparent55
import com.selrevan.design.theme.whitePure
import com.selrevan.design.theme.whiteSmooth

/**
 * Stateless about its value: the caller owns the text, gets each edit through onValueChanged and
 * must pass the new value back in, or the field will not change.
 */
@Deprecated("Is not a part of the design system, refactor this once it is.")
@Composable
fun EditText(
    title: String,
    value: String?,
    unit: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    subtitle: String? = null,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = true,
    inputType: KeyboardType = KeyboardType.Text,
    onKeyboardActionDone: ((keyboardController: SoftwareKeyboardController?) -> Unit)? = null,
    additionalContent: @Composable () -> Unit = {}
) {
    // Written by the field's onFocusChanged and read further down to show the hint; remember keeps
    // it across recompositions.
    val isFocused = remember { mutableStateOf(false) }
    // Reused for the subtitle (through copy with smaller sizes) and for the hint.
    val titleTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = superMolot,
        letterSpacing = 0.4.sp,
        lineHeight = 20.sp
    )

    val inputTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = roboto,
        letterSpacing = 0.15.sp,
        lineHeight = 20.sp
    )

    val shape = RoundedCornerShape(4.dp)
    // Disabled wins over error: with isEnabled false the colour is transparent55 whatever isError
    // says. For example, enabled with isError true gives genericInfoTextError. The hint reuses
    // this colour.
    val colorText = when {
        isEnabled -> {
            when {
                isError -> genericInfoTextError
                else -> whitePure
            }
        }
        else -> transparent55
    }

    // Used both for the row's border and as the field's focused indicator, so the two always
    // match.
    val colorInputBorder = when {
        isEnabled -> rgLimitGrey
        else -> rgLimitBorderDisabled
    }

    // Clipping comes before the background, so the card's background is drawn with rounded
    // corners.
    Column(
        modifier = modifier
            .clip(shape)
            .background(couponBlack)
            .padding(12.dp)
    ) {
        Text(
            text = title,
            color = whiteSmooth,
            style = titleTextStyle
        )

        // isNullOrEmpty skips both null and "", and lets subtitle be used as a non-null String
        // inside the block.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                color = mainTitle,
                style = titleTextStyle.copy(
                    fontSize = 12.sp,
                    letterSpacing = 0.23.sp,
                    lineHeight = 18.sp
                )
            )
        }

        // The top padding sits outside the border and spaces the row from the titles. The row has
        // no end padding because the unit label adds its own 12dp.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(couponBlack)
                .clip(shape)
                .border(1.dp, colorInputBorder, shape)
                .padding(start = 16.dp, top = 14.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current

            // weight(1f) lets the field take the width the unit label leaves. A null value is
            // shown as an empty field.
            TextField(
                modifier = Modifier
                    .weight(1f)
                    .defaultMinSize(minWidth = 4.dp)
                    .onFocusChanged { focus -> isFocused.value = focus.isFocused },
                value = value ?: "",
                onValueChange = onValueChanged,
                enabled = isEnabled,
                textStyle = inputTextStyle,
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = inputType,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        // Without a callback, "Done" just drops the focus
                        onKeyboardActionDone.let { callback ->
                            if (callback == null) focusManager.clearFocus()
                            else callback(keyboardController)
                        }
                    }
                ),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorText,
                    backgroundColor = couponBlack,
                    focusedIndicatorColor = colorInputBorder,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                singleLine = singleLine
            )

            // Kept to one line so a long unit cannot grow the row's height.
            Text(
                text = unit,
                modifier = Modifier.padding(end = 12.dp),
                color = whitePure,
                maxLines = 1,
                style = inputTextStyle,
                textAlign = TextAlign.End
            )
        }

        // The hint shows only while the field has focus. Clearing focus on Done hides it again,
        // and an empty hint string still takes up its top padding.
        if (isFocused.value && hint != null) {
            Text(
                text = hint,
                modifier = Modifier.padding(top = 14.dp),
                color = colorText,
                style = titleTextStyle
            )
        }

        // Drawn last, below the hint, inside the same padded card.
        additionalContent()
    }
}

@Preview(name = "EditText")
@Composable
private fun EditTextPreview() {
    // Gives a value, unit, hint and subtitle so every optional row is visible. Focus is false at
    // first, so the hint does not appear in the static preview.
    EditText(
        title = "Title",
        value = "69",
        unit = "Hours",
        hint = "Enter value 2 - 999",
        subtitle = "subtitle",
        onValueChanged = { _ -> }
    )
}
