/*
 * Builds the navigation component for a bottom tab destination and hands it the child context it
 * is given. Navigation requests from inside a tab go back to the root through bound method
 * references to RootNavigationComponentImpl, so the root decides how profile, bet slip, coupon
 * scan, authentication and deeplink requests are handled. Tabs get different callback sets: Games
 * and Chat get none, only Sports gets a back callback (root.removeBottomNavigationChild), and only
 * General receives the two injected factories.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.navigation.chat.ChatNavigationComponentImpl
import com.selrevan.app.ui.navigation.games.GamesNavigationComponentImpl
import com.selrevan.app.ui.navigation.home.HomeNavigationComponentImpl
import com.selrevan.app.ui.navigation.live.LiveNavigationComponentImpl
import com.selrevan.app.ui.navigation.settings.GeneralNavigationComponentImpl
import com.selrevan.app.ui.navigation.sports.SportsNavigationComponentImpl

/**
 * The two factories are held only to pass on to the General tab; every callback comes from root.
 */
internal class BottomNavigationChildFactory(
    private val stsCardComponentFactory: StsCardComponentFactory,
    private val couponScanComponentFactory: CouponScanComponentFactory,
    private val root: RootNavigationComponentImpl
) : (BottomNavigationDestination, ComponentContext) -> BottomMenuNavigationComponent<*, *> {
    /**
     * The when is used as a value with no else branch, so each destination kind needs its own
     * branch, and a new kind will not compile until a branch is added here.
     */
    override fun invoke(
        destination: BottomNavigationDestination,
        childContext: ComponentContext
    ): BottomMenuNavigationComponent<*, *> =
        when (destination) {
            // Home and Chat are matched by equality and carry no data, while the other branches
            // use is-checks and read their start screen from the destination.
            BottomNavigationDestination.Home -> HomeNavigationComponentImpl(
                componentContext = childContext,
                openProfile = root::openProfile,
                openBetSlipSlot = root::openBetSlipSlot,
                openCouponScanSlot = root::openCouponScanSlot,
                openAuthentication = root::openAuthentication,
                openSportsbookEvent = root::openSportsbookEventDeeplink,
                navigateToSports = root::navigateToSports,
                openMicrograms = root::openMicrograms
            )

            is BottomNavigationDestination.Live -> LiveNavigationComponentImpl(
                componentContext = childContext,
                initDestination = destination.liveDestination,
                openBetSlipSlot = root::openBetSlipSlot,
                openAuthentication = root::openAuthentication,
                openSportsbookEvent = root::openSportsbookEventDeeplink,
            )

            is BottomNavigationDestination.Sports -> SportsNavigationComponentImpl(
                componentContext = childContext,
                initDestination = destination.initDestination,
                back = root::removeBottomNavigationChild,
                openAuthentication = root::openAuthentication,
                openCouponScanSlot = root::openCouponScanSlot,
                openBetSlipSlot = root::openBetSlipSlot
            )

            is BottomNavigationDestination.Games -> GamesNavigationComponentImpl(
                componentContext = childContext,
                initDestination = destination.initDestination
            )

            // Chat receives only its context, so it cannot ask the root for authentication or any
            // slot through this factory.
            BottomNavigationDestination.Chat -> ChatNavigationComponentImpl(
                componentContext = childContext
            )

            is BottomNavigationDestination.General -> GeneralNavigationComponentImpl(
                componentContext = childContext,
                initDestination = destination.destination,
                stsCardComponentFactory = stsCardComponentFactory,
                couponScanComponentFactory = couponScanComponentFactory,
                onShowAuthenticationSlot = root::openAuthentication
            )
        }
}
