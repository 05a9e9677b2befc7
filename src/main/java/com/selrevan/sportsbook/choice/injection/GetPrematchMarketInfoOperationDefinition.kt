/*
 * Koin definition typed by the concrete GetPrematchMarketInfoOperationImpl class rather than an
 * interface; its cache is resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetPrematchMarketInfoOperationImpl
import org.koin.core.definition.Definition

internal val GetPrematchMarketInfoOperationDefinition: Definition<GetPrematchMarketInfoOperationImpl> =
    {
        GetPrematchMarketInfoOperationImpl(
            cache = get()
        )
    }
