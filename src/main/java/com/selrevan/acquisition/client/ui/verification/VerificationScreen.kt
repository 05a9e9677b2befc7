/*
 * Combines the web view screen contract with RootSlotChild and adds no members of its own.
 */
package com.selrevan.acquisition.client.ui.verification

import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.RootSlotChild

interface VerificationScreen : WebViewScreen, RootSlotChild
