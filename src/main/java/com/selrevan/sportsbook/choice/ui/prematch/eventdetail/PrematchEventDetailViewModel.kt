/*
 * Drives the prematch event detail screen by turning loaded data and user actions into one view
 * state and one-off events. On every resume it loads the event for args.matchId and the user's
 * login status. Each result is written into viewState by copying the current value, so the other
 * fields survive. Clicks, breadcrumbs, odds-panel events and web view events are mapped to
 * navigation events through sendEvent. Only tab selection changes state directly.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCaseArgs
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.OpenDeepLink
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.OpenLeague
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.OpenPdfLink
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.OpenRegion
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.OpenSport
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.OpenWebLink
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.PopBackStack
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent.SetHeaderColor
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailViewState.HeaderViewState
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsEvent
import kotlinx.coroutines.launch

@SuppressWarnings("TooManyFunctions")
class PrematchEventDetailViewModel(
    private val args: PrematchEventDetailArgs,
    private val getEventDetailUseCase: GetEventDetailUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
) : SharedViewModel<PrematchEventDetailViewState, PrematchEventDetailEvent>(), PrematchEventDetailScreen.Actions {

    /**
     * Starts from the default state until the loads succeed. Both loads write here, and each keeps
     * the other's fields because it copies the latest value.
     */
    override val viewState: MutableValue<PrematchEventDetailViewState> = MutableValue(PrematchEventDetailViewState())

    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        override fun onResume() {
            // Runs on every resume, not only the first, so returning to the screen refetches the
            // event and refreshes the login flag.
            initMatch()
            refreshLoginStatus()
        }

        override fun onPause() {
            // No-op
        }
    }

    /**
     * isLoggedIn keeps its previous value on failure, since errors are only logged.
     */
    private fun refreshLoginStatus() {
        execute(isUserLoggedUseCase) {
            onSuccess { viewState.value = viewState.value.copy(isLoggedIn = it) }
            onError { Logger.e(it) }
        }
    }

    /**
     * The result is a pair: first is the event, which feeds the header and the three breadcrumb
     * levels, and second is the links list. A null sport, region or league becomes StateEmpty
     * instead of content.
     */
    private fun initMatch() {
        viewModelScope.launch {
            execute(getEventDetailUseCase, GetEventDetailUseCaseArgs(args.matchId)) {
                onSuccess {
                    viewState.value = viewState.value.copy(
                        header = StateContent(HeaderViewState(it.first)),
                        sport = it.first.sport?.let { sport -> StateContent(sport) } ?: StateEmpty,
                        region = it.first.region?.let { region -> StateContent(region) } ?: StateEmpty,
                        league = it.first.league?.let { league -> StateContent(league) } ?: StateEmpty,
                        links = it.second,
                    )
                }
            }
        }
    }

    /**
     * The when is used as an expression, so every odds event must be handled. ScrollToTop is
     * consumed without emitting anything.
     */
    internal fun onOddsEvent(event: EventDetailOddsEvent) = when (event) {
        is EventDetailOddsEvent.OpenWebLink -> sendEvent(OpenWebLink(event.url))
        EventDetailOddsEvent.ScrollToTop -> Unit // stays on this screen
        is EventDetailOddsEvent.OpenPdfLink -> sendEvent(OpenPdfLink(event.url))
    }

    internal fun onWebEvent(event: WebViewEvent) =
        when (event) {
            WebViewEvent.Close -> sendEvent(PopBackStack)
            is WebViewEvent.OpenDeepLink -> sendEvent(OpenDeepLink(event.deepLink, viewState.value.isLoggedIn))
            WebViewEvent.RedirectToHome -> Unit // stays on this screen with same view state
            WebViewEvent.ScrollToTop -> Unit
        }

    override fun onNavigateBackClick() {
        sendEvent(PopBackStack)
    }

    /**
     * Only changes which tab is shown. No data is reloaded.
     */
    override fun onTabClick(tab: PrematchEventDetailViewState.Companion.Tab) {
        viewState.value = viewState.value.copy(selectedTab = tab)
    }

    /**
     * The color string is forwarded unchanged to the screen as an event.
     */
    override fun setHeaderColor(color: String) = sendEvent(SetHeaderColor(color))

    /**
     * Each breadcrumb level opens its own target and passes the breadcrumb's reference along.
     */
    override fun onBreadcrumb(target: Breadcrumb) {
        when (target) {
            is Breadcrumb.LeagueBreadcrumb -> sendEvent(OpenLeague(target.reference))
            is Breadcrumb.RegionBreadcrumb -> sendEvent(OpenRegion(target.reference))
            is Breadcrumb.SportBreadcrumb -> sendEvent(OpenSport(target.reference))
        }
    }
}
