/*
 * Keeps reusable composable lambdas as vals of a singleton object, so each lambda is created once
 * and the same instance is handed out on every access. Most of them draw a fixed 40dp coloured
 * square or a "Toggle" text label. They come in three name-prefixed sets (row, column, switching
 * box), along with an empty default for a column middle slot.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object AnimatedSlidingLambdas {
    /**
     * An empty body draws nothing, so a slot given this default renders no content.
     */
    internal val columnMiddleDefault: @Composable () -> Unit = { }
    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot.
     */
    internal val rowPreviewButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Toggle")
    }
    /**
     * A fixed 40dp blue square; rowPreviewSecond is the same size in red.
     */
    internal val rowPreviewFirst: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Blue)
        )
    }
    /**
     * Same fixed 40dp size as rowPreviewFirst, so the pair differs only in colour.
     */
    internal val rowPreviewSecond: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Red)
        )
    }
    /**
     * columnPreviewButtonLabel to columnPreviewSecond repeat rowPreviewButtonLabel to
     * rowPreviewSecond as separate instances, so a reference comparison between them is false.
     */
    internal val columnPreviewButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Toggle")
    }
    internal val columnPreviewFirst: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Blue)
        )
    }
    internal val columnPreviewSecond: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Red)
        )
    }
    /**
     * The switching-box set repeats the same label and squares, again as instances separate from
     * the row and column sets.
     */
    internal val switchingBoxPreviewButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Toggle")
    }
    internal val switchingBoxPreviewFirst: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Blue)
        )
    }
    internal val switchingBoxPreviewSecond: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Red)
        )
    }
}
