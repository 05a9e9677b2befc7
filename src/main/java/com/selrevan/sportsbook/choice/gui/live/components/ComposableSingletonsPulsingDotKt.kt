/*
 * Holds one composable lambda that shows a 4 dp pulsing dot inside 16 dp padding, created once and
 * reused.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$PulsingDotKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        PulsingDot(dotSize = 4.dp, modifier = Modifier.padding(16.dp))
    }
}
