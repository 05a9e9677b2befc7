/*
 * Supplies a semantics block that turns on testTagsAsResourceId, so test tags set in the subtree
 * beneath it show up as resource ids.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in is required because testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object MyAccountActionsTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
