/*
 * Supplies the Android SQLite driver for CoreDatabase as a Koin singleton, keyed by the shared
 * driver qualifier.
 */
package com.selrevan.shared.core.persistence.injection

import android.content.Context
import com.selrevan.shared.core.persistence.CoreDatabase
import com.selrevan.shared.core.persistence.ext.driverQualifier
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.module.Module
import org.koin.dsl.module

fun coreDatabasePlatformModule(): Module =
    module {
        single<SqlDriver>(qualifier = CoreDatabase.driverQualifier) {
            // Needs a Context already bound in Koin, and the schema is applied when the database
            // file is first created.
            AndroidSqliteDriver(CoreDatabase.Schema, get<Context>(), "CoreDatabase.db")
        }
    }
