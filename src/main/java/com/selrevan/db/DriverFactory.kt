package com.selrevan.db

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import cz.zalneren.database.SelrevanDatabase

class DriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        // Opens selrevan.db, creating it from SelrevanDatabase.Schema when the file is new.
        return AndroidSqliteDriver(SelrevanDatabase.Schema, context, "selrevan.db")
    }
}
