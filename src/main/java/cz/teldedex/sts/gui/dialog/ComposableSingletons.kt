/*
 * Keeps a ready-made composable lambda in nested singleton objects, so the same lambda instance is
 * reused wherever it is passed as dialog content instead of being built anew.
 */
package cz.teldedex.sts.gui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.gui.components.layout.ContentDialogText
import cz.teldedex.sts.R

object ComposableSingletons {
    object ContentDialogWrapperKt {
        /**
         * Runs in a ColumnScope and draws the logout text full width, centred at 24sp, with 16dp
         * padding on the start, end and bottom.
         */
        internal val lambda_1: @Composable ColumnScope.() -> Unit = {
            ContentDialogText(
                stringResource(R.string.logout_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                align = TextAlign.Center,
                fontSize = 24.sp
            )
        }
    }
}
