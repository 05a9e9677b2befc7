/*
 * Empty internal LoyaltyPaymentsStub implementation, supplied to callers through the Koin factory
 * binding.
 */
package com.selrevan.loyalty.payments

import com.selrevan.loyalty.payments.integration.LoyaltyPaymentsStub

internal class LoyaltyPaymentsStubImpl : LoyaltyPaymentsStub
