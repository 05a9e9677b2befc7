/*
 * Fetches the list of top prematch market ids as a cold flow of responses. getListTopMarkets picks
 * a base URL from the platform's data source type and emits a progress response. It then sends a
 * JSON GET carrying a request UUID header and decodes the body into a list of longs, which it
 * emits as success. Failures passed to the error handler become error responses, and any exception
 * escaping the flow builder is replaced by one generic error.
 */
package com.selrevan.api

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PremApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger
) : BaseApiImpl(httpClient, platform, logger), PremApi {

    companion object {
        const val URL_UAT = "https://uat-api.sportsbook.example"
        const val URL_PROD = "https://api.sportsbook.example"
        const val URL_TOP_LIST_MARKETS = "/mobile/v1/offer/prematch/markets/top"
    }

    /**
     * The flow is cold, so nothing is requested until it is collected, and each collection repeats
     * the whole request.
     */
    override fun getListTopMarkets(): Flow<Response<List<Long>>> =
        flow {
            httpClient.requestAndCatch(
                block = { client ->
                    val topMarketsUrl = if (platform.dataSourceType == BSDataSourceType.UAT) {
                        URL_UAT
                    } else {
                        URL_PROD
                    }

                    emit(Response.progress(platform.getUUID()))
                    val response = HttpStatement(
                        HttpRequestBuilder().apply {
                            // Host and path are joined by plain concatenation, so the path
                            // constant must keep its leading slash.
                            url(topMarketsUrl + URL_TOP_LIST_MARKETS)
                            contentType(ContentType.Application.Json)
                            headers {
                                append("X-Request-UUID", platform.getUUID())
                            }
                            method = HttpMethod.Get
                        },
                        client
                    ).execute()

                    val list: List<Long> = response.body()
                    emit(Response.success(list))
                },
                errorHandler = {
                    emit(Response.error(it))
                }
            )
        }.catch {
            // Flow.catch only sees exceptions from the builder above and emits this fixed message
            // whatever the real cause was.
            emit(Response.error(RuntimeException("Error with parsing listTopMarkets")))
        }
}
