/*
 * Hosts the virtual-sport screen in a fragment. getComponent builds a VirtualSportComponent and a
 * BetslipACFComponent on the same component context, and turns the events each emits into calls on
 * App.screen, dialogs, navigators and the stream and stats web views. SetContent draws
 * VirtualSportPage with both components, and the betslip field it reads is only set in
 * getComponent. The lifecycle callbacks stop the activity's decor from fitting the system windows
 * while this screen is shown and restore it on stop, and allowBackPress lets an expanded betslip
 * take the back press first.
 */
package cz.teldedex.sts.gui.virtualSports

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.sportsbook.betting.ui.betslip.BetslipItemClicked
import com.selrevan.sportsbook.betting.ui.betslip.ECouponCreated
import com.selrevan.sportsbook.betting.ui.betslip.OpenAboutMultiwin
import com.selrevan.sportsbook.betting.ui.betslip.OpenDeposit
import com.selrevan.sportsbook.betting.ui.betslip.OpenECoupons
import com.selrevan.sportsbook.betting.ui.betslip.OpenLogIn
import com.selrevan.sportsbook.betting.ui.betslip.OpenRecommendations
import com.selrevan.sportsbook.betting.ui.betslip.OpenRGLimits
import com.selrevan.sportsbook.betting.ui.betslip.OpenRegistration
import com.selrevan.sportsbook.betting.ui.betslip.OpenTicketDetail
import com.selrevan.sportsbook.betting.ui.betslip.OpenVerification
import com.selrevan.sportsbook.choice.gui.virtual.VirtualSportPage
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportEvent

