package com.selrevan.app.domain.usecase

/**
 * The address of the update package to download.
 */
data class DownloadApplicationUpdateArgs(val url: String)
