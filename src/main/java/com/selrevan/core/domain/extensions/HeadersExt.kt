package com.selrevan.core.domain.extensions

import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import cz.teldedex.lib.api.StorageApi

private const val HEADER_KEY_PLATFORM = "X-Platform"
private const val HEADER_KEY_UUID = "X-Request-UUID"
private const val HEADER_KEY_APP_ID = "X-App-ID"
private const val HEADER_KEY_APP_BUILD = "X-App-Build"
private const val HEADER_KEY_APP_PLATFORM = "X-App-Platform"
private const val HEADER_KEY_APP_VERSION = "X-App-Version"
private const val HEADER_KEY_API_KEY = "X-API-Key"

/**
 * The headers every call to the app's own services carries (the same names the storage and login
 * clients send). The registration service takes the station name as the platform ("ANDROIDAPP"),
 * like the legacy registration form.
 */
fun MutableMap<String, String>.addPlatformCommonHeaders(
    platformInfo: PlatformInfo,
    uuid: UUID,
    appIdStore: AppIdStore,
    isRegistration: Boolean = false,
) {
    this[HEADER_KEY_PLATFORM] = if (isRegistration) platformInfo.xPlatform.uppercase() else platformInfo.platformName.lowercase()
    this[HEADER_KEY_UUID] = uuid.generateUUID()
    this[HEADER_KEY_APP_ID] = appIdStore.getAppId()
    this[HEADER_KEY_APP_BUILD] = platformInfo.buildVersion
    this[HEADER_KEY_APP_PLATFORM] = platformInfo.xPlatform
    this[HEADER_KEY_APP_VERSION] = platformInfo.buildVersionName
}

/**
 * The app holds one API key (the storage key the legacy storage client sends) for every data
 * server environment; the prematch and recommendation services take the same header.
 */
@Suppress("UNUSED_PARAMETER")
fun MutableMap<String, String>.addStorageApiKeys(dataServerEnvironmentStore: DataServerEnvironmentStore) {
    this[HEADER_KEY_API_KEY] = StorageApi.API_KEY
}

fun MutableMap<String, String>.addPrematchApiKeys(dataServerEnvironmentStore: DataServerEnvironmentStore) =
    addStorageApiKeys(dataServerEnvironmentStore)

fun MutableMap<String, String>.addRecommendationApiKeys(dataServerEnvironmentStore: DataServerEnvironmentStore) =
    addStorageApiKeys(dataServerEnvironmentStore)
