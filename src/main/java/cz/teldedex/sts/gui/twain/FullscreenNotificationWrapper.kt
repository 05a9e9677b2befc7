/*
 * Hosts the TwainFullscreenNotification composable inside a classic Android View, so view-based
 * layouts can show it filling the whole view. Each time Content runs, it passes the wrapper's
 * current properties straight into the composable.
 */
package cz.teldedex.sts.gui.twain

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

class FullscreenNotificationWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    // Plain property; the callbacks below are observable state that Compose can react to
    var notificationType = NotificationType.TWAIN_GENERAL_ERROR
    /**
     * Because this is Compose state, assigning it after the view is shown recomposes Content with
     * the new handler. Null is passed through unchanged.
     */
    var onRetry by mutableStateOf<(() -> Unit)?>(null)
    var onNavigateToHomeScreen by mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        TwainFullscreenNotification(
            type = notificationType,
            modifier = Modifier.fillMaxSize(),
            onRetry = onRetry,
            onNavigateToHomeScreen = onNavigateToHomeScreen
        )
    }
}
