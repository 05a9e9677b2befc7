/*
 * Collects the Koin modules shared across the app into one list for startup, joining the app,
 * core, persistence, acquisition, loyalty and sportsbook areas. The CoreFactory argument goes only
 * to the core platform module.
 */
package com.selrevan.app.injection

import com.selrevan.acquisition.client.injection.acquisitionClientModule
import com.selrevan.acquisition.content.acquisitionContentModule
import com.selrevan.acquisition.registration.acquisitionRegistrationModule
import com.selrevan.app.integration.infrastructure.CoreFactory
import com.selrevan.core.injection.coreModule
import com.selrevan.loyalty.content.loyaltyContentModule
import com.selrevan.loyalty.payments.loyaltyPaymentsModule
import com.selrevan.shared.core.persistence.injection.corePersistenceModule
import com.selrevan.sportsbook.betting.injection.sportsbookBettingModule
import com.selrevan.sportsbook.choice.injection.sportsbookChoiceModule
import com.selrevan.sportsbook.persistence.injection.sportsbookPersistenceModule
import com.selrevan.sportsbook.postbetting.sportsbookPostbettingModule

/**
 * Names without parentheses are existing module values; the rest are function calls, which run
 * each time this list is built.
 */
fun sharedAppModules(coreFactory: CoreFactory) = listOf(
    appModule,
    coreModule,
    corePlatformModule(coreFactory),
    corePersistenceModule(),
    acquisitionClientModule(),
    acquisitionContentModule(),
    acquisitionRegistrationModule(),
    loyaltyContentModule(),
    loyaltyPaymentsModule(),
    sportsbookBettingModule,
    sportsbookChoiceModule(),
    sportsbookPostbettingModule(),
    sportsbookPersistenceModule(),
)
