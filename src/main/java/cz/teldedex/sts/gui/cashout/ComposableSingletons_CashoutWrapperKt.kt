/*
 * Holds three composable notification bodies typed as AnimatedVisibilityScope extensions, so each
 * can serve as the content of an animated visibility block. All of them show an InlineNotification
 * in the dark color scheme with 16 dp start, end and top padding. They differ only in level and
 * message string.
 */
package cz.teldedex.sts.gui.cashout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.ColorScheme
import cz.teldedex.sts.gui.view.InlineNotification
import cz.teldedex.sts.gui.view.NotificationLevel

object `ComposableSingletons$CashoutWrapperKt` {
    /**
     * Error notice for when cashout is unavailable.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        InlineNotification(
            false,
            NotificationLevel.ERROR,
            Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            text = stringResource(id = R.string.cashout_v2_error_unavailable),
            colorScheme = ColorScheme.DARK,
        )
    }
    /**
     * Info-level notice about a changed value; lambda_3 carries the error-level variant.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        InlineNotification(
            false,
            NotificationLevel.INFO,
            Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            text = stringResource(id = R.string.cashout_v2_info_changed_value),
            colorScheme = ColorScheme.DARK,
        )
    }
    /**
     * Error-level counterpart of lambda_2, with its own changed-value string.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
        InlineNotification(
            false,
            NotificationLevel.ERROR,
            Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            text = stringResource(id = R.string.cashout_v2_error_changed_value),
            colorScheme = ColorScheme.DARK,
        )
    }
}
