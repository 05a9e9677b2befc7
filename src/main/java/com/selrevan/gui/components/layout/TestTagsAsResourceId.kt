/*
 * A reusable semantics block that sets testTagsAsResourceId to true, so Compose test tags are
 * exposed as resource ids to tools outside Compose. The file-level opt-in is needed because that
 * property is experimental.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.selrevan.gui.components.layout

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
