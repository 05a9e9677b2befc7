/*
 * Exposes a Koin qualifier named ConfigurationStoreConverter on ConfigurationStore's companion for
 * selecting a named binding.
 */
package com.selrevan.core.infrastructure.persistence.configuration

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val ConfigurationStore.Companion.jsonConverterQualifier: Qualifier
    get() = named("ConfigurationStoreConverter")
