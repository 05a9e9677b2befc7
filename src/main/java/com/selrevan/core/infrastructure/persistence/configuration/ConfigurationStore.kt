/*
 * Holds the current Configuration in memory and mirrors it to a file through AppFilesPersistence.
 * rehydrate sets the in-memory value, which the configuration flow then emits, and also writes it
 * to disk. getCurrent prefers the in-memory value and falls back to decoding the file, failing if
 * neither exists. Writes use the default Json encoder, while reads go through the injected
 * converter.
 */
package com.selrevan.core.infrastructure.persistence.configuration

import com.selrevan.core.domain.cache.ConfigurationCache
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.shared.core.persistence.AppFilesPersistence
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.json.Json
import kotlin.text.Charsets

class ConfigurationStore(
    private val appFilesPersistence: AppFilesPersistence,
    private val json: KotlinxSerializationConverter
) : ConfigurationProvider, ConfigurationCache {

    companion object {
        private const val CONFIGURATION_FILE_NAME = "Configuration"
    }

    /**
     * Set only by rehydrate, so it stays null (and configuration emits nothing) until then.
     */
    private val currentConfiguration = MutableStateFlow<Configuration?>(null)

    override val configuration: Flow<Configuration> = currentConfiguration.filterNotNull()

    override fun rehydrate(newConfig: Configuration) {
        currentConfiguration.value = newConfig
        storeConfigurationData(Json.encodeToString(Configuration.serializer(), newConfig))
    }

    override suspend fun getCurrent(): Configuration {
        // The value read from disk is not put back into currentConfiguration. Until rehydrate
        // runs, each call reads and decodes the file again and the configuration flow stays empty.
        return currentConfiguration.value ?: getConfigurationData().run {
            toConfiguration() ?: error("Config has not been synced")
        }
    }

    private suspend fun getConfigurationData(): String? {
        return appFilesPersistence.getFileByName(CONFIGURATION_FILE_NAME)?.dataText
    }

    // Returns null when there is no stored data or it cannot be parsed
    private suspend fun String?.toConfiguration(): Configuration? {
        return this?.let {
            runCatching {
                val typeInfo = typeInfo<Configuration>()
                json.deserialize(
                    Charsets.UTF_8,
                    typeInfo,
                    ByteReadChannel(it)
                ) as Configuration
            }.getOrNull()
        }
    }

    private fun storeConfigurationData(dataText: String) {
        appFilesPersistence.storeFile(CONFIGURATION_FILE_NAME, dataText)
    }

    /**
     * Only the file is deleted; the in-memory value and flow are untouched, so getCurrent still
     * succeeds after an earlier rehydrate.
     */
    override suspend fun clearDiskCache() {
        appFilesPersistence.deleteFile(CONFIGURATION_FILE_NAME)
    }
}
