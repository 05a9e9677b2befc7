/*
 * Resolves a playable video URL for a category through one or two network calls and wraps the
 * outcome in a Result. The first request, sent with stsConfig, returns either a direct stream or a
 * list of tagged Bintu streams. A direct stream becomes the video as is. For Bintu, one stream is
 * chosen by quality tag and a second request, sent with bintuConfig, returns the playout data that
 * is joined with that stream's security fields to form the URL. Cancellation is rethrown and every
 * other exception becomes a failure.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.core.domain.network.videoQualityFromNetworkSpeedInKbps
import com.selrevan.core.infrastructure.network.NetworkSpeedManager
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig
import com.selrevan.sportsbook.choice.domain.entity.BetGamesVideo
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesVideoOperation
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetBetGamesUrlRequest
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetBintuLinksRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesVideoUrlResponseWrapper
import kotlin.coroutines.cancellation.CancellationException

/**
 * The two ApiConfig values pick which backend each request goes to, and speedManager is read only
 * when the caller gives no quality.
 */
class GetBetGamesVideoOperationImpl(
    private val apiManager: ApiManager,
    private val stsConfig: ApiConfig,
    private val bintuConfig: ApiConfig,
    private val speedManager: NetworkSpeedManager,
) : GetBetGamesVideoOperation {

    /**
     * A null predefinedQuality makes the quality come from the measured network speed. A non-null
     * value is used unchanged, with no speed check.
     */
    override suspend fun getUrl(category: String, predefinedQuality: VideoQuality?): Result<BetGamesVideo> {
        return try {
            val sourceUrlResponse = apiManager.executeRequest(GetBetGamesUrlRequest(category), stsConfig)

            val video = when(sourceUrlResponse) {
                is BetGamesVideoUrlResponseWrapper.BetGamesVideoUrlResponse -> BetGamesVideo(sourceUrlResponse.stream.name)
                is BetGamesVideoUrlResponseWrapper.BetGamesBintuVideosResponse -> {

                    // Prefer the primary stream of the expected quality, then its backup,
                    // then any primary stream and finally any backup stream
                    val expectedQuality = predefinedQuality ?: videoQualityFromNetworkSpeedInKbps(speedManager.getNetworkSpeedInKbps().toDouble())
                    // Tags are matched with contains, so any tag holding the searched text counts.
                    // If the list is empty, or no tag holds PRIMARY or BACKUP, the final first
                    // throws NoSuchElementException, which is caught below and returned as a
                    // failure.
                    val streamSource = sourceUrlResponse.stream.firstOrNull { source ->
                        source.security.tag.contains("PRIMARY_${expectedQuality.toNumericString()}")
                    } ?: sourceUrlResponse.stream.firstOrNull { source ->
                        source.security.tag.contains("BACKUP_${expectedQuality.toNumericString()}")
                    } ?: sourceUrlResponse.stream.firstOrNull { source ->
                        source.security.tag.contains("PRIMARY")
                    } ?: sourceUrlResponse.stream.first { source ->
                        source.security.tag.contains("BACKUP")
                    }

                    // A response of any other type fails with ClassCastException, which is also
                    // returned as a failure.
                    val bintuResponse = apiManager.executeRequest(
                        GetBintuLinksRequest(id = streamSource.id),
                        bintuConfig
                    )

                    // Only the first h5live entry is used. An empty list throws, and that
                    // exception also becomes a failure.
                    val h5live = bintuResponse.playout.h5live.first()
                    // The URL is the HLS server address with a query built from the RTMP url and
                    // stream name and the chosen stream's security fields, each inserted as the
                    // text it holds.
                    val bintuUrl = "${h5live.server.hls}?url=${h5live.rtmp.url}" +
                            "&stream=${h5live.rtmp.streamname}" +
                            "&expires=${streamSource.security.expires}" +
                            "&tag=${streamSource.security.tag}" +
                            "&token=${streamSource.security.token}" +
                            "&options=${streamSource.security.options}"

                    // The expected quality is recorded even when a fallback stage picked a stream
                    // tagged with a different quality.
                    BetGamesVideo(bintuUrl, expectedQuality)
                }
            }

            Result.success(video)

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as an ordinary failure.
            throw e
        } catch (e: Exception) {
            // Network errors and the missing-element cases above all end here as Result.failure.
            Result.failure(e)
        }
    }
}
