/*
 * Semantics block for secondary tabs that sets testTagsAsResourceId, which lets testing tools
 * outside Compose read test tags as resource ids.
 */
package cz.teldedex.sts.gui.view.tabs

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object SecondaryTabsTestTags : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
