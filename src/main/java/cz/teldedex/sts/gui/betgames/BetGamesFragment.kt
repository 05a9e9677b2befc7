/*
 * Hosts the bet-games screen in a fragment. It builds a BetGamesComponent and a betslip wrapper
 * and turns their output events into calls on App.screen and other app navigators. getComponent
 * must run before allowBackPress or SetContent, because it is the only place that assigns
 * betslipACFComponent. The wrapper's shouldHandleBackPress flag is set by the scaffold in
 * BetslipACFComponent.kt, and it decides what a back press does. Decor fitting of system windows
 * is off while the fragment is started and is restored on stop.
 */
package cz.teldedex.sts.gui.betgames

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.sportsbook.betting.ui.betslip.BetslipItemClicked
import com.selrevan.sportsbook.betting.ui.betslip.ECouponCreated
import com.selrevan.sportsbook.betting.ui.betslip.OpenAboutMultiwin
import com.selrevan.sportsbook.betting.ui.betslip.OpenDeposit
import com.selrevan.sportsbook.betting.ui.betslip.OpenECoupons
import com.selrevan.sportsbook.betting.ui.betslip.OpenLogIn
import com.selrevan.sportsbook.betting.ui.betslip.OpenRGLimits
import com.selrevan.sportsbook.betting.ui.betslip.OpenRegistration
import com.selrevan.sportsbook.betting.ui.betslip.OpenTicketDetail
import com.selrevan.sportsbook.betting.ui.betslip.OpenVerification
import com.selrevan.sportsbook.choice.gui.betgames.BetGamesPage
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesComponent
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesEvent
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.dialog.PayWallDialog
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.SportsFragment
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.tool.RGLimitsNavigator
import cz.teldedex.sts.tool.TicketTool
import cz.teldedex.sts.util.Utils
import cz.teldedex.sts.util.hide

class BetGamesFragment : AnticorruptionComponentFragment<BetGamesComponent>() {

    override fun getComponent(componentContext: ComponentContext): BetGamesComponent {
      // The first argument is passed as false. Only four event types lead to navigation, and every
      // other BetGamesEvent falls into the else branch and is dropped.
      val bgfc = BetGamesComponent(
            false,
            componentContext,
            output = { event ->
                when (event) {
                    is BetGamesEvent.PopBackStack -> {
                        App.screen.onBackPressed()
                    }
                    is BetGamesEvent.NavigateToBrowser -> {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        // requireContext throws IllegalStateException if the fragment is detached
                        // when this event arrives.
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(event.url))
                    }

                    is BetGamesEvent.NavigateToMain -> {
                        App.screen.contentOpenHome()
                    }

                    is BetGamesEvent.NavigateToPreMatchBetting -> {
                        App.screen.contentSet(SportsFragment::class.java, null)
                    }

                    else -> Unit
                }
            }
        )

        // This is assigned inside getComponent rather than at its declaration because the
        // item-click handler needs bgfc's actions.
        betslipACFComponent = BetslipACFComponent(
            componentContext = componentContext,
            output = { event ->
                when (event) {
                    is BetslipItemClicked -> {
                        // A tapped betslip item is routed to the bet-games component by its item
                        // id.
                        bgfc.actions.onNavigateToOdd(event.itemId)
                    }

                    is OpenLogIn -> triggerLogin()
                    is OpenRegistration -> {
                        SideMenuFragment.openRegistration()
                    }

                    is OpenAboutMultiwin, is OpenECoupons, is ECouponCreated -> {
                        // These events are ignored here
                    }

                    is OpenTicketDetail -> openTicketDetail(event)
                    is OpenDeposit -> PayWallDialog.open()
                    is OpenRGLimits -> RGLimitsNavigator.openRGLimits()
                    is OpenVerification -> App.screen.openVerification()
                    else -> {}
                }
            }
    )
    return bgfc
}

    private lateinit var betslipACFComponent: BetslipACFComponent

    fun triggerLogin() {
        App.screen.contentAdd(getLoginFragment(), null)
    }

    fun openTicketDetail(event: OpenTicketDetail) {
        // Only the live flag and the ticket number from the event are copied into the TicketItem
        // that TicketTool receives.
        val ticketItem = TicketItem().apply {
            isLive = event.isLive
            ticketID = event.ticketNumber
        }
        TicketTool.openTicketDetail(ticketItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setDecorFitsSystemWindowOnTopAndBottom(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        // This repeats the onViewCreated call so that decor fitting is turned off again when the
        // fragment starts after onStop restored it.
        Utils.setDecorFitsSystemWindowOnTopAndBottom(requireActivity(), false)
    }

    override fun onStop() {
        // The activity may already be null here, and then the overlay hide and the decor restore
        // are skipped; super.onStop runs last either way.
        val activity = activity
        if (activity != null) {
            activity.findViewById<View>(R.id.top_bar_glass)?.hide()
            Utils.setDecorFitsSystemWindowOnTopAndBottom(activity, true)
        }
        super.onStop()
    }

    override fun allowBackPress(): Boolean {
        // The flag is true while the betslip is expanded at all. Example: at progress 0.4 it is
        // set, so the call only requests a collapse through collapseBetslipFlow and returns false.
        // At progress 0 it returns true.
        val shouldHandleBackPress = betslipACFComponent.shouldHandleBackPress
        return if (shouldHandleBackPress) {
            betslipACFComponent.collapseBetslipFlow.value = true
            false
        } else {
            true
        }
    }

    override fun allowFilterPanel(): Boolean = true

    @Composable
    override fun SetContent() {
        // The same betslipACFComponent whose flag and flow are used above is passed in, so the
        // page's betslip shares that state.
        BetGamesPage(component, allowFilterPanel(), activity, betslipACFComponent)
    }

}
