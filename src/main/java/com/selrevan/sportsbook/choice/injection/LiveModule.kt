/*
 * Wires the live betting part of the sportsbook into a Koin dependency graph. Configs, caches,
 * stores and one named socket manager are singletons, operations are singletons exposed through
 * their domain interfaces, and use cases and view models are factories. Each layer is handed the
 * one below: view models receive use cases, use cases receive operations, and operations reach the
 * shared caches, stores and live offer socket. Koin builds a single lazily on first resolution, so
 * the order of declarations here does not matter, but every constructor parameter needs a matching
 * definition in a loaded module or resolution throws at that point.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.sportsbook.choice.domain.operation.AddPinMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.operation.ChangeLeagueCollapseStateOperation
import com.selrevan.sportsbook.choice.domain.operation.FetchCalendarOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetFavouriteLeaguesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetLeagueCollapseStateOperation
import com.selrevan.sportsbook.choice.domain.operation.GetLiveSocketUpdateOperation
import com.selrevan.sportsbook.choice.domain.operation.GetMatchStreamUrlOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetServerTimeShiftOperation
import com.selrevan.sportsbook.choice.domain.operation.GetSportNavigationTextOperation
import com.selrevan.sportsbook.choice.domain.operation.IsMatchPinnedOperation
import com.selrevan.sportsbook.choice.domain.operation.ObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.domain.operation.RefreshMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.RehydrateLiveCacheOperation
import com.selrevan.sportsbook.choice.domain.operation.RemovePinMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.ToggleLiveSubscriptionOperation
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarSportsFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLiveStreamConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchStatisticsUrlUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchStreamUrlUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetOpptyLiveFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListByClientIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedCalendarSportFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSportIconUrlUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSportOpptyFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveDashboardMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveDashboardSportsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsByMatchIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetGamesOddsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetboosterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDashboardMenuUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDetailUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveSocketUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveSportMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePinnedMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionFavoriteUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveTrackerUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RefreshLiveMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RehydrateLiveCacheUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SelectCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetCalendarSportsFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SubscribeLiveDetailUpdatesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncDashboardMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPinMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ToggleLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UnsubscribeLiveDetailUpdatesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipWithLiveOddsUseCase
import com.selrevan.sportsbook.choice.infrastructure.api.config.bintu.BintuApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferSocketConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.AddPinMatchOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.BetGamesObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.operation.FetchCalendarOfferOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetFavouriteLeaguesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetLiveSocketUpdateOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetMatchStreamOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetObservableAllLiveMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetObservableLiveOddsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetObservableRelevantLiveMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetPinMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetServerTimeShiftOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.IsMatchPinnedOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RefreshLiveMatchOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RehydrateLiveCacheOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RemovePinMatchOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.ToggleLiveDetailSubscriptionOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCache
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCacheImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCacheImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.CalendarCacheOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.GetSportNavigationTextOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.ChangeLeagueCollapseStateOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetLeagueCollapseStateOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.BetGamesStore
import com.selrevan.sportsbook.choice.infrastructure.store.LiveOfferSubscriptionStore
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveMatchesUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveSocketUseCase
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardViewModel
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarViewModel
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportViewModel
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedViewModel
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularViewModel
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportViewModel
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewModel
import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveTrackerViewModel
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoViewModel
import com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector.CalendarSportSelectorViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Nothing here takes effect until this module is loaded into the Koin application alongside the
 * modules that supply the dependencies it does not declare itself.
 */
