/*
 * Closed, parcelable set of general destinations: six are argument-free data objects, while MyBets
 * and GeneralWebView each carry one value that is written into the parcel with them.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import com.selrevan.app.integration.domain.entity.MyBetsType
import com.selrevan.app.integration.domain.entity.WebViewType
import kotlinx.parcelize.Parcelize

sealed class GeneralNavigationDestination : Parcelable {
    @Parcelize
    data object Settings : GeneralNavigationDestination()

    @Parcelize
    data object PersonalData : GeneralNavigationDestination()

    @Parcelize
    data object StsCard : GeneralNavigationDestination()

    @Parcelize
    data object FinOperations : GeneralNavigationDestination()

    @Parcelize
    data object RGLimits : GeneralNavigationDestination()

    @Parcelize
    data object CouponScan : GeneralNavigationDestination()

    /**
     * initialType is the MyBets type to open first; as a data class, two MyBets are equal only
     * when this value matches.
     */
    @Parcelize
    data class MyBets(
        val initialType: MyBetsType,
    ) : GeneralNavigationDestination()

    @Parcelize
    data class GeneralWebView(
        val webViewType: WebViewType,
    ) : GeneralNavigationDestination()
}
