package com.selrevan.design.components.flags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.LocalBadgeTypography
import com.selrevan.design.theme.green300
import com.selrevan.design.theme.pureWhite

/** Background and text colour of a [Flag]. */
enum class FlagColorScheme(val background: Color, val text: Color) {
    Green(green300, pureWhite),
}

/** Outline of a [Flag]. */
enum class FlagShape(val shape: Shape) {
    Rectangle(RoundedCornerShape(2.dp)),
}

/** A small label on a coloured plate, such as a badge beside a switch. */
@Composable
fun Flag(
    label: String,
    colorScheme: FlagColorScheme,
    shape: FlagShape,
    modifier: Modifier = Modifier,
) {
    Text(
        text = label,
        color = colorScheme.text,
        style = LocalBadgeTypography.current.h2,
        modifier = modifier
            .background(colorScheme.background, shape.shape)
            .padding(horizontal = 4.dp, vertical = 2.dp),
    )
}