val sportsbookChoiceLiveModule: Module = module {
    // singleOf resolves each constructor argument by its type and keeps one instance per Koin
    // application. This config is registered only by its concrete class, with no bind, so
    // dependents must request LiveOfferApiConfig itself.
    singleOf(::LiveOfferApiConfig)
    // bind exposes the same instance under the interface, so requests for LiveCalendarCache and
    // LiveCalendarCacheImpl share one cache. Turning this into a factory would give each dependent
    // its own separate copy.
    singleOf(::LiveCalendarCacheImpl) bind LiveCalendarCache::class
    singleOf(::LiveOfferCacheImpl) bind LiveOfferCache::class
    // The qualifier means only lookups that pass named("LIVE_OFFER_SOCKET_MANAGER") reach this
    // manager, and a plain get<SocketManager>() does not. The same string appears in both helper
    // functions below, and all three uses must match exactly.
    single<SocketManager>(named("LIVE_OFFER_SOCKET_MANAGER")) { createLiveOfferSocketManager() }
    // A lambda is used instead of singleOf because the store needs the qualified socket manager,
    // and singleOf resolves constructor parameters only by type, with no qualifier.
    single<LiveOfferSubscriptionStore> { createLiveOfferSubscriptionStore() }
    // Stores are singletons, so whatever they hold is shared by every operation and use case that
    // injects them.
    singleOf(::VirtualSportsStore)
    singleOf(::BetGamesStore)
    // MatchStreamApiConfig and BintuApiConfig, like the live offer config, are bound to no
    // interface and resolve only by their concrete class.
    singleOf(::MatchStreamApiConfig)
    singleOf(::BintuApiConfig)

    // Each operation is a singleton of its implementation, bound to a domain interface. Any
    // request for the interface gets that one instance, so replacing an implementation means
    // changing only its line here.
    singleOf(::GetLeagueCollapseStateOperationImpl) bind GetLeagueCollapseStateOperation::class
    singleOf(::ChangeLeagueCollapseStateOperationImpl) bind ChangeLeagueCollapseStateOperation::class
    singleOf(::GetFavouriteLeaguesOperationImpl) bind GetFavouriteLeaguesOperation::class
    singleOf(::GetLiveSocketUpdateOperationImpl) bind GetLiveSocketUpdateOperation::class
    singleOf(::GetPinMatchesOperationImpl) bind GetPinMatchesOperation::class
    singleOf(::AddPinMatchOperationImpl) bind AddPinMatchOperation::class
    singleOf(::RemovePinMatchOperationImpl) bind RemovePinMatchOperation::class
    singleOf(::IsMatchPinnedOperationImpl) bind IsMatchPinnedOperation::class
    // Requests for the general RefreshMatchOperation type resolve to the live match
    // implementation. The same holds for the stream URL and live subscription interfaces below,
    // whose implementation names differ from their interfaces.
    singleOf(::RefreshLiveMatchOperationImpl) bind RefreshMatchOperation::class
    singleOf(::GetMatchStreamOperationImpl) bind GetMatchStreamUrlOperation::class
    singleOf(::GetObservableRelevantLiveMatchesOperationImpl) bind GetObservableRelevantLiveMatchesOperation::class
    singleOf(::GetObservableAllLiveMatchesOperationImpl) bind GetObservableAllLiveMatchesOperation::class
    singleOf(::RehydrateLiveCacheOperationImpl) bind RehydrateLiveCacheOperation::class
    singleOf(::FetchCalendarOfferOperationImpl) bind FetchCalendarOfferOperation::class
    singleOf(::CalendarCacheOperationImpl) bind CalendarCacheOperation::class
    // This needs a helper because one constructor argument must be the named socket manager. The
    // definition is typed as ObservableLiveOddsOperation, so only that type resolves to it and the
    // concrete BetGames class does not.
    single<ObservableLiveOddsOperation> { createObservableLiveOddsOperation() }
    singleOf(::GetSportNavigationTextOperationImpl) bind GetSportNavigationTextOperation::class
    singleOf(::GetServerTimeShiftOperationImpl) bind GetServerTimeShiftOperation::class
    // This is a separate type from ObservableLiveOddsOperation above, so the two resolve to
    // different singletons.
    singleOf(::GetObservableLiveOddsOperationImpl) bind GetObservableLiveOddsOperation::class
    singleOf(::ToggleLiveDetailSubscriptionOperationImpl) bind ToggleLiveSubscriptionOperation::class

    // Use cases are factories, so each injection constructs a new instance. Any state that must
    // outlive one consumer therefore has to live in the singleton operations, caches or stores
    // they receive.
    factoryOf(::ToggleLeagueCollapsedStateUseCase)
    factoryOf(::ObserveLeagueCollapsedStateUseCase)
    factoryOf(::ObserveFavoriteMarketsByMatchIdUseCase)
    factoryOf(::ObserveLiveDetailUseCase)
    factoryOf(::ObserveLiveBetboosterUseCase)
    factoryOf(::ObserveLiveDashboardMenuUseCase)
    factoryOf(::GetRecommendationListUseCase)
    factoryOf(::GetRecommendationListByClientIdUseCase)
    factoryOf(::GetOpptyLiveFiltersUseCase)
    factoryOf(::SyncDashboardMatchesUseCase)
    factoryOf(::ObserveDashboardMatchesUseCase)
    factoryOf(::ObserveDashboardSportsUseCase)
    // Binding to the interface from the integration package lets dependents ask for
    // ObserveLiveSocketUseCase without naming the Impl. Each request still gets a fresh instance.
    factoryOf(::ObserveLiveSocketUseCaseImpl) bind ObserveLiveSocketUseCase::class
    // Like the socket use case, requests for the integration interface ObserveLiveMatchesUseCase
    // resolve here, and each request builds a new instance.
    factoryOf(::ObserveLiveMatchesUseCaseImpl) bind ObserveLiveMatchesUseCase::class
    factoryOf(::ObserveMatchUseCase)
    factoryOf(::ObserveLiveBetGamesOddsUseCase)
    factoryOf(::SyncPinMatchesUseCase)
    factoryOf(::AddOrRemovePinMatchUseCase)
    factoryOf(::RefreshLiveMatchUseCase)
    factoryOf(::GetMatchStreamUrlUseCase)
    factoryOf(::GetSportIconUrlUseCase)
    factoryOf(::GetMatchStatisticsUrlUseCase)
    factoryOf(::ObserveLiveMatchesSportsSetUseCase)
    factoryOf(::GetSportOpptyFilterUseCase)
    factoryOf(::ObserveLiveSportMatchesUseCase)
    factoryOf(::ObserveLiveOfferUseCase)
    factoryOf(::GetCalendarOfferUseCase)
    factoryOf(::ObservePinnedMatchesUseCase)
    factoryOf(::GetSelectedCalendarSportFilterUseCase)
    factoryOf(::SetCalendarSportsFilterUseCase)
    factoryOf(::SelectCalendarSportFilterItemUseCase)
    factoryOf(::GetCalendarSportsFilterUseCase)
    factoryOf(::ObserveSelectedCalendarSportFilterItemUseCase)
    factoryOf(::UpdateBetslipWithLiveOddsUseCase)
    factoryOf(::ObserveRegionFavoriteUseCase)
    // The subscribe and unsubscribe use cases are separate factory instances. Anything one must
    // see from the other can only pass through the singletons they both depend on, not through
    // fields of either.
    factoryOf(::UnsubscribeLiveDetailUpdatesUseCase)
    factoryOf(::SubscribeLiveDetailUpdatesUseCase)
    factoryOf(::RehydrateLiveCacheUseCase)
    factoryOf(::GetLiveStreamConfigUseCase)
    factoryOf(::ObserveTrackerUseCase)

    // View models are plain factories, so Koin returns a new one on every resolution. Whether one
    // survives screen recreation depends on how callers obtain it, not on this module.
    factoryOf(::LiveDashboardViewModel)
    factoryOf(::LiveDetailViewModel)
    factoryOf(::LivePopularViewModel)
    factoryOf(::LiveSportViewModel)
    factoryOf(::LiveESportViewModel)
    factoryOf(::LiveCalendarViewModel)
    factoryOf(::LivePinnedViewModel)
    factoryOf(::CalendarSportSelectorViewModel)
    factoryOf(::LiveDetailVideoViewModel)
    factoryOf(::LiveTrackerViewModel)
}

