/*
 * Describes a GET on the registration geolocation path with no body, whose reply is decoded as a
 * plain String by the built-in String serializer.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import kotlinx.serialization.builtins.serializer

class IsRegistrationAllowedEndpoint : Endpoint<String>(
    path = "web/v1/registration/geolocation",
    responseSerializer = String.serializer(),
    method = RequestHttpMethod.Get,
)
