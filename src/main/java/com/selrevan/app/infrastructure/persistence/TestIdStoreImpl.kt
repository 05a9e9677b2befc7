/*
 * Saves and reads a single test identifier string in its own key-value storage file.
 */
package com.selrevan.app.infrastructure.persistence

import com.selrevan.core.domain.tools.TestIdStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

class TestIdStoreImpl(storage: KeyValueStorage.Factory): TestIdStore {

    private val keyValueStorage = storage.create(STORAGE_FILE)

    override fun saveTestId(id: String) {
        keyValueStorage.putString(TEST_ID_DATA, id)
    }

    override fun getTestId(): String {
        return keyValueStorage.getString(TEST_ID_DATA, DEFAULT_TEST_ID)
    }

    companion object {
        private const val STORAGE_FILE = "TestIdStoreFile"
        private const val TEST_ID_DATA = "TEST_ID_DATA"
        /**
         * getTestId returns this value until saveTestId has stored one.
         */
        private const val DEFAULT_TEST_ID = "devel_mode_test"
    }
}
