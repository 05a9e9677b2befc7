/*
 * Remembers in a key-value file whether the settings notification has been shown. The flag can
 * only be set to true here and reads false until then.
 */
package com.selrevan.acquisition.client.infrastructure.store

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.ObservableKeyValueStorage

class WinningNotificationStore(storage: KeyValueStorage.Factory) {
    /**
     * The cast throws if the factory does not return observable storage, even though only plain
     * reads and writes are used.
     */
    private val storage = storage.create(FILE_NAME) as ObservableKeyValueStorage

    fun setSettingsNotificationShown() {
        storage.putBoolean(WAS_SETTINGS_SHOWN, true)

    }

    fun getSettingsNotificationShown(): Boolean {
        return storage.getBoolean(WAS_SETTINGS_SHOWN, false)
    }

    companion object Companion{
        private const val WAS_SETTINGS_SHOWN = "wasSettingsShown"
        private const val FILE_NAME = "WinningNotificationStoreFile"

    }
}
