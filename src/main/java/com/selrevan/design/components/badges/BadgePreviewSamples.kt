/*
 * Holds one composable lambda that draws a fixed gallery of badge samples, centred in a full-size
 * column, so the badge components can be checked by eye. The samples fall into four groups: red
 * labels, yellow labels, blue Large counts and blue Small counts. Spacers of 12 dp sit between
 * items and 36 dp between groups. The lambda lives in a mutable field, so any caller can swap it
 * out, and currentContent reads that field on every access instead of keeping a copy.
 */
package com.selrevan.design.components.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * As an object, this has a single content field shared by all code in the module, so a
 * reassignment from one place is what every later reader of content or currentContent gets.
 */
internal object BadgePreviewSamples {
    // Column of sample badges in each colour, shape and size
    @JvmField
    var content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The square samples take a colour pair, a text label and a BadgeType, and this red
            // group runs through Large, Small and Tiny squares before moving on to circles.
            BadgeSquare(
                Color.Red,
                Color.White,
                "LABEL",
                BadgeType.Large
            )
            Spacer(Modifier.height(12.dp))
            BadgeSquare(
                Color.Red,
                Color.White,
                "LABEL",
                BadgeType.Small
            )
            Spacer(Modifier.height(12.dp))
            BadgeSquare(
                Color.Red,
                Color.White,
                "LABEL",
                BadgeType.Tiny
            )
            Spacer(Modifier.height(12.dp))
            // The circle's label is the string "0" here, while the blue groups below pass
            // integers, so both call forms are exercised.
            BadgeCircle(
                Color.Red,
                Color.White,
                "0",
                BadgeType.Small
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Red,
                Color.White,
                "0",
                BadgeType.Large
            )
            // The wider 36 dp gap marks the start of a new colour group.
            Spacer(Modifier.height(36.dp))
            // The yellow group has no Tiny square, unlike the red one, but it adds a Tiny circle,
            // so between them the two groups show every size in both shapes.
            BadgeSquare(
                Color.Yellow,
                Color.DarkGray,
                "LABEL",
                BadgeType.Large
            )
            Spacer(Modifier.height(12.dp))
            BadgeSquare(
                Color.Yellow,
                Color.DarkGray,
                "LABEL",
                BadgeType.Small
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Yellow,
                Color.DarkGray,
                "0",
                BadgeType.Small
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Yellow,
                Color.DarkGray,
                "0",
                BadgeType.Tiny
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Yellow,
                Color.DarkGray,
                "0",
                BadgeType.Large
            )
            Spacer(Modifier.height(36.dp))
            // From here the badge value is an Int, and this first call relies on the defaults for
            // the remaining parameters.
            BadgeCircle(
                Color.Blue,
                Color.White,
                0,
                BadgeType.Large
            )
            Spacer(Modifier.height(12.dp))
            // These calls pass Modifier with nothing chained, keeping the default look, and add a
            // trailing integer. With 0 and then 10000 against 99, followed by 10000 against 999
            // and 9999, the rows show how one count draws under each value of that argument.
            BadgeCircle(
                Color.Blue,
                Color.White,
                0,
                BadgeType.Large,
                Modifier,
                99
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Blue,
                Color.White,
                10000,
                BadgeType.Large,
                Modifier,
                99
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Blue,
                Color.White,
                10000,
                BadgeType.Large,
                Modifier,
                999
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Blue,
                Color.White,
                10000,
                BadgeType.Large,
                Modifier,
                9999
            )
            Spacer(Modifier.height(36.dp))
            // The five Large count cases repeat here at Small size, so the two sizes can be
            // compared row by row.
            BadgeCircle(
                Color.Blue,
                Color.White,
                0,
                BadgeType.Small
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Blue,
                Color.White,
                0,
                BadgeType.Small,
                Modifier,
                99
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Blue,
                Color.White,
                10000,
                BadgeType.Small,
                Modifier,
                99
            )
            Spacer(Modifier.height(12.dp))
            BadgeCircle(
                Color.Blue,
                Color.White,
                10000,
                BadgeType.Small,
                Modifier,
                999
            )
            Spacer(Modifier.height(12.dp))
            // This is the last sample: a count of 10000 with a trailing argument of 9999 at Small
            // size, ending the column with no spacer after it.
            BadgeCircle(
                Color.Blue,
                Color.White,
                10000,
                BadgeType.Small,
                Modifier,
                9999
            )
        }
    }

    /**
     * Reads content on every access, so it always returns whatever instance the field holds,
     * including after content is reassigned.
     */
    val currentContent: @Composable () -> Unit
        get() = content
}
