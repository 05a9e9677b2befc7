/*
 * Wires the core persistence graph in Koin: the platform driver feeds one CoreDatabase, whose
 * app-files queries feed AppFilesPersistenceImpl.
 */
package com.selrevan.shared.core.persistence.injection

import com.selrevan.shared.core.persistence.AppFilesPersistence
import com.selrevan.shared.core.persistence.AppFilesPersistenceImpl
import com.selrevan.shared.core.persistence.AppFilesQueries
import com.selrevan.shared.core.persistence.CoreDatabase
import com.selrevan.shared.core.persistence.ext.driverQualifier
import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

fun corePersistenceModule(): Module =
    module {
        // Brings in the qualified driver binding that the CoreDatabase lookup below resolves.
        includes(coreDatabasePlatformModule())

        single<CoreDatabase> {
            CoreDatabase(
                driver = get<SqlDriver>(CoreDatabase.driverQualifier),
            )
        }

        single<AppFilesQueries> { get<CoreDatabase>().appFilesQueries }

        // Registered under the implementation type and also bound as AppFilesPersistence, so
        // either type can be injected.
        single { AppFilesPersistenceImpl(get()) } bind AppFilesPersistence::class
    }
