/*
 * Semantics block that exposes test tags as resource ids, so UI automation can locate composables
 * by tag.
 */
package com.selrevan.design.components.layout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal val BasePrimaryItemSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true

}
