/*
 * Holds one composable lambda that renders the match card button at full width, with fixed text
 * and a click handler that does nothing.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$MatchCardButtonKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        MatchCardButton(text = "Przejdz do spotkania", onClick = { }, modifier = Modifier.fillMaxWidth())
    }
}
