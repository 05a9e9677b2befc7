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

/**
 * Each val is created once with the object, so the same lambda instance is passed on every
 * recomposition.
 */
internal object AnimatedSlidingComposableSingletons {
    /**
     * Empty content that draws nothing.
     */
    internal val lambda1: @Composable () -> Unit = { }
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text("Toggle")
    }
    /**
     * A fixed 40dp blue square; lambda4 is the same size in red.
     */
    internal val lambda3: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Blue)
        )
    }
    internal val lambda4: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Red)
        )
    }
    /**
     * lambda5 to lambda7 repeat lambda2 to lambda4 as separate instances, so a reference
     * comparison between them is false.
     */
    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text("Toggle")
    }
    internal val lambda6: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Blue)
        )
    }
    internal val lambda7: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Red)
        )
    }
    internal val lambda8: @Composable RowScope.() -> Unit = {
        Text("Toggle")
    }
    internal val lambda9: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Blue)
        )
    }
    internal val lambda10: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(40.dp)
                .background(Color.Red)
        )
    }
}
