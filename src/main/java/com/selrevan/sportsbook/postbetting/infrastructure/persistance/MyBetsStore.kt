/*
 * Stores sync bookkeeping for bets per client in its own key-value file: a last-update time
 * string, plus flags for whether active and settled bets have already been synced. Each key is a
 * constant prefix with the client id appended, so each client gets its own values. Values that
 * were never stored read back as an empty string or false.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

class MyBetsStore(
    storage: KeyValueStorage.Factory,
) {

    private val keyValueStorage: KeyValueStorage = storage.create(STORAGE_FILE)

    /**
     * An empty string means no time was stored for this client.
     */
    fun getLastUpdateTime(clientId: String): String =
        keyValueStorage.getString(LAST_UPDATE_TIME + clientId, "")

    fun setLastUpdateTime(dateTime: String, clientId: String) {
        keyValueStorage.putString(LAST_UPDATE_TIME + clientId, dateTime)
    }

    fun setActiveAlreadySync(isAlreadySync: Boolean, clientId: String) {
        keyValueStorage.putBoolean(ACTIVE_ALREADY_SYNC + clientId, isAlreadySync)
    }

    fun getActiveAlreadySync(clientId: String): Boolean =
        keyValueStorage.getBoolean(ACTIVE_ALREADY_SYNC + clientId, false)


    fun setSettledAlreadySync(isAlreadySync: Boolean, clientId: String) {
        keyValueStorage.putBoolean(SETTLED_ALREADY_SYNC + clientId, isAlreadySync)
    }

    fun getSettledAlreadySync(clientId: String): Boolean =
        keyValueStorage.getBoolean(SETTLED_ALREADY_SYNC + clientId, false)

    companion object {
        private const val STORAGE_FILE = "MyBetsStoreFile"

        // Prefixes are joined straight to the client id with no separator.
        private const val LAST_UPDATE_TIME = "LAST_UPDATE_MY_BETS_TIME"
        private const val ACTIVE_ALREADY_SYNC = "ACTIVE_ALREADY_SYNC"
        private const val SETTLED_ALREADY_SYNC = "SETTLED_ALREADY_SYNC"
    }

}
