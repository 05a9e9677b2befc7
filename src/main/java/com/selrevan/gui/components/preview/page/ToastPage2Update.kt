/*
 * Each call launches a coroutine that shows a new toast whose text is the current message, a space
 * and the incremented counter. For example, message "Hi" with count 2 gives "Hi 3".
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

internal class ToastPage2Update(private val scope: CoroutineScope, private val state: Ref.ObjectRef<ToastState>, private val countState: MutableState<Int>, private val messageState: MutableState<String>) : () -> Unit {

    override fun invoke() {
        scope.launch {
                        // Incrementing first means the text shows the new count, not the old one.
                        countState.value = countState.value + 1
            state.element.showToast(ToastData(message = AnnotatedString(messageState.value + " " + countState.value)))
        }
    }
}
