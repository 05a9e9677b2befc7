/*
 * Marks a screen as both a developer-settings navigation child and a web view screen.
 */
package com.selrevan.app.ui.devSettings.deeplinkwebview

import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild

interface DeeplinkDebugWebViewScreen : DevSettingsNavigationChild, WebViewScreen
