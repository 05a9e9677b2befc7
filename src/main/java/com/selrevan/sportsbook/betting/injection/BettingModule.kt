/*
 * Registers the betting feature's object graph with Koin: API configs, a dedicated status socket,
 * network operations, the database and caches, use cases, view models and handlers. Each `bind`
 * makes one definition reachable by both its implementation type and the interface, so consumers
 * ask for the interface. Definitions made with `single` build one shared instance on first
 * resolution. Those made with `factory` build a new one on every resolution. Koin resolves
 * definitions only when asked, so the order of declarations inside the block does not change the
 * result.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.socket.SocketConfig
import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.sportsbook.betting.domain.api.operation.AcceptTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.api.operation.BetslipRecommendationOperation
import com.selrevan.sportsbook.betting.domain.api.operation.CreateTicketOperation
import com.selrevan.sportsbook.betting.domain.api.operation.GetTicketStatusOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusByPollingOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusBySocketOperation
import com.selrevan.sportsbook.betting.domain.api.operation.RejectTicketStakeOperation
import com.selrevan.sportsbook.betting.domain.persistence.BetslipRecommendationsCache
import com.selrevan.sportsbook.betting.domain.usecase.AcceptTicketStakeUseCase
import com.selrevan.sportsbook.betting.domain.usecase.BettingUseCases
import com.selrevan.sportsbook.betting.domain.usecase.CreateTicketUseCase
import com.selrevan.sportsbook.betting.domain.usecase.FetchBetslipRecommendationUseCase
import com.selrevan.sportsbook.betting.domain.usecase.LoadBetslipFeatureFlagsUseCase
import com.selrevan.sportsbook.betting.domain.usecase.ProcessLiveOddDeeplinkUseCase
import com.selrevan.sportsbook.betting.domain.usecase.ProcessPrematchOddDeeplinkUseCase
import com.selrevan.sportsbook.betting.domain.usecase.RejectTicketStakeUseCase
import com.selrevan.sportsbook.betting.domain.util.analytics.BetslipAnalytics
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.config.RecommendationApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.config.SocialApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.operation.AcceptTicketStakeOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.BetslipRecommendationOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.CreateTicketOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.GetTicketStatusOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.ObserveTicketStatusByPollingOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.ObserveTicketStatusBySocketOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.PinTicketsOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.api.operation.RejectTicketStakeOperationImpl
import com.selrevan.sportsbook.betting.infrastructure.persistence.BetslipCacheImpl
import com.selrevan.sportsbook.betting.infrastructure.persistence.BetslipRecommendationsCacheImpl
import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import com.selrevan.sportsbook.betting.infrastructure.persistence.SettingsCacheImpl
import com.selrevan.sportsbook.betting.integration.domain.api.operation.PinTicketsOperation
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipStore
import com.selrevan.sportsbook.betting.integration.domain.persistence.SettingsCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ChangeActiveTypeUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.PinTicketUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.RemoveItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.TransformCouponUseCase
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewModel
import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingHandler
import com.selrevan.sportsbook.betting.ui.betslip.handler.PinningHandler
import com.selrevan.sportsbook.betting.ui.multiwin.AboutMultiwinViewModel
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationViewModel
import com.selrevan.sportsbook.betting.ui.regulations.RegulationsViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The socket config definition and the `SocketManager` construction both use this constant, so the
 * qualifier they share cannot drift apart.
 */
private val BETTING_SOCKET_CONFIG = named("BettingSocketConfig")

