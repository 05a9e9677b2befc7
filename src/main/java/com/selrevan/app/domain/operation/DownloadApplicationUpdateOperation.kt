/*
 * Starts downloading an app update from a URL, emitting progress as a flow.
 */
package com.selrevan.app.domain.operation

import com.selrevan.app.domain.entity.DownloadProgress
import kotlinx.coroutines.flow.Flow

interface DownloadApplicationUpdateOperation {
    operator fun invoke(url: String): Flow<DownloadProgress>
}