/**
 * LiveOfferSocketConfig is built inline from two resolved arguments instead of being registered,
 * so it exists only inside this manager. The other two get() calls resolve by the manager's
 * parameter types. Because the definition is a single, this runs once per Koin application, when
 * the manager is first requested.
 */
private fun Scope.createLiveOfferSocketManager(): SocketManager =
    SocketManager(LiveOfferSocketConfig(get(), get()), get(), get())

// Shares the live offer socket manager with the odds operation below.
private fun Scope.createLiveOfferSubscriptionStore(): LiveOfferSubscriptionStore =
    LiveOfferSubscriptionStore(get<SocketManager>(named("LIVE_OFFER_SOCKET_MANAGER")))

/**
 * The seven positional get() calls each resolve by the type of the matching constructor parameter,
 * and only the third carries the socket qualifier. If that constructor's parameters are reordered,
 * the qualifier must move with the socket parameter. Otherwise the qualified lookup targets the
 * wrong type and fails, and the socket parameter resolves unqualified, which does not reach the
 * named manager.
 */
private fun Scope.createObservableLiveOddsOperation(): ObservableLiveOddsOperation =
    BetGamesObservableLiveOddsOperation(
        get(),
        get(),
        get(named("LIVE_OFFER_SOCKET_MANAGER")),
        get(),
        get(),
        get(),
        get(),
    )
