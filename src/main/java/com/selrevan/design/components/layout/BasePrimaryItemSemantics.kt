package com.selrevan.design.components.layout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTagsAsResourceId

/**
 * Exposes test tags as resource ids, so UI Automator can find these nodes.
 */
internal val BasePrimaryItemSemantics: SemanticsPropertyReceiver.() -> Unit = {
    setTestTagsAsResourceId = true

}
