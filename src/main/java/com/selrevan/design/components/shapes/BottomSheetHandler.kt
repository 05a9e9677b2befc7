/*
 * Draws a bottom sheet grab bar as a 48 by 4 dp neutral500 pill.
 */
package com.selrevan.design.components.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.neutral500

@Composable
fun BottomSheetHandler(modifier: Modifier = Modifier) {
    // Padding comes before size in the chain, so the 4 dp above and below surround the bar, taking
    // 12 dp of height in all.
    Spacer(
        modifier
            .padding(
                vertical = 4.dp
            )
            .size(
                width = 48.dp,
                height = 4.dp
            )
            .background(
                neutral500,
                shape = CircleShape
            )
    )
}
