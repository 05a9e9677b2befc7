package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * All six lambdas below are identical: each lays out an empty Box fixed at 200.dp high, giving the
 * sheet a constant content height with nothing drawn inside.
 */
internal val `closeableBottomSheetLambda-1`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-2`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-3`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-4`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-5`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-6`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
