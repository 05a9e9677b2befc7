/*
 * Registers the prematch sportsbook object graph with Koin. API configs, stores and caches are
 * singles, so each container holds one shared instance of each; operations, use cases and view
 * models are factories, built anew on every request. When a type is requested, Koin builds it by
 * resolving each constructor parameter in turn. A request for a view model can therefore cascade
 * through whatever use cases, operations, stores, caches and configs its constructor chain names.
 * Interfaces are bound to implementations with bind, so callers can depend on the interface.
 * Nothing is created when the module is built: instances appear only after the module is loaded
 * into a Koin container and a type is first requested.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.AddRemoveFavoriteMarketOperation
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesLastSelectedRegionIdOperation
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesOffersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesVideoOperation
import com.selrevan.sportsbook.choice.domain.operation.GetBetboosterInsightsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetEventDetailOperation
import com.selrevan.sportsbook.choice.domain.operation.GetFeaturedEventsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetFeedOperation
import com.selrevan.sportsbook.choice.domain.operation.GetHomeBannersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetIsShowOnboardingOperation
import com.selrevan.sportsbook.choice.domain.operation.GetKeyValueStorageBooleanOperation
import com.selrevan.sportsbook.choice.domain.operation.GetListOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetListPopularOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetMarketFiltersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchDataOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableFavoriteMarketsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchMatchesBySportOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchLeagueOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMarketInfoOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchOfferByMarketOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchRegionOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchSportOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.domain.operation.GetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.domain.operation.GetVBLLiveAitcloudTimingsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetVFLiveAitcloudTimingsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportMarketsFilterOperation
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportOffersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.domain.operation.HideOnboardingOperation
import com.selrevan.sportsbook.choice.domain.operation.ObservePrematchSyncStateOperation
import com.selrevan.sportsbook.choice.domain.operation.RehydratePrematchMarketInfoCacheOperation
import com.selrevan.sportsbook.choice.domain.operation.SearchHistoryItemOperation
import com.selrevan.sportsbook.choice.domain.operation.SetKeyValueStorageBooleanOperation
import com.selrevan.sportsbook.choice.domain.operation.SetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.operation.SetSelectedMarketTypeOperation
import com.selrevan.sportsbook.choice.domain.operation.TriggerPrematchSyncOperation
import com.selrevan.sportsbook.choice.domain.operation.UpdateBetGamesLastSelectedRegionIdOperation
import com.selrevan.sportsbook.choice.domain.operation.UpdateVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.domain.operation.VirtualSportAllOffersOperation
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketUseCase
import com.selrevan.sportsbook.choice.domain.usecase.DeleteSearchHistoryItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetBuilderRegulationsLinkUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOverlayButtonsByIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesPolishPokerRemoteConfigDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesVideoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetboosterInsightsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetEventDetailUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeedUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeBannersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeProductsMenuUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetIsShowOnboardingUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLiveMatchUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchListFlowUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchListUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetMultiPrematchDetailUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoIdsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchDataListFlowUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVBLLiveAitcloudTimingSeasonIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVFLiveAitcloudTimingSeasonIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportMarketsFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportsIsFirstVisitUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportsLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.HideOnboardingUseCase
import com.selrevan.sportsbook.choice.domain.usecase.InsertSearchHistoryItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.IsBetboosterEnabledUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchAllSportsDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSpecificSportDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSyncStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchHistoryUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchedMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveVirtualSportAllOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RefreshPrematchAllSportsDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RefreshPrematchSportDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetBetgamesModalShownUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetVSModalShownUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetVirtualSportAllOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetGamesLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateVirtualSportsIsFirstVisitUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateVirtualSportsLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud.VBLLiveAitcloudApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud.VFLiveAitcloudApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.betbooster.BetboosterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.cmsContent.CmsContentApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.featuredEvents.FeaturedEventApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.home.HomeBannersApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.market.MarketsFilterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.recommendation.RecommendationApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.spoon.SpoonApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetBetGamesOffersOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetBetboosterInsightsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetEventDetailOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetFeaturedEventsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetFeedOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetHomeBannersOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetKeyValueStorageBooleanOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetListOfferOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetListPopularOfferOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetMarketFiltersOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetPrematchMarketInfoOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetPrematchOfferByMarketOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetRecommendationListOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVBLLiveAitcloudTimingsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVFLiveAitcloudTimingsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVirtualSportVirtualSportMarketsFilterOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVirtualSportVirtualSportOffersOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RehydratePrematchMarketInfoCacheOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.api.operation.SetKeyValueStorageBooleanOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchMarketInfoCache
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchMarketInfoCacheImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCache
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchSelectedMarketTypeCacheImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCache
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCacheImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.GetPrematchTimeFilterOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.GetSelectedMarketTypeOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.SetPrematchTimeFilterOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.SetSelectedMarketTypeOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.AddRemoveFavoriteMarketOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetBetGamesLastSelectedRegionIdOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetIsShowOnboardingOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservableAllPrematchDataOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservableAllPrematchMatchesOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservableFavoriteMarketsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservablePrematchDataBySportOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetObservablePrematchMatchesBySportOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchLeagueOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchMatchOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchRegionOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchSportOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetVirtualSportsFlagsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.HideOnboardingOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.ObservePrematchSyncStateOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.SearchHistoryItemOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.TriggerPrematchSyncOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.UpdateBetGamesLastSelectedRegionIdOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.UpdateVirtualSportsFlagsOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.VirtualSportAllOffersOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStoreImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.SearchStore
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.SearchStoreImpl
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStore
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStoreImpl
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetLiveMatchUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetMultiPrematchMatchDetailUseCase
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewModel
import com.selrevan.sportsbook.choice.ui.games.GamesViewModel
import com.selrevan.sportsbook.choice.ui.home.HomeViewModel
import com.selrevan.sportsbook.choice.ui.onboarding.OnboardingViewModel
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsViewModel
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailViewModel
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsViewModel
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueViewModel
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorViewModel
import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionViewModel
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportViewModel
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportEventsViewModel
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsViewModel
import com.selrevan.sportsbook.choice.ui.recommendation.RecommendationViewModel
import com.selrevan.sportsbook.choice.ui.search.SearchViewModel
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewModel

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The property is initialised once, and the module block only records definitions. Definitions are
 * looked up by type when something is requested, not in declaration order. A definition may
 * therefore rely on one declared below it, or on one in another module loaded into the same
 * container. If a constructor parameter's type is provided by no loaded module, resolution throws
 * when that object is first requested, not when the module is loaded.
 */
