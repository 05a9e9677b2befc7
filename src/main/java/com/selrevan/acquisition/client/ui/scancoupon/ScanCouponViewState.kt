package com.selrevan.acquisition.client.ui.scancoupon

import com.selrevan.core.ui.architecture.ViewState

/**
 * The scan screen keeps no state of its own: the camera preview is all it shows.
 */
data object ScanCouponViewState : ViewState
