/*
 * Hosts the prematch event detail screen: it obtains one view model per instance keeper, exposes
 * that model's state, events and actions, and shows a single tab child in a slot. Each view state
 * emission is turned into a slot event, so the selected tab and betradar id in the state decide
 * which child is shown. The odds and statistics children send their output back into the view
 * model. The view model is read by the property initializers below, so it is created while the
 * component is constructed.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.CustomColorHeaderComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailViewState.Companion.Tab
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsArgs
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailStatistics.EventDetailStatisticsComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTab
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTabDestination
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class PrematchEventDetailComponent(
  componentContext: ComponentContext,
  private val args: PrematchEventDetailArgs,
  override val output: (PrematchEventDetailEvent) -> Unit
) : ViewModelComponent<PrematchEventDetailViewModel, PrematchEventDetailEvent>(componentContext),
    PrematchEventDetailScreen,
    CustomColorHeaderComponent {

  // Reuses the instance kept by the instance keeper, otherwise resolves a new one from Koin
  override val viewModel: PrematchEventDetailViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
    // The view model class is the keeper key, so later lookups on the same keeper find the same
    // instance instead of building a second one.
    val key = PrematchEventDetailViewModel::class
    instanceKeeper.get(key) as PrematchEventDetailViewModel?
        ?: run {
          val koinComponent = this as KoinComponent
          // Uses the component's own Koin scope when it has one, otherwise the root scope.
          val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
              else koinComponent.getKoin().scopeRegistry.rootScope
          // The args are passed as Koin parameters so the view model gets the match id; the result
          // is stored in the keeper for reuse.
          scope.get<PrematchEventDetailViewModel>(
              PrematchEventDetailViewModel::class, null
          ) { parametersOf(args) }
              .also { instanceKeeper.put(key, it) }
        }
  }
  /**
   * Reading viewModel here triggers its lazy creation during construction.
   */
  override val viewState: Value<PrematchEventDetailViewState> = viewModel.viewState
  override val events: Flow<PrematchEventDetailEvent> = viewModel.events
  override val actions: PrematchEventDetailScreen.Actions = viewModel

  /**
   * The initial configuration uses the default tab with a null betradar id, because no state has
   * been read yet. With a null serializer the slot configuration is not saved, and with
   * handleBackButton false a back press does not close the tab.
   */
  override val tabNavigation: Value<ChildSlot<EventDetailTabDestination, EventDetailTab>> =
      childSlot(
          source = NavSource(), key = "tabs",
          initialConfiguration = {
            PrematchEventDetailViewState.defaultTab.toDestination(args.matchId, null)
          },
          serializer = null,
          handleBackButton = false) { config, context ->
        when (config) {
          is EventDetailTabDestination.Odds -> {
            // Odds child output goes straight to the view model's onOddsEvent.
            EventDetailOddsComponent(
                componentContext = context,
                args = EventDetailOddsArgs(args.matchId),
                output = viewModel::onOddsEvent,
            )
          }
          is EventDetailTabDestination.Statistics -> {
            // Built from the destination's own match and betradar ids, so it follows the latest
            // state rather than the constructor args.
            EventDetailStatisticsComponent(
                componentContext = context,
                type = WebViewType.PrematchStatistics(
                    config.matchId, config.betradarId,
                    false
                ),
                output = viewModel::onWebEvent
            )
          }

          is EventDetailTabDestination.Chat -> {
            TODO()
          }
        }

      }

  /**
   * Example: STATISTICS with matchId 42 and betradarId 7 gives Statistics(42, 7); ODDS and CHAT
   * ignore the betradar id.
   */
  private fun Tab.toDestination(
    matchId: Long,
    betradarId: Long?
  ): EventDetailTabDestination = when (this) {
    Tab.ODDS -> EventDetailTabDestination.Odds(matchId)
    Tab.STATISTICS -> EventDetailTabDestination.Statistics(matchId, betradarId)
    Tab.CHAT -> EventDetailTabDestination.Chat(matchId)
  }

  // Drives the tab slot from the selected tab in the view state
  private inner class NavSource : NavigationSource<SlotNavigation.Event<EventDetailTabDestination>> {

    /**
     * Every state emission becomes a slot event, even when the selected tab is unchanged.
     */
    private val relay = viewState
        .map {
          it.selectedTab
              .toDestination(args.matchId, it.betradarId)
        }
        .map { newTab ->
          SlotNavigation.Event<EventDetailTabDestination>(
              transformer = { newTab },
              onComplete = { _, _ -> })
        }

    /**
     * A Value delivers its current state on subscribe, so the slot is set from the state as soon
     * as childSlot subscribes; cancelling stops the tab updates.
     */
    override fun subscribe(observer: (SlotNavigation.Event<EventDetailTabDestination>) -> Unit): Cancellation = relay.subscribe(observer)
  }
}