val sportsbookChoicePrematchModule = module {
    // Registered only under its own class, with no bind, so consumers must ask for
    // PrematchApiConfig itself. As a single without options, it is built lazily on first request.
    // That same instance is returned to every later caller, including every factory-built object
    // that takes it as a parameter.
    singleOf(::PrematchApiConfig)
    // With bind, one DashboardStoreImpl instance answers requests for both DashboardStoreImpl and
    // DashboardStore. The bind adds a second lookup type, not a second instance, so any state the
    // store holds is shared between callers using either type.
    singleOf(::DashboardStoreImpl) bind DashboardStore::class

    // The persistence stores are singles, so every object built from this module that takes
    // PrematchStore or SearchStore receives the same store. Turning either into a factory would
    // give each consumer its own store and split whatever data it keeps.
    singleOf(::PrematchStoreImpl) bind PrematchStore::class
    singleOf(::SearchStoreImpl) bind SearchStore::class
    singleOf(::RecommendationApiConfig)
    // Time filter state sits in one shared cache. The get and set time filter operations further
    // down are factories, but any of them that takes PrematchTimeFilterCache still reaches this
    // single instance. That sharing is the only thing that lets a value written through one
    // consumer be read back through another.
    singleOf(::PrematchTimeFilterCacheImpl) bind PrematchTimeFilterCache::class
    singleOf(::MarketsFilterApiConfig)
    // Follows the same pattern as the time filter cache. One instance sits behind
    // PrematchSelectedMarketTypeCache, and every factory-built consumer that asks for it sees the
    // same selected market type.
    singleOf(::PrematchSelectedMarketTypeCacheImpl) bind PrematchSelectedMarketTypeCache::class
    singleOf(::CmsContentApiConfig)
    // VFLiveAitcloudApiConfig and VBLLiveAitcloudApiConfig are distinct types, so a constructor
    // can ask for either one without a named qualifier. Each is built once per container.
    singleOf(::VFLiveAitcloudApiConfig)
    singleOf(::VBLLiveAitcloudApiConfig)
    singleOf(::SpoonApiConfig)
    // The market info cache is shared across the container.
    // RehydratePrematchMarketInfoCacheOperation and GetPrematchMarketInfoOperation are both
    // factories, so if they take this cache, they work on this one instance rather than on private
    // copies.
    singleOf(::PrematchMarketInfoCacheImpl) bind PrematchMarketInfoCache::class
    singleOf(::BetboosterApiConfig)
    singleOf(::FeaturedEventApiConfig)
    singleOf(::HomeBannersApiConfig)
    // Operations are factories: every get or constructor injection builds a new instance, and Koin
    // keeps no reference to it. State that must outlive one injection has to live in the singles
    // above. Each bind makes the domain interface resolvable, while the Impl class also stays
    // resolvable under its own type.
    factoryOf(::GetPrematchMarketInfoOperationImpl) bind GetPrematchMarketInfoOperation::class
    factoryOf(::RehydratePrematchMarketInfoCacheOperationImpl) bind RehydratePrematchMarketInfoCacheOperation::class
    // Per the imports, these implementations come from infrastructure.api.operation, and each is
    // bound to an interface in domain.operation. The bind is what lets domain code ask for the
    // interface instead of naming the infrastructure class.
    factoryOf(::GetListOfferOperationImpl) bind GetListOfferOperation::class
    factoryOf(::GetListPopularOfferOperationImpl) bind GetListPopularOfferOperation::class
    factoryOf(::GetRecommendationListOperationImpl) bind GetRecommendationListOperation::class
    // The implementation class is GetVirtualSportVirtualSportMarketsFilterOperationImpl, but it is
    // bound to GetVirtualSportMarketsFilterOperation, so callers resolve it through that interface
    // name. The offers operation on the next line is bound the same way.
    factoryOf(::GetVirtualSportVirtualSportMarketsFilterOperationImpl) bind GetVirtualSportMarketsFilterOperation::class
    factoryOf(::GetVirtualSportVirtualSportOffersOperationImpl) bind GetVirtualSportOffersOperation::class
    factoryOf(::GetBetGamesOffersOperationImpl) bind GetBetGamesOffersOperation::class
    // The VF and VBL timing operations are separate interface bindings, and each consumer gets the
    // one whose interface it names. Swapping the implementation on either line would change what
    // that consumer fetches, with no compile-time sign.
    factoryOf(::GetVFLiveAitcloudTimingsOperationImpl) bind GetVFLiveAitcloudTimingsOperation::class
    factoryOf(::GetVBLLiveAitcloudTimingsOperationImpl) bind GetVBLLiveAitcloudTimingsOperation::class
    factoryOf(::GetMarketFiltersOperationImpl) bind GetMarketFiltersOperation::class
    factoryOf(::GetPrematchOfferByMarketOperationImpl) bind GetPrematchOfferByMarketOperation::class
    // From here, per the imports, most operations come from the persistence.operation and
    // cache.operation packages. They are still factories: Koin does not reuse them between
    // requests, so anything that must survive between calls lives in a single such as the stores
    // and caches.
    factoryOf(::GetPrematchSportOperationImpl) bind GetPrematchSportOperation::class
    // The get and set time filter operations are separate factory bindings, so each injection
    // receives its own object of each. A set reaches a later get only through shared state behind
    // both implementations, not through the operation instances.
    factoryOf(::GetPrematchTimeFilterOperationImpl) bind GetPrematchTimeFilterOperation::class
    factoryOf(::SetPrematchTimeFilterOperationImpl) bind SetPrematchTimeFilterOperation::class
    factoryOf(::GetPrematchRegionOperationImpl) bind GetPrematchRegionOperation::class
    factoryOf(::GetPrematchLeagueOperationImpl) bind GetPrematchLeagueOperation::class
    factoryOf(::GetEventDetailOperationImpl) bind GetEventDetailOperation::class
    factoryOf(::GetPrematchMatchOperationImpl) bind GetPrematchMatchOperation::class
    factoryOf(::GetSelectedMarketTypeOperationImpl) bind GetSelectedMarketTypeOperation::class
    factoryOf(::SetSelectedMarketTypeOperationImpl) bind SetSelectedMarketTypeOperation::class
    // Adding or removing a favorite market and observing favorites are bound as separate
    // operations. Koin does not link them, so an observer sees a change only through whatever
    // storage both implementations use.
    factoryOf(::AddRemoveFavoriteMarketOperationImpl) bind AddRemoveFavoriteMarketOperation::class
    factoryOf(::GetObservableFavoriteMarketsOperationImpl) bind GetObservableFavoriteMarketsOperation::class
    // Registered from an explicit definition value rather than a constructor reference, and
    // without bind. Koin takes the registered type from the definition's return type, and callers
    // resolve it by that type. The definition, not factoryOf's one-get-per-parameter rule, decides
    // how its dependencies are obtained.
    factory(definition = GetBetGamesVideoOperationDefinition)
    factoryOf(::GetBetboosterInsightsOperationImpl) bind GetBetboosterInsightsOperation::class
    // The key-value boolean set and get operations form a pair. As factories, each consumer gets
    // its own instances, and a value set through one is visible through the other only via storage
    // both implementations reach.
    factoryOf(::SetKeyValueStorageBooleanOperationImpl) bind SetKeyValueStorageBooleanOperation::class
    factoryOf(::GetKeyValueStorageBooleanOperationImpl) bind GetKeyValueStorageBooleanOperation::class
    factoryOf(::GetFeaturedEventsOperationImpl) bind GetFeaturedEventsOperation::class
    // The virtual sports flag update and read operations are bound separately. The same applies to
    // the bet games last-selected-region update and read pair that follows.
    factoryOf(::UpdateVirtualSportsFlagsOperationImpl) bind UpdateVirtualSportsFlagsOperation::class
    factoryOf(::GetVirtualSportsFlagsOperationImpl) bind GetVirtualSportsFlagsOperation::class
    factoryOf(::GetBetGamesLastSelectedRegionIdOperationImpl) bind GetBetGamesLastSelectedRegionIdOperation::class
    factoryOf(::UpdateBetGamesLastSelectedRegionIdOperationImpl) bind UpdateBetGamesLastSelectedRegionIdOperation::class
    factoryOf(::GetHomeBannersOperationImpl) bind GetHomeBannersOperation::class
    factoryOf(::GetFeedOperationImpl) bind GetFeedOperation::class
    // Four observable prematch reads follow: all data, all matches, data by sport and matches by
    // sport. Each has its own interface binding, so a consumer asking for a by-sport variant never
    // receives an all-sports one.
    factoryOf(::GetObservableAllPrematchDataOperationImpl) bind GetObservableAllPrematchDataOperation::class
    factoryOf(::GetObservableAllPrematchMatchesOperationImpl) bind GetObservableAllPrematchMatchesOperation::class
    factoryOf(::GetObservablePrematchDataBySportOperationImpl) bind GetObservablePrematchDataBySportOperation::class
    factoryOf(::GetObservablePrematchMatchesBySportOperationImpl) bind GetObservablePrematchMatchesBySportOperation::class
    // Sync state observation and sync triggering are separate bindings. Koin gives each injection
    // point its own instance, so a sync triggered through one shows up in another only by way of
    // shared state under both implementations.
    factoryOf(::ObservePrematchSyncStateOperationImpl) bind ObservePrematchSyncStateOperation::class
    factoryOf(::TriggerPrematchSyncOperationImpl) bind TriggerPrematchSyncOperation::class
    factoryOf(::GetIsShowOnboardingOperationImpl) bind GetIsShowOnboardingOperation::class
    factoryOf(::HideOnboardingOperationImpl) bind HideOnboardingOperation::class
    factoryOf(::SearchHistoryItemOperationImpl) bind SearchHistoryItemOperation::class
    factoryOf(::VirtualSportAllOffersOperationImpl) bind VirtualSportAllOffersOperation::class
    // Use cases are registered by concrete class, with no bind, so every consumer names the class
    // itself. factoryOf resolves each constructor parameter with get() on every injection, which
    // in turn triggers resolution of whatever operations or other use cases those parameters name.
    factoryOf(::SyncPrematchOfferUseCase)
    factoryOf(::ObservePrematchOfferUseCase)
    factoryOf(::ObservePrematchAllSportsDataUseCase)
    factoryOf(::RefreshPrematchAllSportsDataUseCase)
    factoryOf(::ObservePrematchSpecificSportDataUseCase)
    factoryOf(::RefreshPrematchSportDataUseCase)
    factoryOf(::ObservePrematchSyncStateUseCase)
    factoryOf(::GetMatchListUseCase)
    factoryOf(::GetMatchListFlowUseCase)
    factoryOf(::ObserveSearchedMatchesUseCase)
    factoryOf(::GetPrematchDataListFlowUseCase)
    // The favorite sport, region and league use cases are three independent factories. Nothing in
    // the registration ties them together, so each consumer asks for the specific one it needs.
    factoryOf(::AddOrRemoveFavoriteSportUseCase)
    factoryOf(::AddOrRemoveFavoriteRegionUseCase)
    factoryOf(::AddOrRemoveFavoriteLeagueUseCase)
    factoryOf(::GetVirtualSportMarketsFilterUseCase)
    factoryOf(::GetVirtualSportOffersUseCase)
    factoryOf(::GetBetGamesOffersUseCase)
    factoryOf(::GetVFLiveAitcloudTimingSeasonIdUseCase)
    factoryOf(::GetVBLLiveAitcloudTimingSeasonIdUseCase)
    factoryOf(::GetPrematchMarketFiltersUseCase)
    factoryOf(::GetPrematchOfferByMarketTypeUseCase)
    factoryOf(::ObserveSportUseCase)
    factoryOf(::ObserveSportFavouriteStateUseCase)
    // The observable, set and get forms of the time filter use cases are registered side by side.
    // They share nothing through Koin itself, since each is a fresh factory instance; any link
    // between them runs through what their constructors receive.
    factoryOf(::GetObservablePrematchTimeFilterUseCase)
    factoryOf(::SetPrematchTimeFilterUseCase)
    factoryOf(::GetPrematchTimeFilterUseCase)
    factoryOf(::ObserveRegionUseCase)
    factoryOf(::ObserveLeagueUseCase)
    factoryOf(::ObserveLeagueFavouriteStateUseCase)
    // Three use cases in this module are bound to interfaces: this one, GetLiveMatchUseCase on the
    // next line, and GetMultiPrematchMatchDetailUseCase further down. Code resolving
    // GetEventDetailUseCase receives a freshly built GetEventDetailUseCaseImpl. The interface
    // comes from the integration.domain.useCase package.
    factoryOf(::GetEventDetailUseCaseImpl) bind GetEventDetailUseCase::class
    factoryOf(::GetLiveMatchUseCaseImpl) bind GetLiveMatchUseCase::class
    factoryOf(::GetSelectedMarketTypeUseCase)
    factoryOf(::SetSelectedMarketTypeUseCase)
    factoryOf(::ObserveSelectedMarketTypeUseCase)
    factoryOf(::AddRemoveFavoriteMarketUseCase)
    factoryOf(::ObserveFavoriteMarketsUseCase)
    // Like the bet games video operation, this use case comes from an explicit definition value,
    // and its type is taken from that definition's return type. Its parameters are supplied by
    // that definition rather than by factoryOf, so a constructor change has to be matched there.
    factory(definition = GetBetGamesVideoUseCaseDefinition)
    factoryOf(::IsBetboosterEnabledUseCase)
    factoryOf(::GetObservableMarketInfoUseCase)
    factoryOf(::GetObservableMarketInfoIdsUseCase)
    factoryOf(::GetBetGamesOverlayButtonsByIdUseCase)
    factoryOf(::GetBetboosterInsightsUseCase)
    // The two modal-shown use cases are separate factories for virtual sports and bet games. A
    // call through one does not affect the other unless their implementations share storage.
    factoryOf(::SetVSModalShownUseCase)
    factoryOf(::SetBetgamesModalShownUseCase)
    factoryOf(::GetVirtualSportConfigUseCase)
    factoryOf(::GetBetGamesPolishPokerRemoteConfigDataUseCase)
    factoryOf(::GetFeaturedEventsUseCase)
    // The virtual sports last-selected-region and first-visit use cases come in get and update
    // pairs. The same shape is repeated for bet games just below.
    factoryOf(::GetVirtualSportsLastSelectedRegionIdUseCase)
    factoryOf(::UpdateVirtualSportsLastSelectedRegionIdUseCase)
    factoryOf(::UpdateVirtualSportsIsFirstVisitUseCase)
    factoryOf(::GetVirtualSportsIsFirstVisitUseCase)
    factoryOf(::GetBetGamesLastSelectedRegionIdUseCase)
    factoryOf(::UpdateBetGamesLastSelectedRegionIdUseCase)
    factoryOf(::GetBetGamesConfigUseCase)
    factoryOf(::GetBetGamesFiltersUseCase)
    factoryOf(::UpdateBetslipItemsUseCase)
    factoryOf(::GetHomeProductsMenuUseCase)
    factoryOf(::GetBetBuilderRegulationsLinkUseCase)
    factoryOf(::GetHomeConfigUseCase)
    factoryOf(::ObserveLiveMatchesSportsSetUseCase)
    factoryOf(::GetHomeBannersUseCase)
    factoryOf(::GetLinksUseCase)
    factoryOf(::GetFeedUseCase)
    // Observe, insert and delete search history are separate factories. Because SearchStore is a
    // single, any of them that is backed by it works on the same history.
    factoryOf(::ObserveSearchHistoryUseCase)
    factoryOf(::InsertSearchHistoryItemUseCase)
    factoryOf(::DeleteSearchHistoryItemUseCase)
    factoryOf(::GetIsShowOnboardingUseCase)
    factoryOf(::HideOnboardingUseCase)
    factoryOf(::ObserveVirtualSportAllOffersUseCase)
    factoryOf(::SetVirtualSportAllOffersUseCase)
    // The implementation class is named GetMultiPrematchDetailUseCaseImpl, but it is bound to
    // GetMultiPrematchMatchDetailUseCase. Lookups must use the interface name exactly as written
    // in the bind.
    factoryOf(::GetMultiPrematchDetailUseCaseImpl) bind GetMultiPrematchMatchDetailUseCase::class
    // View models are registered with factoryOf, so Koin builds a new one on every resolution and
    // neither holds nor clears it. How long an instance lives, and whether two screens share one,
    // depends on where the caller keeps the result.
    factoryOf(::PrematchAllSportsViewModel)
    factoryOf(::PrematchSportViewModel)
    factoryOf(::PrematchSportRegionsViewModel)
    factoryOf(::PrematchSportEventsViewModel)
    factoryOf(::RecommendationViewModel)
    factoryOf(::VirtualSportViewModel)
    factoryOf(::PrematchRegionViewModel)
    factoryOf(::PrematchLeagueViewModel)
    // The event detail screen and its odds part have separate view models, and as factories they
    // never share an instance. Any state they must agree on has to come through the use cases and
    // shared singles they are built from.
    factoryOf(::PrematchEventDetailViewModel)
    factoryOf(::EventDetailOddsViewModel)
    factoryOf(::MarketSelectorViewModel)
    factoryOf(::GamesViewModel)
    factoryOf(::BetGamesViewModel)
    factoryOf(::HomeViewModel)
    factoryOf(::SearchViewModel)
    // This is the last registration. Order here does not affect resolution, but adding a second
    // definition for a type already listed would leave two definitions competing for that type in
    // the container.
    factoryOf(::OnboardingViewModel)
}
