/*
 * Exposes a named Koin qualifier on ClientInfoStore's companion for its converter binding.
 */
package com.selrevan.acquisition.client.infrastructure.cache

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val ClientInfoStore.Companion.jsonConverterQualifier: Qualifier
    get() = named("ConfigurationStoreConverter")
