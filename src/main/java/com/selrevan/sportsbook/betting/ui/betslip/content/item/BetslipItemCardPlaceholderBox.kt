/*
 * Provides a composable that reserves an empty area spanning the full width and 100 dp tall.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val betslipItemCardPlaceholderBox = 
        @Composable {
            // The Box has no content or background, so it only takes up space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
        }
