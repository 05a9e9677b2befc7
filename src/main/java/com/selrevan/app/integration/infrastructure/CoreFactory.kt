/*
 * Declares one factory method for each core service the integration layer needs, such as logging,
 * sockets, encryption, key-value storage, analytics, biometrics, haptics and remote config.
 * Callers obtain these services only through an implementation of this interface.
 */
package com.selrevan.app.integration.infrastructure

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.ExceptionLogger
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.services.firebase.RemoteConfig
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.domain.tools.EncryptionPerformer
import com.selrevan.core.domain.tools.PinEncryptor
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.domain.tools.haptic.HapticPerformer
import com.selrevan.core.infrastructure.network.socket.Socket
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

interface CoreFactory {
    fun createLogger(): ExceptionLogger
    /**
     * Needs a KeyValueStorage.Factory as input, and createKeyValueStorageFactory can supply one,
     * so that factory has to exist before the token store is requested.
     */
    fun kmpSessionStore(
        keyValueStorageFactory: KeyValueStorage.Factory
    ): TokenStore
    fun createSocket(): Socket
    fun createEncryptionPerformer(): EncryptionPerformer
    fun createPlatformInfo(): PlatformInfo
    fun createUuid(): UUID
    fun createKeyValueStorageFactory(): KeyValueStorage.Factory
    fun createAnalytics(): Analytics
    fun pinEncryptor(): PinEncryptor
    fun biometricAuthenticator(): BiometricAuthenticator
    fun hapticPerformer(): HapticPerformer
    fun createRemoteConfig(): RemoteConfig

    /**
     * The return type is nullable, unlike kmpSessionStore, because an implementation may have no
     * such store, and callers must handle null.
     */
    fun oldTokenStore(): TokenStore?
}
