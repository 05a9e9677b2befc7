/*
 * Models the registration-allowed check, sent with AuthType.NONE and no body, and types its result
 * as a plain String.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.endpoint.IsRegistrationAllowedEndpoint
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class IsRegistrationAllowedRequest : NetworkRequest<String>(IsRegistrationAllowedEndpoint(), AuthType.NONE)
