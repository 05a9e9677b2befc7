/*
 * Downloads an application update into "update.apk" in the app's external files directory and
 * reports progress as a Flow. Any previous file is deleted first, so appended chunks never mix
 * with an older download. Each streamed chunk is written to disk before its progress value is
 * emitted.
 */
package com.selrevan.app.infrastructure.operation

import android.content.Context
import com.selrevan.app.domain.entity.DownloadProgress
import com.selrevan.app.domain.operation.DownloadApplicationUpdateOperation
import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import com.selrevan.app.infrastructure.api.request.DownloadApplicationUpdateRequest
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadApplicationUpdateOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: AppInfoApiConfig,
    private val applicationContext: Context
) : DownloadApplicationUpdateOperation {


    /**
     * The flow is cold, so nothing is deleted or requested until a collector subscribes.
     */
    override fun invoke(url: String): Flow<DownloadProgress> = flow {
        val appFileName = "update.apk"
        val destinationFile = File(applicationContext.getExternalFilesDir(null), appFileName)
        // Clear existing file, if any
        destinationFile.delete()

        val request = DownloadApplicationUpdateRequest(url)
        val response = apiManager.executeStreamingRequest(request, apiConfig)
        response.collect {
            // Appending before emitting means each progress value the collector sees is already
            // written to disk.
            destinationFile.appendBytes(it.chunk)
            emit(DownloadProgress(it.progress))
        }
    }
}