val sportsbookBettingModule =
    module {

        // Merges the driver module's definitions into this one, so loading
        // `sportsbookBettingModule` alone also registers them.
        includes(bettingDatabaseDriverModule())

        // `factoryOf` resolves each constructor argument by type with `get()` and returns a fresh
        // object per injection.
        factoryOf(::BetslipAnalytics)

        // The three API configs are factories, so every consumer gets its own instance rather than
        // a shared one.
        factoryOf(::BettingApiConfig)
        factoryOf(::RecommendationApiConfig)
        factoryOf(::SocialApiConfig)
        // The lambda runs once, on first resolution. Qualified, so other sockets' unqualified
        // SocketConfig lookups do not get the betting one.
        single<SocketConfig>(BETTING_SOCKET_CONFIG) {
            // `it` holds the parameters of the resolving call and is handed on unchanged to the
            // definition function.
            bettingSocketConfigDefinition(it)
        }
        // Network operations are singletons, so one instance serves every consumer of the
        // interface and of the implementation type.
        singleOf(::CreateTicketOperationImpl) bind CreateTicketOperation::class
        singleOf(::AcceptTicketStakeOperationImpl) bind AcceptTicketStakeOperation::class
        singleOf(::RejectTicketStakeOperationImpl) bind RejectTicketStakeOperation::class
        singleOf(::GetTicketStatusOperationImpl) bind GetTicketStatusOperation::class
        singleOf(::ObserveTicketStatusByPollingOperationImpl) bind ObserveTicketStatusByPollingOperation::class
        // Built by hand because `singleOf` would resolve `SocketConfig` without the qualifier. The
        // two other `get()` calls resolve by type. This `SocketManager` is created inside the
        // lambda and is not itself registered, so only this operation holds it.
        single { ObserveTicketStatusBySocketOperationImpl(SocketManager(get(BETTING_SOCKET_CONFIG), get(), get())) } bind ObserveTicketStatusBySocketOperation::class
        singleOf(::PinTicketsOperationImpl) bind PinTicketsOperation::class
        singleOf(::BetslipRecommendationOperationImpl) bind BetslipRecommendationOperation::class
        // The explicit type argument registers the result under `BettingDatabase`, whatever
        // concrete type the definition function returns.
        single<BettingDatabase> {
            bettingDatabaseDefinition(it)
        }
        // Registered under the `BetslipStore` interface by the explicit type argument; the
        // parameters of the first resolution reach the definition.
        single<BetslipStore> {
            betslipStoreDefinition(it)
        }
        // The caches are singletons, so every consumer reads and writes the same cached state.
        singleOf(::SettingsCacheImpl) bind SettingsCache::class
        singleOf(::BetslipCacheImpl) bind BetslipCache::class
        singleOf(::BetslipRecommendationsCacheImpl) bind BetslipRecommendationsCache::class
        // Ticket creation is shared, while the stake accept and reject use cases below are rebuilt
        // per injection.
        singleOf(::CreateTicketUseCase)
        factoryOf(::AcceptTicketStakeUseCase)
        factoryOf(::LoadBetslipFeatureFlagsUseCase)
        factoryOf(::RejectTicketStakeUseCase)
        factoryOf(::FetchBetslipRecommendationUseCase)
        // The pinning and betslip item use cases are singletons, so any state they keep is shared
        // by every screen that injects them.
        singleOf(::PinTicketUseCase)
        singleOf(::TransformCouponUseCase)
        singleOf(::AddItemUseCase)
        singleOf(::RemoveItemUseCase)
        singleOf(::ToggleItemUseCase)
        factoryOf(::ObserveItemsUseCase)
        factoryOf(::ProcessPrematchOddDeeplinkUseCase)
        factoryOf(::ProcessLiveOddDeeplinkUseCase)
        singleOf(::ChangeActiveTypeUseCase)
        // Its constructor arguments are resolved once, at first creation, so any factory-scoped
        // dependency it holds stays the same instance for as long as the singleton lives.
        singleOf(::BettingUseCases)
        // The view models are factories, so each resolution yields a new instance.
        factoryOf(::BetslipViewModel)
        factoryOf(::AnticorruptionBetslipRecommendationViewModel)
        factoryOf(::AboutMultiwinViewModel)
        factoryOf(::RegulationsViewModel)
        // The view model that asks passes itself (parametersOf(this)): taken from the given parameters, not from
        // Koin's parameter stack, which two such resolutions on two threads at once clear for each other.
        factory { BettingHandler(get(), get(), get(), get(), it.get()) }
        // Follows the same pattern as `BettingHandler`: one dependency comes from the container
        // and the requesting object comes from the call's parameters.
        factory { PinningHandler(get(), it.get()) }
    }
