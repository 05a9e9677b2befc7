/*
 * Contract for saving, reading and deleting text entries keyed by name.
 */
package com.selrevan.shared.core.persistence

interface AppFilesPersistence {
    suspend fun getFileByName(name: String): Appfiles?
    fun storeFile(name: String, dataText: String)
    suspend fun deleteFile(name: String)
}
