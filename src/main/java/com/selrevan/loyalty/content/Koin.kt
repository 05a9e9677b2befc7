/*
 * Koin module whose factory returns a fresh LoyaltyContentStubImpl on each LoyaltyContentStub
 * lookup.
 */
package com.selrevan.loyalty.content

import com.selrevan.loyalty.content.integration.LoyaltyContentStub
import org.koin.dsl.module

fun loyaltyContentModule() = module {
    factory<LoyaltyContentStub> { LoyaltyContentStubImpl() }
}
