/*
 * Holds the fixed file name of the core database.
 */
package com.selrevan.core

internal object Constants {
    object Database {
        const val name = "SelrevanCoreDatabase.db"
    }
}
