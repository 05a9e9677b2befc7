/*
 * Registers the core Koin definitions: factory entries build a new object on each lookup, and
 * single entries build one instance that the container shares. The one Json instance feeds the
 * qualified converter that ConfigurationStore receives. The engine, client, API, network-speed and
 * socket objects are built from the same graph, so each is created when first resolved through the
 * get calls, not in the order written here.
 */
package com.selrevan.core.injection

import com.selrevan.core.deprecated.util.UATSuffixFormatter
import com.selrevan.core.domain.cache.ConfigurationCache
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.DateTimeUtils
import com.selrevan.core.domain.tools.DateTimeUtilsImpl
import com.selrevan.core.domain.tools.deeplink.DeepLinksFactory
import com.selrevan.core.domain.tools.deeplink.DeepLinksFactoryImpl
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.infrastructure.network.NetworkSpeedManager
import com.selrevan.core.infrastructure.network.NetworkSpeedManagerImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.core.infrastructure.network.apimanager.ApiManagerImpl
import com.selrevan.core.infrastructure.network.apimanager.AuthenticationProvider
import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.core.infrastructure.network.socket.WssSocket
import com.selrevan.core.infrastructure.network.socket.WssSocketImpl
import com.selrevan.core.infrastructure.network.socket.WssSocketManager
import com.selrevan.core.infrastructure.persistence.configuration.ConfigurationStore
import com.selrevan.core.infrastructure.persistence.configuration.jsonConverterQualifier
import com.selrevan.core.infrastructure.services.LinksProviderImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val coreModule = module {
    factoryOf(::HapticTool)
    factoryOf(::UATSuffixFormatter)

    // The qualifier makes ConfigurationStore take this converter rather than an unqualified one.
    // As a factory, each lookup wraps the shared Json in a new converter.
    factory(ConfigurationStore.jsonConverterQualifier) {
        KotlinxSerializationConverter(
            get<Json>()
        )
    }

    // ConfigurationProvider and ConfigurationCache both resolve to this one store instance.
    single { ConfigurationStore(get(), get(ConfigurationStore.jsonConverterQualifier)) }
        .binds(arrayOf(ConfigurationProvider::class, ConfigurationCache::class))

    singleOf(::LinksProviderImpl).bind(LinksProvider::class)

    // DateTimeUtilsImpl gets its Clock here, and it is always the system clock.
    factory<Clock> { Clock.System }
    factory<DateTimeUtils> { DateTimeUtilsImpl(get()) }

    // ignoreUnknownKeys makes decoding skip JSON fields that the target class doesn't declare,
    // instead of throwing.
    single { Json { ignoreUnknownKeys = true } }

    single<HttpClientEngine> { OkHttp.create() }

    // The factory object is called with the Koin scope and the definition parameters. A result of
    // another type fails the cast with ClassCastException on first resolution.
    single { SetupHttpClientFactory()(this, it) as HttpClient }

    single { DeepLinksFactoryImpl.default() }
        .bind(DeepLinksFactory::class)

    // Asking for ApiManager returns this same ApiManagerImpl singleton.
    single { ApiManagerImplFactory()(this, it) as ApiManagerImpl }.bind(ApiManager::class)
    single { NetworkSpeedManagerImplFactory()(this, it) as NetworkSpeedManagerImpl }.bind(NetworkSpeedManager::class)
    // Tokens are read lazily: the stores and the updater come from modules loaded later.
    single { AuthenticationProvider(inject(), inject(), inject(named("JwtTokenStore"))) }

    factoryOf(::SocketManager)
    factory { WssSocketManagerFactory()(this, it) as WssSocketManager }
    // Each lookup creates a new socket with its own dependency resolved from the graph.
    factory<WssSocket> { WssSocketImpl(get()) }
}
