/*
 * Empty internal LoyaltyContentStub implementation, supplied to callers through the Koin factory
 * binding.
 */
package com.selrevan.loyalty.content

import com.selrevan.loyalty.content.integration.LoyaltyContentStub

internal class LoyaltyContentStubImpl : LoyaltyContentStub
