/*
 * Success callback that wraps each parsed deep link in a DisplayDeepLinkDebugScreen event and
 * passes it to the view model's sendEvent.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.domain.tools.deeplink.DeepLinks

internal class ParseDeepLinkHandler(private val viewModel: ApplicationViewModel): (DeepLinks) -> Unit {
    public override fun invoke(deepLink: DeepLinks) {
        viewModel.sendEvent(DisplayDeepLinkDebugScreen(deepLink))
    }
}
