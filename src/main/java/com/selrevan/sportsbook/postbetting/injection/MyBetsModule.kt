/*
 * Wires the post-betting feature into Koin: an API config, a JSON provider, two persistence
 * stores, the operation implementations, the use cases and the view models. Infrastructure pieces
 * are declared with singleOf, so a Koin container creates at most one of each, and every dependent
 * shares it. Each operation implementation is also exposed under its domain interface through
 * bind. Use cases and view models are factories, built fresh on each lookup, with their
 * constructor arguments fetched from the container by type. Definitions are resolved only when
 * requested, so their order inside the block does not matter.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.AddECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CalculateCashoutOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutConnectionOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutInfoOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutPerformDbOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutResultOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutUpdateDbOperation
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponsOperation
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponOperation
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.operation.GetActiveTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.domain.operation.GetECouponsOperation
import com.selrevan.sportsbook.postbetting.domain.operation.GetECouponsPrefOperation
import com.selrevan.sportsbook.postbetting.domain.operation.GetFinancialOperation
import com.selrevan.sportsbook.postbetting.domain.operation.GetSettledTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.domain.operation.GetUpdatedTicketsOperation
import com.selrevan.sportsbook.postbetting.domain.operation.LoadTicketDetailOperation
import com.selrevan.sportsbook.postbetting.domain.operation.ObserveECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.operation.SyncActiveTicketsOperation
import com.selrevan.sportsbook.postbetting.domain.operation.SyncSettledTicketsOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.AddECouponUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.CalculateCashoutUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutPerformUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteAllECouponsPrefUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteAllECouponsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteECouponPrefUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteECouponUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetCashoutConfigUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetECouponsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsFiltersUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsPageSizeUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetMyBetsConfigUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetUpdatedTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.LoadTicketDetailUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.ObserveActiveTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.ObserveSettledTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncActiveTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncSettledTicketsUseCase
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CalculateCashoutOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutConnectionOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutInfoOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutPerformDbOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutResultOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutUpdateDbOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.DeleteAllECouponsOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.DeleteECouponOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetActiveTicketsFlowOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetECouponsOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetFinancialOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetSettledTicketsFlowOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetUpdatedTicketsOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.LoadTicketDetailOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.SyncActiveTicketsOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.SyncSettledTicketsOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.TicketOperationsJsonProvider
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.AddECouponPrefOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.DeleteAllECouponsPrefOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.DeleteECouponPrefOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.GetECouponPrefOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.ObserveECouponPrefOperationImpl
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsViewModel
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutViewModel
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsViewModel
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewModel
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewModel
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsViewModel
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailViewModel

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every constructor referenced below needs each of its parameters to be resolvable from this
 * module or another loaded one. A missing definition shows up as a resolution error only when the
 * dependent object is first requested, not when this module value is built.
 */
