/*
 * Gives CoreDatabase a Koin qualifier that tags its SQL driver binding.
 */
package com.selrevan.shared.core.persistence.ext

import com.selrevan.shared.core.persistence.CoreDatabase
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val CoreDatabase.Companion.driverQualifier: Qualifier
    get() = named("CoreDatabaseDriver")
