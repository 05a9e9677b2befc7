package com.selrevan.acquisition.client.integration.ui.stscard

/**
 * The capitalised name would trip the FunctionName inspection, so it is suppressed.
 */
@Suppress("FunctionName")
fun StsCardScreenPreviewDefault() = StsCardScreenPreview(StsCardViewState.INITIAL)
