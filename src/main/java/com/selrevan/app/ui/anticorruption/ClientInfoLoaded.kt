/*
 * Event wrapping a ClientInfo, whose data class equality follows that single property.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

data class ClientInfoLoaded(
  val clientInfo: ClientInfo
) : AnticoruptionApplicationEvent()
