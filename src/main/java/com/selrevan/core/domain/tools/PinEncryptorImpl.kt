/*
 * Encodes a PIN as the decimal text of its hashCode, and compares by re-encoding the plain PIN and
 * testing string equality.
 */
package com.selrevan.core.domain.tools

class PinEncryptorImpl : PinEncryptor {

    override fun encodePin(plainPin: String) = plainPin.encode()

    override fun comparePins(plainPin: String, encodedPin: String) =
        plainPin.encode() == encodedPin

    private fun String.encode() = this.hashCode().toString()
}
