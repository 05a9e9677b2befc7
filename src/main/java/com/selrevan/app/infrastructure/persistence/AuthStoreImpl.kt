/*
 * Saves the PIN hash, the failed PIN attempt count, the email and the password in one key-value
 * storage file. The email and password can be passed through EncryptionPerformer. A load decrypts
 * only when enableCipher is set, so callers must pass the same flag they used when storing. The
 * attempt count is stored as a string and parsed back to an Int on every read.
 */
package com.selrevan.app.infrastructure.persistence

import com.selrevan.core.domain.tools.AuthStore
import com.selrevan.core.domain.tools.EncryptionPerformer
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

class AuthStoreImpl(
    storage: KeyValueStorage.Factory,
    private val encryptionPerformer: EncryptionPerformer
) : AuthStore {

    private val keyValueStorage: KeyValueStorage = storage.create(STORAGE_FILE)

    /**
     * Only the hash is removed; the attempt counter keeps its value until setPinAttemptCounter is
     * called.
     */
    override fun clearPin() {
        keyValueStorage.remove(PIN_DATA)
    }

    /**
     * The hash is stored exactly as given; no hashing is done here.
     */
    override fun updatePin(hash: String) {
        keyValueStorage.putString(PIN_DATA, hash)
    }

    override fun getPin(): String? {
        return keyValueStorage.getStringOrNull(PIN_DATA)
    }

    override fun setPinAttemptCounter(count: Int) {
        keyValueStorage.putString(PIN_ATTEMPT_COUNTER_DATA, count.toString())
    }

    override fun getPinAttemptCounter(): Int {
        // A stored value that is not an integer makes toInt throw.
        return keyValueStorage.getString(PIN_ATTEMPT_COUNTER_DATA, "0").toInt()
    }

    override fun increasePinAttemptCounter(): Boolean {
        // The counter is read, incremented and written back without locking. Two concurrent calls
        // can both read the same count.
        val trial = keyValueStorage.getString(PIN_ATTEMPT_COUNTER_DATA, "0").toInt() + 1
        keyValueStorage.putString(PIN_ATTEMPT_COUNTER_DATA, trial.toString())
        // Example: if the stored count is 2, trial becomes 3 and is saved, and 3 >= 3 returns
        // true. Further calls keep counting upward.
        return trial >= PIN_MAX_ATTEMPTS
    }

    override fun storeEmail(email: String, enableCipher: Boolean) {
        // A null result from encryption clears the stored value
        val stringToSave: String? = if (enableCipher) encryptionPerformer.encrypt(email) else email
        if (stringToSave == null) {
            keyValueStorage.remove(NAME_DATA)
        } else {
            keyValueStorage.putString(NAME_DATA, stringToSave)
        }
    }

    override fun loadEmail(enableCipher: Boolean): String? {
        val stringToLoad = keyValueStorage.getStringOrNull(NAME_DATA)
        // A missing key returns null in both modes, because decrypt is only called when a value is
        // present.
        return if (enableCipher) stringToLoad?.let { encryptionPerformer.decrypt(it) } else stringToLoad
    }

    override fun storePassword(password: String, enableCipher: Boolean) {
        // A null result from encryption clears the stored value
        val stringToSave: String? = if (enableCipher) encryptionPerformer.encrypt(password) else password
        if (stringToSave == null) {
            keyValueStorage.remove(PASS_DATA)
        } else {
            keyValueStorage.putString(PASS_DATA, stringToSave)
        }
    }

    override fun loadPassword(enableCipher: Boolean): String? {
        val stringToLoad = keyValueStorage.getStringOrNull(PASS_DATA)
        return if (enableCipher) stringToLoad?.let { encryptionPerformer.decrypt(it) } else stringToLoad
    }

    /**
     * Only the password is removed; the stored email stays.
     */
    override fun clearPassword() {
        keyValueStorage.remove(PASS_DATA)
    }

    companion object {
        private const val STORAGE_FILE = "lib_prefer"
        private const val PIN_DATA = "pin"
        private const val PIN_ATTEMPT_COUNTER_DATA = "pinInvalidTrials"
        private const val NAME_DATA = "clientName"
        private const val PASS_DATA = "clientPswd"
    }
}

const val PIN_MAX_ATTEMPTS = 3
