package com.selrevan.gui.components.toast

import com.selrevan.design.components.layout.ToastType

/** Icon of a [ChoiceToast]; each draws with the colours and icon of its design toast type. */
enum class ToastIcon(val toastType: ToastType) {
    EXCLAMATION(ToastType.Warning),
}
