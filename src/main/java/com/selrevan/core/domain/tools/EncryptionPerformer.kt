/*
 * Declares a string-to-string pair in which encrypt and decrypt each take and return a String.
 */
package com.selrevan.core.domain.tools

interface EncryptionPerformer {
    fun encrypt(data: String): String
    fun decrypt(data: String): String
}
