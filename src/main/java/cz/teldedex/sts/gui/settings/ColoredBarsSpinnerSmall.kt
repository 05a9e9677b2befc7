package cz.teldedex.sts.gui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The small busy indicator shown inside a button while its action runs, in the given colour.
 */
@Composable
fun ColoredBarsSpinnerSmall(color: Color, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(20.dp), color = color, strokeWidth = 2.dp)
}
