/*
 * Supplies a preview lambda that shows SportEmptyView with the shared empty-events title string,
 * resolved through sharedString and stretched by fillMaxSize over all the space it is given.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString

/** Preview content for [SportEmptyView] filling the available space. */
internal object `ComposableSingletons$SportEmptyViewKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        SportEmptyView(
            sharedString(SharedRes.strings.prematch_sport_empty_events_title),
            Modifier.fillMaxSize()
        )
    }
}
