/*
 * Returns a lasting app identifier, generating a UUID on first request and saving it so later
 * calls read the same value back.
 */
package com.selrevan.app.infrastructure.persistence

import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import kotlin.text.isBlank

class AppIdStoreImpl(
    storage: KeyValueStorage.Factory,
    private val uuid: UUID,
) : AppIdStore {

    private val keyValueStorage = storage.create(STORAGE_FILE)

    override fun getAppId(): String {
            var id = keyValueStorage.getString(APP_ID, "")
            // Any blank stored value is treated as missing and overwritten with a fresh UUID.
            if (id.isBlank()) {
                id = uuid.generateUUID()
                keyValueStorage.putString(APP_ID, id)
            }
            return id
        }

    companion object {
        private const val STORAGE_FILE = "AppIdStoreFile"
        private const val APP_ID = "APP_ID"
    }
}
