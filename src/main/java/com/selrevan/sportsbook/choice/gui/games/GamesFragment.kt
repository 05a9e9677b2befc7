/*
 * Hosts the games screen: it builds a GamesComponent, draws it with GamesPage inside StsTheme, and
 * turns each event from the component into navigation through App.screen. For bet games and
 * virtual sports, feature flags in App.data.appInfo decide which of two fragment classes is
 * opened.
 */
package com.selrevan.sportsbook.choice.gui.games

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.design.theme.StsTheme
import com.selrevan.sportsbook.choice.ui.games.GamesComponent
import com.selrevan.sportsbook.choice.ui.games.GamesEvent
import cz.teldedex.sts.App
import cz.teldedex.sts.fragment.WebViewFragment
import cz.teldedex.sts.gui.betgames.BetGamesFragment
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.vsport.VsportFragment

class GamesFragment : AnticorruptionComponentFragment<GamesComponent>() {

    override fun getComponent(componentContext: ComponentContext) =
        GamesComponent(componentContext, { event ->
            when (event) {
                GamesEvent.BetGames -> {
                    // When betGames30Enabled is set, the imported BetGamesFragment opens.
                    // Otherwise the same-named class in cz.teldedex.sts.fragment opens, so it
                    // needs its full name. Both get a null argument.
                    if (App.data.appInfo.betGames30Enabled) {
                        App.screen.contentAdd(BetGamesFragment::class.java, null)
                    } else {
                        App.screen.contentAdd(
                            cz.teldedex.sts.fragment.BetGamesFragment::class.java,
                            null
                        )
                    }
                }

                GamesEvent.ScrollToTop -> {}
                GamesEvent.VirtualSports -> {
                    // The vSport3Enabled flag only picks the fragment class. Both branches pass
                    // StsTool.virtualSport as the argument.
                    if (App.data.appInfo.vSport3Enabled) {
                        App.screen.contentAdd(
                            VirtualSportFragment::class.java,
                            StsTool.virtualSport
                        )
                    } else {
                        App.screen.contentAdd(
                            VsportFragment::class.java,
                            StsTool.virtualSport
                        )
                    }
                }

                GamesEvent.Twain -> {
                    // Twain opens through WebViewFragment.openTwain rather than
                    // App.screen.contentAdd.
                    WebViewFragment.openTwain()
                }
            }
        })

    @Composable
    override fun SetContent() {
        StsTheme {
            GamesPage(component)
        }
    }

    /**
     * Turns the filter panel on for this screen through the base-class hook.
     */
    override fun allowFilterPanel(): Boolean {
        return true
    }

    override fun getSectionName(): String? {
        return "Games"
    }
}
