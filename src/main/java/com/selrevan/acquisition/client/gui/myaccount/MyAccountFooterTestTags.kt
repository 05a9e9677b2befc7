/*
 * Semantics block for the footer that enables testTagsAsResourceId, so test tags in its subtree
 * become visible as resource ids.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Opt-in for the experimental Compose UI API that declares testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object MyAccountFooterTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
