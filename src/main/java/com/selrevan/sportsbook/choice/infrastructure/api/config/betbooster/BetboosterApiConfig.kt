/*
 * Supplies the betBooster service's base address and shared request headers to the API layer.
 * url() picks the betBooster link from LinksProvider, and commonHeaders combines platform headers
 * with storage API keys.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.betbooster

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.extensions.addStorageApiKeys
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class BetboosterApiConfig(
  private val platformInfo: PlatformInfo,
  private val uuid: UUID,
  private val appIdStore: AppIdStore,
  private val dataServerEnvironmentStore: DataServerEnvironmentStore,
  private val linksProvider: LinksProvider
) : ApiConfig {

  /**
   * The link may be null; orEmpty returns an empty string instead.
   */
  override suspend fun url(): String = linksProvider.provideLink({ it.betBooster }).orEmpty()

  /**
   * A getter, so the map is rebuilt on every read and reflects the stores' current values.
   */
  override val commonHeaders: Map<String, String> get() = buildMap {
    addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
    addStorageApiKeys(dataServerEnvironmentStore)
  }
}
