/*
 * Hosts the settings screen as a fragment. getComponent builds a SettingsComponent whose output
 * callback turns each SettingsEvent into a navigation call on the App singletons. SetContent
 * renders SettingsPage for that component. Back navigation and the close path both depend on
 * whether the client's status is INCOMPLETE. A VerificationNavigator created in init serves the
 * personal-data event.
 */
package com.selrevan.app.gui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.ui.settings.SettingsComponent
import com.selrevan.app.ui.settings.SettingsEvent
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment

import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.activity.MainActivity_Content
import cz.teldedex.sts.fragment.ChangePasswordFragment
import cz.teldedex.sts.fragment.LoginPinFragment
import cz.teldedex.sts.fragment.WebViewFragment
import cz.teldedex.sts.tool.RGLimitsNavigator
import cz.teldedex.sts.tool.TemporaryAccountHelper
import cz.teldedex.sts.tool.VerificationNavigator

import java.time.Clock

class SettingsFragment : AnticorruptionComponentFragment<SettingsComponent>() {
    
    private val verificationNavigator: VerificationNavigator

    override fun getSectionName() = "Setting"
    override fun allowCouponCircle(): Boolean = false

    /**
     * Back presses are refused while the client status is INCOMPLETE; any other status allows
     * them.
     */
    override fun allowBackPress(): Boolean {
        return App.data.clientInfo.getStatus() != ClientInfo.Status.INCOMPLETE
    }

    /**
     * The base handler always runs first. Only login, logout and settings-refresh events also
     * trigger refreshView, and every other ID is left to the base class.
     */
    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)

        when (pIdAction) {
            Const.Event.CLIENT_LOGIN,
            Const.Event.CLIENT_LOGOUT,
            Const.Event.SETTINGS_REFRESH -> refreshView()
        }
    }

    override fun getComponent(componentContext: ComponentContext): SettingsComponent =
        SettingsComponent(
            componentContext = componentContext,
            output = { event ->
                when (event) {
                    // The screen is popped before the status check runs. A client whose status is
                    // still INCOMPLETE is then logged out, so closing settings with an unfinished
                    // account also ends the session.
                    SettingsEvent.Close -> {
                        App.screen.onBackPressed()
                        if (App.data.clientInfo
                                .getStatus() === ClientInfo.Status.INCOMPLETE
                        ) App.server.clientLogout()
                    }
                    SettingsEvent.ChangePassword -> {
                        App.screen.contentAdd(ChangePasswordFragment::class.java, null)
                    }
                    SettingsEvent.GameLimits -> {
                        RGLimitsNavigator.openRGLimits()
                    }
                    SettingsEvent.PersonalData -> {
                        verificationNavigator.openVerification(VerificationNavigator.Source.OTHER, null)
                    }
                    SettingsEvent.SetPinRequest -> {
                        App.screen.contentAdd(LoginPinFragment::class.java, MainActivity_Content.ANIM_CLOSE)
                    }
                    is SettingsEvent.WebView -> {
                        WebViewFragment.open(event.title, event.url)
                    }
                }
            }
        )


    // ------------------------------------------------------------------------------------

    init {
        // Built once per fragment instance from the shared app and client data. The
        // temporary-account helper reads the current time from a clock in the system default zone.
        verificationNavigator = VerificationNavigator(
            App.data.appInfo,
            App.data.clientInfo,
            TemporaryAccountHelper(
                App.data.clientInfo,
                Clock.systemDefaultZone(),
                App.bsLib.setting
            )
        )
    }

    @Composable
    override fun SetContent() {
        SettingsPage(
            component = component,
            modifier = Modifier
        )
    }

    private fun refreshView() {
    }

}
