package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.runtime.Composable

/** Empty preview content for the sport button. */
internal object `ComposableSingletons$SportButtonKt` {
    /**
     * Renders nothing, so any preview using it stays blank.
     */
    internal val `lambda-1`: @Composable () -> Unit = {}
}
