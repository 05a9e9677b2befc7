/*
 * Application event that carries a parsed deep link to be shown on a debug screen.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.domain.tools.deeplink.DeepLinks

data class DisplayDeepLinkDebugScreen(val deepLink: DeepLinks): ApplicationEvent()
