/*
 * Semantics block for the header; it sets testTagsAsResourceId so test tags inside it are reported
 * as resource ids.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * testTagsAsResourceId is experimental Compose UI API, so the opt-in is required here.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object MyAccountHeaderTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
