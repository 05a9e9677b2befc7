/*
 * Holds one composable lambda that renders the general error view with an empty retry callback.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$GeneralErrorViewKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        GeneralErrorView(onRetry = { })
    }
}
