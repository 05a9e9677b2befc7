/*
 * Turns search events from a flow into toasts on the shared ToastState. An add-pinned event shows
 * a toast with a button, and a remove-pinned event shows a plain toast. The texts, the button
 * action and the coroutine scope all come in through the constructor, so the collector keeps no
 * state of its own. Any other event type matches no branch of the when and is ignored.
 */
package com.selrevan.sportsbook.choice.gui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.selrevan.core.ui.architecture.Event
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.sportsbook.choice.ui.search.SearchEvent
import com.selrevan.sportsbook.choice.ui.search.SearchViewState
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class HandleToastEventsCollector(
    private val toastState: ToastState,
    private val showPinnedToastMessage: AnnotatedString,
    private val showPinnedToastButton: String,
    private val onGoToPinned: () -> Unit,
    private val scope: CoroutineScope,
    private val showRemovePinnedToastMessage: AnnotatedString,
) : FlowCollector<Event<SearchViewState>> {
    override suspend fun emit(value: Event<SearchViewState>) {
        when (value) {
            is SearchEvent.ShowAddPinnedToast -> {
                // A fresh random id for each toast lets the button handler close exactly this
                // toast, even while others are showing.
                val toastId = UUID.randomUUID().toString()
                toastState.showToast(
                    ToastData(
                        id = toastId,
                        message = showPinnedToastMessage,
                        modifier = Modifier.padding(
                            horizontal = 8.dp,
                            vertical = 16.dp,
                        ),
                        showCloseButton = false,
                        buttonText = showPinnedToastButton,
                        onButtonClick = {
                            onGoToPinned()
                            scope.launch {
                                // The click callback does not suspend, so the close is launched in
                                // the given scope. This happens after onGoToPinned has already
                                // been called.
                                toastState.closeToast(toastId)
                            }
                        },
                    ),
                )
            }

            is SearchEvent.ShowRemovePinnedToast -> {
                // No id or button is set here, so nothing in this class closes this toast later.
                toastState.showToast(
                    ToastData(
                        message = showRemovePinnedToastMessage,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                        showCloseButton = false,
                    ),
                )
            }
        }
    }
}
