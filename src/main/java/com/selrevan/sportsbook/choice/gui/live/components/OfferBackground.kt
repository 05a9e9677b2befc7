/*
 * Fills all the space it is given with the darkPrimary color and lays optional content over it
 * from the top-start corner.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrevan.design.theme.darkPrimary

@Composable
internal fun OfferBackground(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier
            .fillMaxSize()
            .background(
                color = darkPrimary,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content runs in BoxScope, so a child can call align to override TopStart; with the
        // default empty lambda only the color shows.
        content()
    }
}
