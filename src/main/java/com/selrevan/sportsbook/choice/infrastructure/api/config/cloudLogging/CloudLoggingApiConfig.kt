/*
 * Gives the API layer the cloudLogging base address from LinksProvider. Its headers come only from
 * platform info, UUID and app id, with no storage API keys.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.cloudLogging

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class CloudLoggingApiConfig(
  private val platformInfo: PlatformInfo,
  private val uuid: UUID,
  private val appIdStore: AppIdStore,
  private val linksProvider: LinksProvider
) : ApiConfig {

  /**
   * orEmpty maps a missing link to an empty string.
   */
  override suspend fun url(): String = linksProvider.provideLink({ it.cloudLogging }).orEmpty()

  /**
   * This is recomputed on each read, so it tracks current store values.
   */
  override val commonHeaders: Map<String, String> get() = buildMap {
    addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
  }
}
