/*
 * Draws six skeleton odd placeholders in sequence, the first without padding.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val VirtualSportSkeletonLambda1: @Composable () -> Unit =
    @Composable {
        VirtualSportSkeletonOdd()
        // Five more, each with 4 dp top padding.
        repeat(5) {
            VirtualSportSkeletonOdd(modifier = Modifier.padding(top = 4.dp))
        }
    }
