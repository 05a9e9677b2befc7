/*
 * Exposes an application update download as a flow of progress values. The URL from the arguments
 * goes straight to the download operation, and that operation's flow is returned unchanged.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.app.domain.entity.DownloadProgress
import com.selrevan.app.domain.operation.DownloadApplicationUpdateOperation
import com.selrevan.core.domain.FlowUseCase

import kotlinx.coroutines.flow.Flow

class DownloadApplicationUpdateUseCase(
    private val downloadApplicationUpdateOperation: DownloadApplicationUpdateOperation
) : FlowUseCase<DownloadApplicationUpdateArgs, DownloadProgress>() {

    override fun build(args: DownloadApplicationUpdateArgs): Flow<DownloadProgress> {
        return downloadApplicationUpdateOperation(args.url)
    }

}
