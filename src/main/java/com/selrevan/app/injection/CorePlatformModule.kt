/*
 * Registers platform services in a Koin module, each built by the passed CoreFactory, so shared
 * code can resolve them by interface.
 */
package com.selrevan.app.injection

import com.selrevan.app.integration.infrastructure.CoreFactory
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
import com.selrevan.core.domain.usecase.LogFirebaseDeeplinkUseCase
import com.selrevan.core.infrastructure.network.socket.Socket
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The lambdas capture coreFactory and run only when Koin first resolves each type, so factory
 * calls happen lazily rather than when the module is built.
 */
fun corePlatformModule(coreFactory: CoreFactory) = module {
    single<ExceptionLogger> { coreFactory.createLogger() }
    single<Analytics> { coreFactory.createAnalytics() }
    single<PlatformInfo> { coreFactory.createPlatformInfo() }
    single<UUID> { coreFactory.createUuid() }
    single<EncryptionPerformer> { coreFactory.createEncryptionPerformer() }
    // Declared as factory, so every resolution calls createSocket again and yields a separate
    // Socket instead of one shared instance.
    factory<Socket> { coreFactory.createSocket() }
    single<RemoteConfig> { coreFactory.createRemoteConfig() }
    single<KeyValueStorage.Factory> { coreFactory.createKeyValueStorageFactory() }
    // Bound under the "OldTokenStore" qualifier with a nullable type, so consumers must request it
    // with the same named qualifier.
    single<TokenStore?>(named("OldTokenStore")) { coreFactory.oldTokenStore() }
    single<BiometricAuthenticator> { coreFactory.biometricAuthenticator() }
    single<PinEncryptor> { coreFactory.pinEncryptor() }
    single<HapticPerformer> { coreFactory.hapticPerformer() }

    // A new use case is built per request, with both constructor arguments resolved by type from
    // loaded modules.
    factory<LogFirebaseDeeplinkUseCase> { LogFirebaseDeeplinkUseCase(get(), get()) }
}
