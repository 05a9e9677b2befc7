/*
 * Renders one toast as an InformationToast whose heading, icon and close button read shared
 * MutableState values, so changing those states recomposes it. Pressing close hands that same
 * toast back to the ToastState held in the reference.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.InformationToast
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

internal class ToastPage2Content(private val headingState: MutableState<String>, private val showIconState: MutableState<Boolean>, private val showCloseState: MutableState<Boolean>, private val scope: CoroutineScope, private val state: Ref.ObjectRef<ToastState>) {

    @Composable
    operator fun invoke(toast: ToastData) {
                    InformationToast(
            message = toast.message,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            heading = headingState.value,
            showIcon = showIconState.value,
            showClose = showCloseState.value,
                        onClose = { scope.launch { state.element.closeToast(toast) } }
        )
    }
}
