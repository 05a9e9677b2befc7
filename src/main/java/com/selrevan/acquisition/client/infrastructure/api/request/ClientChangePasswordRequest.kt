/*
 * Models the change-password call as a NetworkRequest that returns no typed result (Unit). It
 * wraps the given ChangePasswordBody in a ChangePasswordEndpoint and uses AuthType.TOKEN.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.body.ChangePasswordBody
import com.selrevan.acquisition.client.infrastructure.api.endpoint.ChangePasswordEndpoint
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class ClientChangePasswordRequest(body: ChangePasswordBody) :
    NetworkRequest<Unit>(ChangePasswordEndpoint(body), AuthType.TOKEN)
