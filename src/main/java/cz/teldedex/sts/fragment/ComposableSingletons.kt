package cz.teldedex.sts.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import cz.teldedex.sts.gui.customBet.InfoDialogContent

/**
 * Composable lambdas that are created once per singleton to avoid recreating them each time
 * they are referenced.
 */
internal object `ComposableSingletons$CustomBetFragmentKt` {
    /**
     * Info dialog content, built once and reused by every reference.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        InfoDialogContent()
    }
}