import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.dialog.MultiwinAboutDialog
import cz.teldedex.sts.dialog.PayWallDialog
import cz.teldedex.sts.fragment.MyAccountFragment
import cz.teldedex.sts.fragment.SportsFragment
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.gui.betgames.BetslipACFComponent
import cz.teldedex.sts.tool.RGLimitsNavigator
import cz.teldedex.sts.tool.TicketTool
import cz.teldedex.sts.util.Utils
import cz.teldedex.sts.util.hide

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VirtualSportFragment : AnticorruptionComponentFragment<VirtualSportComponent>(), KoinComponent {
    private val analytics: Analytics by inject()

    /**
     * Set only in getComponent; allowBackPress and SetContent read it, so calling either before
     * getComponent throws UninitializedPropertyAccessException.
     */
    private lateinit var betslipACFComponent: BetslipACFComponent

    override fun getComponent(componentContext: ComponentContext): VirtualSportComponent {
        // Events not matched below fall into the else branch and are dropped without effect.
        val component = VirtualSportComponent(componentContext, output = { action ->
            when (action) {
                // Root navigation
                is VirtualSportEvent.PopBackStack -> App.screen.onBackPressed()
                is VirtualSportEvent.NavigateToMainBetting -> App.screen.contentOpenHome()
                is VirtualSportEvent.NavigateToPreMatchBetting -> App.screen.contentSet(SportsFragment::class.java, null)

                // WebView Navigation
                is VirtualSportEvent.OnStreamVideoUrlChanged -> {
                    // These actions reach the components through component, not through the
                    // local being built, so they only work once creation has finished.
                    component.streamComponent.viewModel.onNewType(WebViewType.GenericWebLink(action.url))
                }
                is VirtualSportEvent.NavigateToMatchStats -> {
                    // Match stats and season stats both load their URL into the same stats web
                    // view, so whichever event arrives last decides what it shows.
                    component.statsComponent.viewModel.onNewType(WebViewType.GenericWebLink(action.url))
                }
                is VirtualSportEvent.NavigateToSeasonStats -> {
                    component.statsComponent.viewModel.onNewType(WebViewType.GenericWebLink(action.url))
                }
                is VirtualSportEvent.OnClearStats -> {
                    // Resets the stats view model's state instead of loading a new type.
                    component.statsComponent.viewModel.onResetState()
                }

                else -> Unit
            }
        })

        // Uses the same componentContext as the virtual sport component, so both are created
        // within one component context.
        betslipACFComponent = BetslipACFComponent(
            componentContext = componentContext,
            output = { betslipAction ->
                when (betslipAction) {
                    is BetslipItemClicked -> {
                        // A tap on a betslip item is passed back to the virtual sport component
                        // with the item id, so the page itself handles navigation to that odd.
                        component.actions.onNavigateToOdd(betslipAction.itemId)
                    }
                    is OpenAboutMultiwin -> {
                        MultiwinAboutDialog.open(App.screen.supportFragmentManager)
                    }
                    is OpenLogIn -> {
                        triggerLogin()
                    }
                    is OpenRegistration -> {
                        SideMenuFragment.openRegistration()
                    }
                    is OpenTicketDetail -> {
                        openTicketDetail(betslipAction)
                    }
                    is OpenDeposit -> {
                        PayWallDialog.open()
                    }
                    is OpenRGLimits -> {
                        RGLimitsNavigator.openRGLimits()
                    }
                    is OpenVerification -> {
                        App.screen.openVerification()
                    }
                    is OpenECoupons -> {
                        openECoupons()
                    }
                    is ECouponCreated -> {
                        onECouponCreated(betslipAction.ticketNumber)
                    }
                    // The recommendation sheet is App 3.0's root's; this legacy host has none.
                    is OpenRecommendations -> Unit
                }
            },
        )

        return component
    }

    /**
     * Runs at construction, so the lazily injected analytics is resolved here and this user
     * property is set once for each fragment instance.
     */
    init {
        analytics.setUserProperty("exp_vs_dash_app25", "B")
    }

    fun triggerLogin() {
        App.screen.contentAdd(getLoginFragment(), null)
    }

    /**
     * The TicketItem carries only the live flag and ticket number taken from the action before
     * TicketTool opens its detail.
     */
    fun openTicketDetail(action: OpenTicketDetail) {
        val ticketItem = TicketItem().apply {
            isLive = action.isLive
            ticketID = action.ticketNumber
        }

        TicketTool.openTicketDetail(ticketItem)
    }

    /**
     * Does nothing unless App.server reports the client as logged on locally, so an OpenECoupons
     * event from a logged-out betslip is ignored.
     */
    fun openECoupons() {
        if (App.server.isClientLoggedOnLocal) {
            App.screen.contentOpen(
                MyAccountFragment::class.java,
                2,
            )
        }
    }

    /**
     * Stores the new e-coupon's ticket number through App.properts; no screen is opened here.
     */
    fun onECouponCreated(ticketNumber: String) {
        App.properts.ecouponAdd(ticketNumber)
    }

    /**
     * Content is set to draw under the status and navigation bars as soon as the view exists.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        Utils.setDecorFitsSystemWindowOnTopAndBottom(activity, false)
    }

    override fun onStart() {
        super.onStart()
        // Lets content draw under the system bars again when the screen returns without a new view.
        Utils.setDecorFitsSystemWindowOnTopAndBottom(requireActivity(), false)
    }

    /**
     * activity may be null once detached; then both the hide and the restore are skipped.
     */
    override fun onStop() {
        activity?.let { act ->
            act.findViewById<View>(R.id.top_bar_glass)?.hide()

            // Undoes the false set in onViewCreated and onStart, before super.onStop, so the next screen fits
            // the system windows again.
            Utils.setDecorFitsSystemWindowOnTopAndBottom(act, true)
        }
        super.onStop()
    }

    /**
     * Returns false to consume the back press. If the betslip reports shouldHandleBackPress,
     * setting collapseBetslipFlow to true collapses it, and a second back press, now with the
     * betslip collapsed, returns true and leaves the screen.
     */
    override fun allowBackPress(): Boolean {
        with(betslipACFComponent) {
            if (shouldHandleBackPress) {
                collapseBetslipFlow.value = true
                return false
            }
        }

        return true
    }

    /**
     * allowFilterPanel is passed on from this fragment's override, and getActivity is cast to a
     * nullable Activity, so the page may receive null when the fragment is detached.
     */
    @Composable
    override fun SetContent() {
        with(component) {
            VirtualSportPage(
                virtualSportComponent = this,
                allowFilterPanel = allowFilterPanel(),
                activity = getActivity() as Activity?,
                betslipComponent = betslipACFComponent,
            )
        }
    }

    /**
     * Always true, so VirtualSportPage is always given the filter panel.
     */
    override fun allowFilterPanel(): Boolean = true
}
