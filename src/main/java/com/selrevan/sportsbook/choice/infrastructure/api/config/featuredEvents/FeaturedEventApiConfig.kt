/*
 * Gives the API layer the featuredEvents base address from LinksProvider and platform headers. It
 * also exposes the xPlatform value to callers.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.featuredEvents

import com.selrevan.core.domain.extensions.addPlatformCommonHeaders
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class FeaturedEventApiConfig(
  private val platformInfo: PlatformInfo,
  private val uuid: UUID,
  private val appIdStore: AppIdStore,
  private val linksProvider: LinksProvider
) : ApiConfig {

  /**
   * Read afresh from platformInfo on each access.
   */
  val platform
    get() = platformInfo.xPlatform

  /**
   * A null link becomes an empty string.
   */
  override suspend fun url(): String = linksProvider.provideLink({ it.featuredEvents }).orEmpty()

  /**
   * This is recomputed on every read.
   */
  override val commonHeaders: Map<String, String> get() = buildMap {
    addPlatformCommonHeaders(platformInfo, uuid, appIdStore)
  }
}
