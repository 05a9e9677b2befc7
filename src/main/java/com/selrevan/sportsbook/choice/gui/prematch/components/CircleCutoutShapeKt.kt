@file:JvmName("CircleCutoutShapeKt")

package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun CircleCutoutShapePreview() {
    // The clip comes before the background, so the red circle shows only where the cutout shape
    // allows.
    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleCutoutShape())
            .background(color = Color.Red, CircleShape)
    )
}

@Preview
@Composable
fun CircleCutoutShapeExpectedUsagePreview() {
    // Green starts at 14dp, inside the 16dp red box. The cutout's oval begins at 12dp with the
    // same 8dp radius and a centre 2dp left of green's, which leaves a 2dp gap.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // outside clip
        Box(
            modifier = Modifier
                .size(size = 16.dp)
                .clip(shape = CircleCutoutShape())
                .background(
                    color = Color.Red,
                    shape = CircleShape
                )
        )

        // inner content
        Box(
            modifier = Modifier
                .padding(start = 14.dp)
                .size(size = 16.dp)
                .background(
                    color = Color.Green,
                    shape = CircleShape
                )
        )
    }
}
