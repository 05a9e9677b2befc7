/*
 * Builds the verification screen as a web view component by handing WebViewComponent a
 * Verification web view type that carries the given source type.
 */
package com.selrevan.acquisition.client.ui.verification

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.domain.verification.VerificationSourceType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent

class VerificationComponent(
    componentContext: ComponentContext,
    verificationSourceType: VerificationSourceType?,
    output: (event: WebViewEvent) -> Unit,
) :
    WebViewComponent(
        componentContext = componentContext,
        type = WebViewType.Verification(sourceType = verificationSourceType),
        output = output
    ),
    VerificationScreen
