package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.runtime.Composable

/** Preview content for [GeneralErrorView] with a no-op action. */
internal object `ComposableSingletons$GeneralErrorViewKt` {
    /**
     * The empty trailing lambda makes the view's action do nothing here.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        GeneralErrorView {}
    }
}
