/*
 * Callback that stores each new light-theme flag into the shared state it was built with.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class DialogPageLightChanged(
    private val light: MutableState<Boolean>,
) : Function1<@[ParameterName(name = "new")] Boolean, Unit> {
    override fun invoke(it: Boolean) {
        light.value = it
    }
}
