package com.selrevan.core.platform

import com.selrevan.core.domain.tools.EncryptionPerformer
import cz.teldedex.lib.tool.Encryption

/**
 * Uses the app's own self-key cipher (Base64 text); a value that cannot be processed gives "".
 */
class EncryptionPerformerImpl : EncryptionPerformer {
    private val encryption = Encryption()

    override fun encrypt(data: String): String = encryption.encrypt("", data).orEmpty()

    override fun decrypt(data: String): String = encryption.decrypt("", data).orEmpty()
}
