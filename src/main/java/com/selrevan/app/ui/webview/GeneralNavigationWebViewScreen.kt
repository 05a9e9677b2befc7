/*
 * Joins WebViewScreen, GeneralNavigationChild and LoginNavigationChild into one interface and adds
 * no members.
 */
package com.selrevan.app.ui.webview

import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.app.integration.ui.navigation.LoginNavigationChild

interface GeneralNavigationWebViewScreen : WebViewScreen, GeneralNavigationChild, LoginNavigationChild
