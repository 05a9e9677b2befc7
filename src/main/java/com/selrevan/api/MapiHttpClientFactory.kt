/*
 * Builds a Ktor HttpClient that has ContentNegotiation and a default host chosen from the
 * platform's data source type. It also builds JSON-RPC request bodies from a method name, its
 * arguments and the platform's appId, clientSession and name. Unlike the other client factories in
 * this package, this class and its constants are public.
 */
package com.selrevan.api

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseHttpFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import kotlinx.serialization.json.JsonElement
import org.koin.core.component.KoinComponent

class MapiHttpClientFactory(
    private val platform: BSPlatform
) : KoinComponent {

    fun getClient(): HttpClient =
        HttpClient {
            // ContentNegotiation is installed before the shared base setup runs, and no converter
            // is registered in this block.
            install(ContentNegotiation)
            BaseHttpFactory.setBaseProperties(this, platform)
            defaultRequest { host = getBaseUrl() }
        }


    /**
     * Wraps a call in a JSON-RPC 2.0 envelope: id is always 1, lang is always pl, and stationName is
     * the platform name plus "app", so "ios" gives "iosapp".
     */
    fun getBodyRpc(
        methodName: String,
        args: JsonElement
    ): JsonRpcRequest =
        JsonRpcRequest(
            id = VALUE_ID,
            appId = platform.appId,
            method = methodName,
            jsonrpc = VALUE_JSONRPC,
            lang = VALUE_LANG,
            params = args,
            session = platform.clientSession,
            stationName = "${platform.name}app"
        )

    /**
     * The when is exhaustive over BSDataSourceType with no else, so each new enum value needs its
     * own host here.
     */
    private fun getBaseUrl(): String {
        return when (platform.dataSourceType) {
            BSDataSourceType.PROD -> BASE_URL_PROD
            BSDataSourceType.UAT -> BASE_URL_UAT
            BSDataSourceType.MOCK -> BASE_URL_MOCK
        }
    }

    companion object {
        /**
         * Envelope constants that getBodyRpc copies unchanged into every request.
         */
        const val COMMUNICATOR_CLIENT = "communicator.client"
        const val VALUE_LANG = "pl"
        const val VALUE_JSONRPC = "2.0"
        const val VALUE_ID = 1

        /**
         * Host names only, with no scheme, because each is assigned as the host of the default
         * request URL.
         */
        const val BASE_URL_PROD = "rpc.host.example"
        const val BASE_URL_UAT = "rpc-test.host.example"
        const val BASE_URL_MOCK = ""

        /**
         * Method names that callers can pass as methodName to getBodyRpc.
         */
        const val CLIENT_LOGIN = "client.login"
        const val CLIENT_LOGOUT = "client.logout"
    }
}
