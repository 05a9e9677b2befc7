/*
 * Acts as a function value that takes a DeepLinkDebugEvent and hands it directly to the receiver's
 * onDeepLinkDebugScreenEvent.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.deeplink.DeepLinkDebugEvent

internal class DeepLinkDebugScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (DeepLinkDebugEvent) -> Unit {

    override fun invoke(event: DeepLinkDebugEvent) {
        receiver.onDeepLinkDebugScreenEvent(event)
    }
}
