/*
 * Builds a new Ktor HttpClient on each getClient call, configured only by the shared base
 * properties for the given platform.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import io.ktor.client.HttpClient
import org.koin.core.component.KoinComponent

class RawHttpClientFactory(
    private val platform: BSPlatform,
) : KoinComponent {

    fun getClient(): HttpClient = HttpClient {
        BaseHttpFactory.setBaseProperties(this@HttpClient, platform)
    }

}
