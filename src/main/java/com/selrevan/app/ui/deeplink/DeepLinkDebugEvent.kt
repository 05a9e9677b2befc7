/*
 * Events the deep link debug screen emits; Close is the only one.
 */
package com.selrevan.app.ui.deeplink

import com.selrevan.core.ui.architecture.Event

sealed class DeepLinkDebugEvent : Event<DeepLinkDebugViewState>() {

    object Close : DeepLinkDebugEvent()

}
