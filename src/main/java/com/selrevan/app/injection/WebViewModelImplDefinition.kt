/*
 * Builds a WebViewModelImpl for Koin, resolving its five dependencies, type among them, from the
 * scope; the class is internal, so only code in its own Kotlin module can register it.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.webview.WebViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebViewModelImplDefinition : Function2<Scope, ParametersHolder, WebViewModelImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewModelImpl =
        WebViewModelImpl(
            type = scope.get(),
            getWebLink = scope.get(),
            getCurrentClientInfoUseCase = scope.get(),
            parseDeepLinkUseCase = scope.get(),
            isUserLoggedUseCase = scope.get(),
        )
}
