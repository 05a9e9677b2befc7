/*
 * Hosts a Compose Tooltip inside a classic Android view. Callers pass visibility, text, arrow
 * position and a close callback through setup. These fields are Compose state, so each setup call
 * recomposes Content, and nothing shows until setup has been called with visible true.
 */
package cz.teldedex.sts.gui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

@Deprecated("Use Design System library", ReplaceWith("com.selrevan.design.components.layout.TooltipWrapper"))
class TooltipWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var arrowPosition: Double? by mutableStateOf(null)
    private var text: String? by mutableStateOf(null)
    private var closeAction: (() -> Unit)? by mutableStateOf(null)
    private var visible: Boolean by mutableStateOf(false)

    fun setup(visible: Boolean, text: String, arrowPosition: Double?, onClose: () -> Unit) {
        this.visible = visible
        this.text = text
        this.arrowPosition = arrowPosition
        this.closeAction = onClose
    }

    @Composable
    override fun Content() {
        if (!visible) return
        // The early returns skip drawing while text or closeAction is still null, but a null
        // arrowPosition is passed on to Tooltip.
        val closeAction = closeAction ?: return
        val text = text ?: return
        // Closing hides the view before running the caller's callback, so the tooltip goes away
        // even if the callback never calls setup again.
        Tooltip(text, arrowPosition, onClose = {
            visible = false
            closeAction()
        })
    }
}
