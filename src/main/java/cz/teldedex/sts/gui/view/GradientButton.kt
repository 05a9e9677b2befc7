package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Both lambdas show the same hard-coded, unlocalised label inside the button row.
 */
internal val `gradientButtonLambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = "Button text")
}
internal val `gradientButtonLambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = "Button text")
}
