/*
 * Koin definition for GetVBLLiveAitcloudTimingsOperationImpl, typed by the concrete class; both
 * constructor arguments are resolved positionally by their parameter types.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVBLLiveAitcloudTimingsOperationImpl
import org.koin.core.definition.Definition

internal val GetVBLLiveAitcloudTimingsOperationDefinition: Definition<GetVBLLiveAitcloudTimingsOperationImpl> =
    { GetVBLLiveAitcloudTimingsOperationImpl(get(), get()) }
