package com.selrevan.design.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.blue500
import com.selrevan.design.theme.buttonText
import com.selrevan.design.theme.localStsTypography
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral900

// Small state helpers for the gradient button and the composable that draws the primary
// button's text with colour, padding and text style chosen from its type, size and mode.

private fun readGradientState(state: MutableState<Boolean>): Boolean = state.value

private fun writeGradientState(
  state: MutableState<Boolean>,
  value: Boolean,
) {
  state.value = value
}

@Composable
private fun PrimaryButtonText(
  enabled: Boolean,
  text: String,
  style: ButtonStyle,
  size: ButtonSize,
  mode: ButtonColorMode,
  isPressed: Boolean,
  modifier: Modifier = Modifier,
  type: ButtonType = ButtonType.Primary,
  textStyle: TextStyle? = null,
) {
  // Combinations not listed fall through to Transparent, which leaves the text invisible.
  var textColor =
    when {
      type is ButtonType.Primary && mode is ButtonColorMode.Dark -> StsTheme.colors.buttonText
      type is ButtonType.Primary && mode is ButtonColorMode.Light -> neutral900
      type is ButtonType.Neutral && mode is ButtonColorMode.Dark -> neutral100
      type is ButtonType.Neutral && mode is ButtonColorMode.Light -> neutral100
      type is ButtonType.Secondary && mode is ButtonColorMode.Dark -> StsTheme.colors.primary
      type is ButtonType.Secondary && mode is ButtonColorMode.Light -> neutral700
      type is ButtonType.SecondaryNeutral -> neutral100
      // Pressed branches must stay above the unpressed ones for the same mode, because when takes
      // the first match.
      type is ButtonType.Tertiary && mode is ButtonColorMode.Dark && isPressed -> blue200
      type is ButtonType.Tertiary && mode is ButtonColorMode.Dark -> blue100
      type is ButtonType.Tertiary && mode is ButtonColorMode.Light && isPressed -> blue500
      type is ButtonType.Tertiary && mode is ButtonColorMode.Light -> blue400
      else -> Color.Transparent
    }

  // Disabled text keeps its colour but fades it: Primary to 0.9 alpha, every other type to 0.4.
  if (!enabled) {
    textColor =
      when (type) {
        ButtonType.Primary -> textColor.copy(alpha = 0.9f)
        else -> textColor.copy(alpha = 0.4f)
      }
  }
  // Only the text side away from an icon is padded: IconText drops start, TextIcon drops end. For
  // example, Large TextIcon gives 20dp start, 0dp end and 16dp top and bottom.
  val values =
    when (size) {
      ButtonSize.Default -> {
        PaddingValues(
          start = if (style is ButtonStyle.IconText) 0.dp else 12.dp,
          top = 10.dp,
          end = if (style is ButtonStyle.TextIcon) 0.dp else 12.dp,
          bottom = 10.dp,
        )
      }
      ButtonSize.Large -> {
        PaddingValues(
          start = if (style is ButtonStyle.IconText) 0.dp else 20.dp,
          top = 16.dp,
          end = if (style is ButtonStyle.TextIcon) 0.dp else 20.dp,
          bottom = 16.dp,
        )
      }
      ButtonSize.Small -> {
        PaddingValues(
          start = if (style is ButtonStyle.IconText) 0.dp else 8.dp,
          top = 6.dp,
          end = if (style is ButtonStyle.TextIcon) 0.dp else 8.dp,
          bottom = 6.dp,
        )
      }
    }

  val textSize =
    when (size) {
      ButtonSize.Default -> 16.sp
      ButtonSize.Large -> 20.sp
      ButtonSize.Small -> 14.sp
    }

  // A non-null textStyle replaces the computed style entirely, so the colour, size and 24sp line
  // height chosen above do not apply to it.
  val resolvedStyle =
    textStyle ?: localStsTypography.current.button.copy(
      color = textColor,
      fontSize = textSize,
      lineHeight = 24.sp,
    )

  // Text is limited to one line, so a long label is cut rather than wrapped.
  Text(
    text = text,
    modifier = modifier.padding(values),
    maxLines = 1,
    style = resolvedStyle,
  )
}
