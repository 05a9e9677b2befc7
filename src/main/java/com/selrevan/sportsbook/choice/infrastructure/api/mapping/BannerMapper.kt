/*
 * Copies a REST banner response's id, images, url and deep link unchanged into a domain Banner.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BannerResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Banner

internal fun BannerResponse.toDomain() = Banner(
    id = id,
    backgroundFile = backgroundFile,
    fallbackImage = fallbackImage,
    url = url,
    deepLink = deepLink,
)
