/*
 * Declares a Koin module that wires the live-offer feature. Use cases are registered with
 * factoryOf, so each injection builds a new instance. The odds operation, a socket manager bound
 * under a string qualifier and the subscription store are singletons. The odds operation and the
 * store both resolve that qualified manager, so they share one SocketManager instance.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.sportsbook.choice.domain.operation.ObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveDashboardMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveDashboardSportsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetGamesOddsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveSocketUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.ObserveMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncDashboardMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPinMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ToggleLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferSocketConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.BetGamesObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.infrastructure.store.LiveOfferSubscriptionStore
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier for the live-offer SocketManager; consumers must request it with named() and this
 * exact value, since an unqualified get() would look for a different binding.
 */
const val LIVE_OFFER_SOCKET_MANAGER = "LIVE_OFFER_SOCKET_MANAGER"

fun sportsbookChoiceLiveModule(): Module = module {
    factoryOf(::ObserveLiveMatchesUseCaseImpl)
    factoryOf(::ObserveMatchUseCase)
    factoryOf(::SyncPinMatchesUseCase)
    factoryOf(::ObserveLiveSocketUseCaseImpl)

    // Observable Live Odds
    factoryOf(::ObserveLiveBetGamesOddsUseCase)
    // Bound to the interface type, so injecting ObservableLiveOddsOperation yields this one shared
    // instance; each bare get() is resolved from the matching constructor parameter's type.
    single<ObservableLiveOddsOperation> {
        BetGamesObservableLiveOddsOperation(
            get(),
            get(),
            get(named(LIVE_OFFER_SOCKET_MANAGER)),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Socket Manager
    single(named(LIVE_OFFER_SOCKET_MANAGER)) {
        // Koin resolves definitions lazily, so declaring this after the operation that needs it
        // does not matter.
        SocketManager(
            LiveOfferSocketConfig(get(), get()),
            get(),
            get()
        )
    }

    // Live Offer Subscription Store
    single {
        // Resolves the same qualified singleton as the odds operation, so the store and the
        // operation act on one SocketManager.
        LiveOfferSubscriptionStore(get<SocketManager>(named(LIVE_OFFER_SOCKET_MANAGER)))
    }
    factoryOf(::SyncDashboardMatchesUseCase)
    factoryOf(::ObserveDashboardMatchesUseCase)
    factoryOf(::ObserveDashboardSportsUseCase)
    factoryOf(::ToggleLeagueCollapsedStateUseCase)
}
