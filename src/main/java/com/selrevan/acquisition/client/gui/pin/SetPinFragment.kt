/*
 * Hosts the PIN setup screen in the fragment-based navigation and maps its output events onto App
 * screen calls. On dismissal, contextData decides the destination: it may be a String, a Runnable
 * or a Class, and anything else leads home. LoggedOut goes to the login fragment,
 * OpenAuthentication switches to AuthFragment, and other events are ignored.
 */
package com.selrevan.acquisition.client.gui.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.gui.pinsetup.SetPinScreenUi
import com.selrevan.app.ui.pinsetup.SetPinArgs
import com.selrevan.app.ui.pinsetup.SetPinComponent
import com.selrevan.app.ui.pinsetup.SetPinEvent
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import cz.teldedex.lib.Dev
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.fragment.openFromScreen

class SetPinFragment : AnticorruptionComponentFragment<SetPinComponent>() {

    override var showToolbar: Boolean = false

    override fun getComponent(
        componentContext: ComponentContext
    ): SetPinComponent =
        SetPinComponent(
            componentContext = componentContext,
            args = SetPinArgs(),
            output = { event ->
                when (event) {
                    is SetPinEvent.Dismiss -> {
                        // For an INCOMPLETE client no navigation happens at all, yet
                        // LOGIN_FRAGMENT_CLOSE is still fired below.
                        if (App.data.clientInfo.status != ClientInfo.Status.INCOMPLETE) {
                            when (val data = contextData) {
                                is String -> {
                                    // A blank string only returns home, while any other string is
                                    // passed to openFromScreen after home has been shown.
                                    if (data.isNotBlank()) {
                                        App.screen.contentOpenHome()
                                        openFromScreen(data)
                                    } else App.screen.contentOpenHome()
                                }
                                is Runnable -> {
                                    App.screen.contentOpenHome()
                                    // The runnable does not run at once: it is posted with a delay
                                    // of 100 after home is opened.
                                    App.runOnUiPost(data, 100)
                                }
                                is Class<*> -> try {
                                    // If contentSet throws a RuntimeException for this class, the
                                    // error is logged and home is opened in its place.
                                    @Suppress("UNCHECKED_CAST")
                                    App.screen.contentSet(data as Class<out AppFragment?>, null)
                                } catch (t: RuntimeException) {
                                    Dev.log.err(this@SetPinFragment, t)
                                    App.screen.contentOpenHome()
                                }
                                else -> App.screen.contentOpenHome()
                            }
                        }
                        App.eventCall(Const.Event.LOGIN_FRAGMENT_CLOSE)
                    }
                    is SetPinEvent.LoggedOut -> {
                        App.screen.startAction(Const.Action.CLIENT_LOGOUT)
                        App.screen.contentSet(getLoginFragment(), null)
                    }
                    is SetPinEvent.OpenAuthentication -> {
                        App.screen.contentSet(AuthFragment::class.java, null)
                    }
                    // The biometric sheet events concern the App 3.0 shell only.
                    else -> Unit
                }
            }
        )

    @Composable
    override fun SetContent() {
        SetPinScreenUi(component, Modifier, false)
    }

    /**
     * Routes a back press into the component's close action, so the component decides what
     * follows.
     */
    fun onBackPress() {
        component.actions.onClose()
    }
}
