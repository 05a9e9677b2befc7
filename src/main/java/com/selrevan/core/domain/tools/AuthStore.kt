/*
 * Persists a PIN hash, an email and a password, with ciphering of the latter two chosen per call,
 * and keeps a PIN attempt counter that can be incremented, set or read.
 */
package com.selrevan.core.domain.tools

interface AuthStore {
    fun updatePin(hash: String)
    fun getPin(): String?
    fun clearPin()
    fun loadEmail(enableCipher: Boolean): String?
    fun storeEmail(email: String, enableCipher: Boolean)
    fun loadPassword(enableCipher: Boolean): String?
    fun storePassword(password: String, enableCipher: Boolean)
    fun clearPassword()
    fun increasePinAttemptCounter(): Boolean
    fun setPinAttemptCounter(count: Int)
    fun getPinAttemptCounter(): Int
}
