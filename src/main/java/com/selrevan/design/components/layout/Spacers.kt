/*
 * Provides fixed-size gaps for Compose layouts: a column-scoped spacer that sets only height and a
 * row-scoped one that sets only width, both 16 dp by default.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope receiver makes this callable only inside a Column's content.
 */
@Composable
fun ColumnScope.VerticalSpacer(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp
) {
    Spacer(modifier = modifier.height(height))
}

@Composable
fun RowScope.HorizontalSpacer(
    modifier: Modifier = Modifier,
    width: Dp = 16.dp
) {
    Spacer(modifier = modifier.width(width))
}
