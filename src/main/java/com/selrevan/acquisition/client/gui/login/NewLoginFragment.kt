/*
 * Hosts the login component in a fragment and maps its events to navigation and session side
 * effects. A successful login requests client info, and the callback clears the saved password for
 * incomplete clients, chooses PIN setup or home, then raises the login-close event. Captcha
 * requests are relayed to the app's hCaptcha instance, whose listeners report the result back to
 * the component's callbacks.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.gui.pin.SetPinFragment
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.ui.login.LoginArgs
import com.selrevan.acquisition.client.ui.login.LoginComponent
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment

import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.lib.tool.LoginTool
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.WebViewFragment
import cz.teldedex.sts.tool.ClientTool

import timber.log.Timber

class NewLoginFragment : AnticorruptionComponentFragment<LoginComponent>() {
    override var showToolbar = false

    override fun getComponent(componentContext: ComponentContext): LoginComponent {
        // Any context data other than a Boolean, including null, means no auto-registration.
        val autoRegister = (contextData as? Boolean) ?: false
        return LoginComponent(componentContext, LoginArgs(autoRegister, null)) { event ->
            when (event) {
                is LoginEvent.OnSuccessfulLoginEvent -> {
                    LibMain.server.clientInfo()
                    ClientTool.getClientInfo { clientInfo ->
                        if (clientInfo?.clientIncomplete == true) {
                            // Runs only when the callback's client info is non-null and flagged
                            // incomplete; a null value skips it.
                            LoginTool.clearPassword()
                        }

                        // Routing reads the status kept in App.data, not the callback argument;
                        // only INCOMPLETE skips PIN setup, which receives the same contextData.
                        if (App.data.clientInfo.status != ClientInfo.Status.INCOMPLETE) {
                            Timber.d("[LOGIN] NewLoginFragment show set PIN screen")
                            App.screen.contentSet(SetPinFragment::class.java, contextData)
                        } else {
                            Timber.d("[LOGIN] NewLoginFragment : Incomplete user -> skip set PIN screen")
                            App.screen.contentOpenHome()
                        }

                        // Raised after either navigation branch, and only once the client info
                        // callback runs.
                        App.eventCall(Const.Event.LOGIN_FRAGMENT_CLOSE)
                    }

                    // The socket connect and the CLIENT_LOGIN event are issued as soon as
                    // getClientInfo returns, without waiting for its callback.
                    StorageApi.socketConnect()

                    LibMain.eventCall(Const.Event.CLIENT_LOGIN)
                }
                is LoginEvent.OnCloseEvent -> App.screen.contentOpenHome()
                LoginEvent.ToForgottenPasswordEvent -> WebViewFragment.openLostPassword()
                LoginEvent.OnRegisterEvent -> {
                    App.screen.contentOpenHome()
                    SideMenuFragment.openRegistration()
                }
                is LoginEvent.VerifyWithCaptchaEvent -> verifyUsingCaptcha(event.onSuccessListener, event.onFailureListener, event.onOpenListener)
                // The view model has already put the e-mail into the form state.
                is LoginEvent.PrefillEmailEvent -> Unit
            }
        }
    }

    @Composable
    override fun SetContent() {
        NewLoginScreenUi(component, Modifier, false)
    }

    private fun verifyUsingCaptcha(onSuccessListener: (String) -> Unit, onFailureListener: (String) -> Unit, onOpenListener: () -> Unit) {
        // When no hCaptcha instance exists, nothing runs and none of the three callbacks is ever
        // invoked.
        App.screen.hCaptcha?.apply {
            // Clearing first keeps listeners from an earlier verification from also firing for
            // this one.
            removeAllListeners()
            addOnSuccessListener { response ->
                onSuccessListener.invoke(response.tokenResult)
            }
            addOnFailureListener { e ->
                onFailureListener.invoke(e.hCaptchaError.message)
            }

            addOnOpenListener {
                onOpenListener.invoke()
            }

            // Verification starts only after all three listeners are attached.
            verifyWithHCaptcha()
        }
    }
}
