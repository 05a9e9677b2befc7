/*
 * Gathers the prematch choice definitions into one Koin module and registers each as a factory, so
 * every resolution builds a fresh instance.
 */
package com.selrevan.sportsbook.choice.injection

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registration order does not matter, because Koin resolves each get() lazily at the moment an
 * instance is requested.
 */
fun sportsbookChoicePrematchModule(): Module = module {
    factory(definition = GetBetGamesVideoOperationDefinition)
    factory(definition = GetBetGamesVideoUseCaseDefinition)
    // Registered under its concrete Impl type, as is the next line.
    factory(definition = GetPrematchMarketInfoOperationDefinition)
    factory(definition = GetVBLLiveAitcloudTimingsOperationDefinition)
    factory(definition = GetBetBuilderRegulationsLinkUseCaseDefinition)
    factory(definition = GetHomeConfigUseCaseDefinition)
    factory(definition = ObserveLiveMatchesSportsSetUseCaseDefinition)
    factory(definition = GetHomeBannersUseCaseDefinition)
    factory(definition = GetLinksUseCaseDefinition)
    factory(definition = GetFeedUseCaseDefinition)
    factory(definition = ObserveSearchHistoryUseCaseDefinition)
    factory(definition = InsertSearchHistoryItemUseCaseDefinition)
    factory(definition = DeleteSearchHistoryItemUseCaseDefinition)
}
