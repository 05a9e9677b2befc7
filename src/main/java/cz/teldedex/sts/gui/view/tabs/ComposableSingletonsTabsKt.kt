/*
 * Keeps prebuilt composable lambdas as fields of a singleton object, so each is created once and
 * the same instance is reused. lambda_1 draws a 1 dp divider in transparent15. lambda_2 through
 * lambda_5 each draw the same ColorBarFlag: fixed literal text in neutral800 on green100, with 6
 * dp of start padding. Unlike the BetBuilder tab's own flag, these flags take no string resource
 * and no test tag.
 */
package cz.teldedex.sts.gui.view.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.transparent15
import cz.teldedex.sts.gui.view.ColorBarFlag

/**
 * Composable lambdas shared by the tab composables.
 */
object ComposableSingletonsTabsKt {

    // Thin divider drawn under the tab row
    internal val lambda_1: @Composable () -> Unit = {
        TabRowDefaults.Divider(
                thickness = 1.dp,
                color = transparent15,
        )
    }

    // "New" flags shown next to a tab label
    internal val lambda_2: @Composable () -> Unit = {
        ColorBarFlag(
                text = "NOWO\u015a\u0106",
                textColor = neutral800,
                backgroundColor = green100,
                modifier = Modifier.padding(start = 6.dp),
        )
    }

    /**
     * Draws exactly what lambda_2 draws, but as a separate instance.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ColorBarFlag(
                text = "NOWO\u015a\u0106",
                textColor = neutral800,
                backgroundColor = green100,
                modifier = Modifier.padding(start = 6.dp),
        )
    }

    /**
     * Identical in content to lambda_2 and lambda_3.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ColorBarFlag(
                text = "NOWO\u015a\u0106",
                textColor = neutral800,
                backgroundColor = green100,
                modifier = Modifier.padding(start = 6.dp),
        )
    }

    /**
     * Identical in content to lambda_2 through lambda_4.
     */
    internal val lambda_5: @Composable () -> Unit = {
        ColorBarFlag(
                text = "NOWO\u015a\u0106",
                textColor = neutral800,
                backgroundColor = green100,
                modifier = Modifier.padding(start = 6.dp),
        )
    }
}
