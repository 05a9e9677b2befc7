/*
 * Koin module whose factory returns a fresh LoyaltyPaymentsStubImpl on each LoyaltyPaymentsStub
 * lookup.
 */
package com.selrevan.loyalty.payments

import com.selrevan.loyalty.payments.integration.LoyaltyPaymentsStub
import org.koin.dsl.module

fun loyaltyPaymentsModule() = module {
    factory<LoyaltyPaymentsStub> { LoyaltyPaymentsStubImpl() }
}
