/*
 * Encodes PINs for storage and checks a plain PIN against a stored encoding.
 */
package com.selrevan.core.domain.tools

interface PinEncryptor {
    fun encodePin(plainPin: String): String
    fun comparePins(plainPin: String, encodedPin: String): Boolean
}
