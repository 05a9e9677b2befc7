/*
 * Wraps the Compose Tooltip in a classic Android View so that view-based layouts or code can show
 * it. Callers fill it through setup, and Content reads the stored values when it composes. Every
 * field is Compose snapshot state, so calling setup after the view is attached recomposes the
 * tooltip with the new values.
 */
package com.selrevan.design.components.layout

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class TooltipWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Until setup runs, the tooltip shows empty text with an upward, centred arrow.
     */
    private var title by mutableStateOf("")
    private var description by mutableStateOf("")
    private var arrowDirection by mutableStateOf(ArrowDirection.Up)
    private var arrowPosition by mutableStateOf(ArrowPosition.Center)
    /**
     * Kept public so the close handler can be replaced apart from setup; while it is null, closing
     * does nothing.
     */
    var closeAction by mutableStateOf<(() -> Unit)?>(null)

    fun setup(
        title: String,
        description: String,
        arrowDirection: ArrowDirection = ArrowDirection.Up,
        arrowPosition: ArrowPosition = ArrowPosition.Center,
        onClose: () -> Unit = {}
    ) {
        this.title = title
        this.description = description
        this.arrowDirection = arrowDirection
        this.arrowPosition = arrowPosition
        this.closeAction = onClose
    }

    @Composable
    override fun Content() {
        // The onClose lambda reads closeAction only when it is invoked, so it uses whichever
        // handler is current at that moment.
        Tooltip(
            title = title,
            description = description,
            arrowDirection = arrowDirection,
            arrowPosition = arrowPosition,
            onClose = { closeAction?.invoke() }
        )
    }
}
