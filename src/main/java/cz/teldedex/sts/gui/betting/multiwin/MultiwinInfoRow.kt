/*
 * Draws a fixed-height row with a grey label on the left, an optional tappable blue info icon
 * beside it, and an orange value pushed to the right edge. The value is an AnnotatedString, so
 * colour spans inside it override the row's default orange. The helper builds such a value from
 * two orange parts joined by a lighter separator. The icon shows only when a drawable and a click
 * callback are both supplied. Two previews show the icon variant and the styled two-part value.
 */
package cz.teldedex.sts.gui.betting.multiwin

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral300
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.orange100

import cz.teldedex.sts.R

@Composable
fun MultiwinInfoRow(
    leftText: String,
    rightText: AnnotatedString,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first and the 32dp height is chained after it, so every row
    // keeps the same height.
    Row(
        modifier = modifier.height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // left
        Text(
            text = leftText,
            style = TextStyle(
                color = neutral300,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
                lineHeight = 16.sp,
            )
        )
        // Both values are required: passing only an icon, or only a callback, hides the icon and
        // its spacer.
        if (icon != null && onClick != null) {
            HorizontalSpacer(width = 6.dp)
            Icon(
                painter = painterResource(icon),
                contentDescription = "info",
                modifier = Modifier.clickable { onClick() },
                tint = blue100
            )
        }

        // The weighted spacer takes all leftover width, which pushes the value text against the
        // row's end.
        Spacer(Modifier.weight(1f))

        // right
        Text(
            text = rightText,
            style = TextStyle(
                color = orange100,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
                lineHeight = 16.sp,
            )
        )
    }
}

/**
 * For example ("2", "1320,00 zł", " × ") yields "2 × 1320,00 zł", with both numbers orange and " ×
 * " in neutral50.
 */
fun buildStyledValueString(
    value1: String,
    value2: String,
    separator: String
): AnnotatedString = buildAnnotatedString {
    withStyle(style = SpanStyle(color = orange100)) {
        append(value1)
    }
    withStyle(style = SpanStyle(color = neutral50)) {
        append(separator)
    }
    withStyle(style = SpanStyle(color = orange100)) {
        append(value2)
    }
}

@Preview
@Composable
private fun MultiwinInfoRowIconPreview() {
    MultiwinInfoRow(
        leftText = stringResource(R.string.multiwin_total_pay),
        rightText = AnnotatedString("150,00 zł"),
        icon = com.selrevan.gui.R.drawable.ic_information,
        onClick = {}
    )
}

@Preview
@Composable
private fun MultiwinInfoRowPreview() {
    // No icon or callback is passed here, so this preview shows the row without the info icon.
    MultiwinInfoRow(
        leftText = stringResource(R.string.multiwin_possible_win),
        rightText = buildStyledValueString("2", "1320,00 zł", " × "),
    )
}
