package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared item content for the filtered offer list: a fixed vertical gap. */
internal object `ComposableSingletons$FilteredOfferSectionKt` {
    /**
     * A single shared value, so every list item that uses it gets the same 16 dp gap without new
     * content.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
