/*
 * Registers all post-betting factories with Koin as factory definitions, so each injection request
 * reruns the matching invoke and yields a new instance instead of a shared singleton.
 */
package com.selrevan.sportsbook.postbetting.injection

import org.koin.core.module.Module
import org.koin.dsl.module

fun myBetsModule(): Module = module {
    // Class-based factories are instantiated once here when the module is built and then reused
    // for every resolution.
    factory(definition = SyncActiveTicketsFactory())
    factory(definition = GetCashoutConfigFactory())
    factory(definition = CashoutPerformFactory())
    factory(definition = CalculateCashoutFactory())
    factory(definition = GetFinOperationsFactory())
    factory(definition = GetFinOperationsPageSizeFactory())
    factory(definition = GetFinOperationsFiltersFactory())
    factory(definition = LoadTicketDetailFactory())
    factory(definition = MyBetsViewModelFactory())
    // These three are Kotlin objects, so their single instances are passed as-is instead of being
    // constructed.
    factory(definition = ObserveActiveTicketsFactory)
    factory(definition = ObserveSettledTicketsFactory)
    factory(definition = GetECouponsFactory)
}