val myBetsModule = module {
    // Each single is created lazily on its first request. After that, the same object is handed to
    // every dependent, across all the operations that inject it.
    singleOf(::MyBetsApiConfig)
    singleOf(::TicketOperationsJsonProvider)
    // Both stores are singletons, so every operation that injects ECouponIdsStore or MyBetsStore
    // receives the same instance for the lifetime of the container.
    singleOf(::ECouponIdsStore)
    singleOf(::MyBetsStore)
    // bind registers the one singleton under an extra type. A request for
    // SyncActiveTicketsOperation and one for SyncActiveTicketsOperationImpl both return the same
    // object. Dependents that ask only for the interface keep working if another class is declared
    // here and bound to the same interface.
    singleOf(::SyncActiveTicketsOperationImpl) bind SyncActiveTicketsOperation::class
    singleOf(::SyncSettledTicketsOperationImpl) bind SyncSettledTicketsOperation::class
    singleOf(::GetActiveTicketsFlowOperationImpl) bind GetActiveTicketsFlowOperation::class
    singleOf(::GetSettledTicketsFlowOperationImpl) bind GetSettledTicketsFlowOperation::class
    singleOf(::GetUpdatedTicketsOperationImpl) bind GetUpdatedTicketsOperation::class
    singleOf(::GetECouponsOperationImpl) bind GetECouponsOperation::class
    // Binding goes by the class literal after bind, so callers must request
    // GetECouponsPrefOperation exactly. The implementation's own name does not have to match it.
    singleOf(::GetECouponPrefOperationImpl) bind GetECouponsPrefOperation::class
    singleOf(::DeleteECouponOperationImpl) bind DeleteECouponOperation::class
    singleOf(::DeleteECouponPrefOperationImpl) bind DeleteECouponPrefOperation::class
    singleOf(::DeleteAllECouponsOperationImpl) bind DeleteAllECouponsOperation::class
    // The same rule holds here: the resolvable interface type is DeleteAllECouponPrefOperation,
    // whatever the implementation class is called.
    singleOf(::DeleteAllECouponsPrefOperationImpl) bind DeleteAllECouponPrefOperation::class
    singleOf(::AddECouponPrefOperationImpl) bind AddECouponPrefOperation::class
    singleOf(::ObserveECouponPrefOperationImpl) bind ObserveECouponPrefOperation::class
    // These six cashout operations are separate singletons. Each is shared by whatever injects it,
    // so any state one of them holds is seen by all of its users.
    singleOf(::CashoutConnectionOperationImpl) bind CashoutConnectionOperation::class
    singleOf(::CashoutResultOperationImpl) bind CashoutResultOperation::class
    singleOf(::CashoutInfoOperationImpl) bind CashoutInfoOperation::class
    singleOf(::CashoutUpdateDbOperationImpl) bind CashoutUpdateDbOperation::class
    singleOf(::CashoutPerformDbOperationImpl) bind CashoutPerformDbOperation::class
    singleOf(::CalculateCashoutOperationImpl) bind CalculateCashoutOperation::class
    // The financial and ticket-detail operations follow the same pattern: one shared instance,
    // reachable by either its Impl type or its interface.
    singleOf(::GetFinancialOperationImpl) bind GetFinancialOperation::class
    singleOf(::LoadTicketDetailOperationImpl) bind LoadTicketDetailOperation::class

    // Use cases are factories, so each get() constructs a new instance. Fields of a use case are
    // never shared between two lookups. The singleton operations passed into them are still the
    // same shared objects.
    factoryOf(::SyncActiveTicketsUseCase)
    factoryOf(::SyncSettledTicketsUseCase)
    factoryOf(::GetUpdatedTicketsUseCase)
    // Unlike factoryOf, this lambda calls the constructor directly with one get(). Any further
    // constructor parameters must therefore have default values. The single get() is resolved by
    // the type of the first parameter.
    factory { ObserveActiveTicketsUseCase(get()) }
    factory { ObserveSettledTicketsUseCase(get()) }
    // The two get() calls are resolved by the types of the first two constructor parameters, in
    // order. If either type has no definition in a loaded module, this fails when
    // GetECouponsUseCase is requested, not at compile time.
    factory { GetECouponsUseCase(get(), get()) }
    factoryOf(::AddECouponUseCase)
    factoryOf(::DeleteECouponUseCase)
    factoryOf(::DeleteECouponPrefUseCase)
    factoryOf(::DeleteAllECouponsUseCase)
    factoryOf(::DeleteAllECouponsPrefUseCase)
    // The config use cases are also factories, rebuilt on every request.
    factoryOf(::GetMyBetsConfigUseCase)
    factoryOf(::GetCashoutConfigUseCase)
    factoryOf(::CashoutPerformUseCase)
    factoryOf(::CalculateCashoutUseCase)
    factoryOf(::GetFinOperationsUseCase)
    factoryOf(::GetFinOperationsPageSizeUseCase)
    factoryOf(::GetFinOperationsFiltersUseCase)
    factoryOf(::LoadTicketDetailUseCase)

    // View models are factories as well, so each request yields a new object. Whether one instance
    // is reused across a screen's lifetime depends on how the caller obtains it, not on anything
    // declared here.
    factoryOf(::MyBetsViewModel)
    factoryOf(::ActiveTicketsViewModel)
    factoryOf(::ECouponsViewModel)
    factoryOf(::SettledTicketsViewModel)
    factoryOf(::FinanceOperationsViewModel)
    factoryOf(::CashoutViewModel)
    // TicketDetailViewModel is resolved like the others, with all of its constructor parameters
    // taken from the container by type.
    factoryOf(::TicketDetailViewModel)
}
