/*
 * Android screen that hosts the responsible-gaming limits component and renders RGLimitsPage with
 * a back button. It requires login and blocks coupon opening, left-swipe back and the side menu.
 * getComponent wires the component's events to app actions. Close goes back, chat opens the help
 * chat, SendEmail starts an email intent, and OpenLink opens a web view. Back presses consult the
 * component's current view state first, and a logout event sends the user home.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsComponent
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsEvent
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewState
import com.selrevan.app.SharedRes
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment

import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.WebViewFragment
import cz.teldedex.sts.util.EmailUtil

class RGLimitsFragment : AnticorruptionComponentFragment<RGLimitsComponent>() {
    override fun getSectionName(): String = "Responsible Gaming"
    override fun isNeedLogin(): Boolean = true

    override fun allowOpenCoupon(): Boolean {
        return false
    }

    override fun allowSwipeLeftBack(): Boolean {
        return false
    }

    override fun allowOpenSideMenu(): Boolean {
        return false
    }

    override fun allowBackPress(): Boolean {
        // Both conditions are read from the view state's current value at the moment of the press.
        // Returning true lets the normal back handling go ahead.
        if (component.viewState.value.displayState != RGLimitsViewState.STATE.MORE_INFO &&
            !component.viewState.value.showKeyboard
        ) {
            return true
        }
        // Back press closes the info view or the keyboard first
        component.actions.onClose()
        return false
    }

    override fun getComponent(componentContext: ComponentContext): RGLimitsComponent {
        // Events that match none of the branches are ignored.
        return RGLimitsComponent(componentContext = componentContext) { event: RGLimitsEvent ->
            if (event == RGLimitsEvent.Close)
                App.screen.contentBack()
            else if (event == RGLimitsEvent.OpenChatOnline)
                SideMenuFragment.openHelpChat()
            else if (event is RGLimitsEvent.SendEmail) {
                // If the fragment has no context, for example when it is detached, no email intent
                // is started.
                context?.let {
                    // The only recipient is the event's address, and the subject and body are
                    // localized with the current context.
                    EmailUtil.sendEmailIntent(
                        arrayOf(event.email),
                        SharedRes.strings.rglimits_suspending_account_email_subject.getString(it),
                        content = SharedRes.strings.rglimits_suspending_account_email_title.getString(it),
                    )
                }
            }
            else if (event is RGLimitsEvent.OpenLink) {
                // Opens the event's URL in a web view under the rg_limit_header resource.
                WebViewFragment.openAdd(R.string.rg_limit_header, -1, event.url)
            }
        }
    }

    override fun onAppEvent(pIdAction: Int) {
        // The base handling runs first, before any navigation below.
        super.onAppEvent(pIdAction)
        // Only CLIENT_LOGOUT opens the home screen; all other actions get just the base handling.
        if (pIdAction == Const.Event.CLIENT_LOGOUT)
            App.screen.contentOpenHome()
    }

    @Composable
    override fun SetContent() {
        RGLimitsPage(component, showBackButton = true)
    }
}
