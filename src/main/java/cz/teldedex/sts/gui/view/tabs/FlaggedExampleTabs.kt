/*
 * Defines two example tabs as enum constants implementing TabDefinition, each with a fixed label;
 * only Tab2 also draws a gray "FLAG" color bar through ExtraFlag.
 */
package cz.teldedex.sts.gui.view.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.gui.view.ColorBarFlag

internal enum class FlaggedExampleTabs : TabDefinition {
    Tab1 {
        override val text: String
            get() = "Tab 1"
    },
    Tab2 {
        @Composable
        override fun ExtraFlag() {
            // Start padding of 6 dp keeps the flag from touching the content before it.
            ColorBarFlag(
                text = "FLAG",
                textColor = Color.White,
                backgroundColor = Color.Gray,
                modifier = Modifier.padding(start = 6.dp)
            )
        }

        override val text: String
            get() = "Tab 2"
    },
}
