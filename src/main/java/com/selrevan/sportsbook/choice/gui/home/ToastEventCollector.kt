/*
 * Collects home events and turns the two pinned-item events into toasts, shown through the given
 * toast state with text translated through the context. The add toast has an action button that
 * calls onGoToPinned and then closes that same toast. The remove toast shows only a message. Every
 * other event is ignored.
 */
package com.selrevan.sportsbook.choice.gui.home

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.core.ui.architecture.Event
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.sportsbook.choice.ui.home.HomeEvent
import com.selrevan.sportsbook.choice.ui.home.HomeViewState
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ToastEventCollector(
    private val toastState: ToastState,
    private val context: Context,
    private val onGoToPinned: () -> Unit,
    private val scope: CoroutineScope,
) : FlowCollector<Event<HomeViewState>> {

    override suspend fun emit(value: Event<HomeViewState>) {
        when (value) {
            is HomeEvent.ShowAddPinnedToast -> {
                // A fresh random id links this toast to the later closeToast call, so the button
                // closes exactly the toast it belongs to.
                val uuid = UUID.randomUUID().toString()
                val toastData = ToastData(
                    id = uuid,
                    message = SharedRes.strings.live_dashboard_add_pinned_toast_message.translate(context).toAnnotatedString(),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                    showCloseButton = false,
                    buttonText = SharedRes.strings.live_dashboard_add_pinned_toast_action.translate(context),
                    onButtonClick = {
                        onGoToPinned()
                        // The toast is closed once the pinned view has been requested
                        scope.launch {
                            // The click handler is not a coroutine, so the close is launched in
                            // the injected scope. It starts only after onGoToPinned has returned.
                            toastState.closeToast(uuid)
                        }
                    },
                )
                toastState.showToast(toastData)
            }

            is HomeEvent.ShowRemovePinnedToast -> {
                // No id is set here, and nothing in this class closes this toast afterwards.
                val toastData = ToastData(
                    message = SharedRes.strings.live_dashboard_remove_pinned_toast_message.translate(context).toAnnotatedString(),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                    showCloseButton = false,
                )

                toastState.showToast(toastData)
            }

            else -> Unit
        }
    }
}
