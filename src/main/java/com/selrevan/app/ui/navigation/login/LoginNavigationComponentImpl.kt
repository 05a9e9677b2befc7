/*
 * Runs the login flow as a Decompose child stack that opens on the email login screen and can push
 * a web view on top. Events from the login child either become LoginNavigationEvent values sent to
 * the parent through output, or, for a forgotten password, push a web view destination. The web
 * view's Close event pops that destination again. The navigation object is the only thing here
 * that changes the stack, and the child factory wires each child's output back into this class.
 */
package com.selrevan.app.ui.navigation.login

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.ui.login.LoginArgs
import com.selrevan.acquisition.client.ui.login.LoginComponent
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.navigation.LoginNavigationChild
import com.selrevan.app.integration.ui.navigation.login.LoginDestination
import com.selrevan.app.ui.webview.GeneralNavigationWebViewComponent
import com.selrevan.core.domain.tools.deeplink.DeepLinks

/**
 * pinLimitReached and deepLink only seed the first destination. They travel inside the EmailLogin
 * configuration and are handed to LoginArgs when that child is created.
 */
class LoginNavigationComponentImpl(
    componentContext: ComponentContext,
    override val output: (LoginNavigationEvent) -> Unit,
    pinLimitReached: Boolean,
    deepLink: DeepLinks? = null
) : LoginNavigationComponent, ComponentContext by componentContext {

    /**
     * Drives the stack below; the push in onLoginEvent and the pop in onWebEvent are its only
     * changes in this class.
     */
    private val navigation = StackNavigation<LoginDestination>()

    /**
     * A null serializer means Decompose does not persist the stack, so it starts from initialStack
     * each time it is created.
     */
    override val stack: Value<ChildStack<LoginDestination, LoginNavigationChild>> = childStack(
        source = navigation,
        serializer = null,
        initialStack = {
            listOf(
                LoginDestination.EmailLogin(
                    pinLimitReached = pinLimitReached,
                    deepLink = deepLink
                )
            )
        },
        childFactory = { destination, childContext ->
            when (destination) {
                is LoginDestination.EmailLogin -> LoginComponent(
                    componentContext = childContext,
                    args = LoginArgs(
                        pinLimitReached = destination.pinLimitReached,
                        deepLink = destination.deepLink
                    ),
                    output = ::onLoginEvent
                )

                is LoginDestination.WebView -> {
                    // The web view's type comes from the destination, for example
                    // ForgottenPassword when pushed by onLoginEvent.
                    GeneralNavigationWebViewComponent(
                        componentContext = childContext,
                        type = destination.webViewType,
                        output = ::onWebEvent
                    )
                }
            }
        }
    )

    /**
     * Only Close has an effect: it pops the web view, uncovering the email login screen below it.
     * Every other web view event is ignored.
     */
    private fun onWebEvent(webEvent: WebViewEvent) {
        if (webEvent == WebViewEvent.Close) {
            navigation.pop()
        }
    }

    /**
     * Translates each login child event. Most are forwarded to the parent as the matching
     * LoginNavigationEvent, one pushes a screen inside this flow, and PrefillEmailEvent is
     * dropped.
     */
    private fun onLoginEvent(event: LoginEvent) {
        when (event) {
            LoginEvent.OnCloseEvent -> {
                output(LoginNavigationEvent.Dismiss)
            }

            is LoginEvent.ToForgottenPasswordEvent -> {
                // Handled inside this flow instead of telling the parent, and later closed through
                // onWebEvent.
                navigation.push(LoginDestination.WebView(webViewType = WebViewType.ForgottenPassword))
            }

            is LoginEvent.OnRegisterEvent -> {
                output(LoginNavigationEvent.OnRegisterEvent)
            }

            is LoginEvent.OnSuccessfulLoginEvent -> {
                // The deep link comes from the event, not the constructor argument, so the parent
                // receives whatever the login child reports.
                output(LoginNavigationEvent.OnSuccessfulLoginEvent(event.deepLink))
            }

            is LoginEvent.VerifyWithCaptchaEvent -> {
                // The captcha listeners are passed on unchanged, so verification results reach the
                // callbacks the login child supplied, not this class.
                output(
                    LoginNavigationEvent.VerifyWithCaptchaEvent(
                        isUat = event.isUat,
                        onSuccessListener = event.onSuccessListener,
                        onFailureListener = event.onFailureListener,
                        onOpenListener = event.onOpenListener
                    )
                )
            }

            is LoginEvent.PrefillEmailEvent -> Unit
        }
    }
}
