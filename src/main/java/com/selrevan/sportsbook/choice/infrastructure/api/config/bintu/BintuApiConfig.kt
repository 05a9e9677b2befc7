/*
 * Gives the API layer the bintu base address from LinksProvider and sends no shared headers.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.bintu

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

internal class BintuApiConfig(
  private val linksProvider: LinksProvider,
) : ApiConfig {

  /**
   * A null link is returned as an empty string.
   */
  override suspend fun url(): String = linksProvider.provideLink({ it.bintu }).orEmpty()

  override val commonHeaders: Map<String, String> get() = emptyMap()
}
