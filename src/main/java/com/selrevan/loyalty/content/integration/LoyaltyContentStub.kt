/*
 * Marker interface with no members; its Koin binding yields LoyaltyContentStubImpl.
 */
package com.selrevan.loyalty.content.integration

interface LoyaltyContentStub
