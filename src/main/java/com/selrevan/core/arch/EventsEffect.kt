/*
 * Collects an event flow while the composable is active and restarts when the flow instance
 * changes; onEvent runs an action only for events of one reified subtype.
 */
package com.selrevan.core.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.selrevan.core.ui.architecture.Event

import kotlinx.coroutines.flow.Flow

@Composable
fun <E : Event<*>> EventsEffect(
    eventsFlow: Flow<E>,
    observer: suspend (E) -> Unit,
) {
    LaunchedEffect(eventsFlow) {
        eventsFlow.collect { e -> observer(e) }
    }
}


inline fun <reified E : Event<*>> Event<*>.onEvent(action: (E) -> Unit) {
    if (this !is E) return
    action.invoke(this)
}
