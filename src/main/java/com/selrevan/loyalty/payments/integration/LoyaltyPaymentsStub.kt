/*
 * Marker interface with no members; its Koin binding yields LoyaltyPaymentsStubImpl.
 */
package com.selrevan.loyalty.payments.integration

interface LoyaltyPaymentsStub
