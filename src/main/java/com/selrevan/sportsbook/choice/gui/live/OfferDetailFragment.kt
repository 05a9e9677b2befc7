/*
 * Hosts the live match detail screen in a fragment. onCreate reads the match id from contextData,
 * getComponent wraps it in LiveDetailArgs to build a LiveDetailComponent, and SetContent draws
 * LiveOfferDetailPage for that component. Component events go to ComponentEventIgnorer, so none of
 * them are acted on. The flag overrides allow back press and require login, while coupon, side
 * menu and swipe-back are disabled.
 */
package com.selrevan.sportsbook.choice.gui.live

import android.os.Bundle

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.ComponentContext
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailArgs
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailComponent

import cz.teldedex.sts.App
import cz.teldedex.sts.Const

class OfferDetailFragment : AnticorruptionComponentFragment<LiveDetailComponent>() {
    /**
     * Stays 0 when contextData is null, and getComponent then builds args with 0.
     */
    private var matchId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contextData != null) {
            // An unchecked cast, so a contextData value that is not a Long throws
            // ClassCastException here.
            matchId = contextData as Long
        }
    }

    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)
        // Only CLIENT_LOGOUT opens home; other ids get just the base handling.
        if (pIdAction == Const.Event.CLIENT_LOGOUT) {
            App.screen.contentOpenHome()
        }
    }

    override fun allowBackPress(): Boolean {
        return true
    }

    override fun allowOpenCoupon(): Boolean {
        return false
    }

    override fun allowOpenSideMenu(): Boolean {
        return false
    }

    override fun allowSwipeLeftBack(): Boolean {
        return false
    }

    override fun isNeedLogin(): Boolean {
        return true
    }

    override fun getComponent(componentContext: ComponentContext): LiveDetailComponent {
        return LiveDetailComponent(
            componentContext,
            LiveDetailArgs(matchId),
            ComponentEventIgnorer
        )
    }

    @Composable
    override fun SetContent() {
        LiveOfferDetailPage(component = component)
    }
}
