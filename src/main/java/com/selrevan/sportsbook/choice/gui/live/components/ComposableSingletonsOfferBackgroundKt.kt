/*
 * Holds an empty composable BoxScope lambda, giving callers a shared slot with no content for the
 * offer background.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$OfferBackgroundKt` {

    internal val `lambda-1`: @Composable BoxScope.() -> Unit = { }
}
