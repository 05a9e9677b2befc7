/*
 * Builds the Android implementations of the core services that shared code requests through
 * CoreFactory. Every method returns a new instance on each call and none caches, so a caller
 * needing one shared service must keep it; services that need Android access receive the
 * constructor's context.
 */
package com.selrevan.core.platform

import android.content.Context
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.app.integration.infrastructure.CoreFactory
import com.selrevan.core.anticorruption.OldTokenStore
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.AnalyticsImpl
import com.selrevan.core.domain.firebase.ExceptionLogger
import com.selrevan.core.domain.firebase.ExceptionLoggerImpl
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.services.firebase.RemoteConfig
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.domain.tools.EncryptionPerformer
import com.selrevan.core.domain.tools.PinEncryptor
import com.selrevan.core.domain.tools.PinEncryptorImpl
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.domain.tools.haptic.HapticPerformer
import com.selrevan.core.infrastructure.network.socket.Socket
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.core.network.socket.SocketImpl
import com.google.firebase.analytics.FirebaseAnalytics

class CoreFactoryImpl(
    private val context: Context,
) : CoreFactory {
    override fun createLogger(): ExceptionLogger = ExceptionLoggerImpl()

    /**
     * Each call wraps the process-wide FirebaseAnalytics instance in a new AnalyticsImpl.
     */
    override fun createAnalytics(): Analytics = AnalyticsImpl(FirebaseAnalytics.getInstance(context))

    override fun createPlatformInfo(): PlatformInfo = PlatformInfoImpl()

    override fun createUuid(): UUID = UUIDImpl()

    override fun createEncryptionPerformer(): EncryptionPerformer = EncryptionPerformerImpl()

    /**
     * The socket is returned unconnected; createConnection must run on it before any other call.
     */
    override fun createSocket(): Socket = SocketImpl()

    override fun createRemoteConfig(): RemoteConfig = RemoteConfigImpl()

    override fun createKeyValueStorageFactory(): KeyValueStorage.Factory = SharedPreferencesKeyValueStorage.Factory(context)

    override fun oldTokenStore(): TokenStore = OldTokenStore()

    /**
     * Stores its session through whatever storage factory the caller passes, such as one from
     * createKeyValueStorageFactory.
     */
    override fun kmpSessionStore(
        factory: KeyValueStorage.Factory,
    ): TokenStore = KmpSessionStore(factory)

    /**
     * Returned as the interface, which lacks bind, so the host must reach
     * BiometricAuthenticatorImpl to bind before authenticate works.
     */
    override fun biometricAuthenticator(): BiometricAuthenticator = BiometricAuthenticatorImpl(context)

    override fun pinEncryptor(): PinEncryptor = PinEncryptorImpl()

    override fun hapticPerformer(): HapticPerformer = HapticPerformerImpl(context)
}
