/*
 * Hosts the coupon-scan Compose screen and turns its component's events into two steps: leaving
 * the screen, then telling the host through Const.OnScanListener. The host context must implement
 * that interface. Otherwise the lateinit field is never set, and the first event throws when it
 * reads the field.
 */
package com.selrevan.acquisition.client.gui.scancoupon

import android.content.Context
import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.ui.scancoupon.ScanCouponComponent
import com.selrevan.acquisition.client.ui.scancoupon.ScanCouponEvent
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import cz.teldedex.sts.App
import cz.teldedex.sts.Const

class ScanCouponFragment : AnticorruptionComponentFragment<ScanCouponComponent>() {
    private lateinit var onScanListener: Const.OnScanListener

    @Composable
    override fun SetContent() {
        ScanCouponScreenUi(component)
    }

    /**
     * Both event kinds go back through App.screen before the listener is called. The listener then
     * hears either about the declined permission or about the scanned data.
     */
    override fun getComponent(componentContext: ComponentContext) = ScanCouponComponent(componentContext){ event ->
        when(event){
            is ScanCouponEvent.PermissionDeclined -> {
                App.screen.onBackPressed()
                onScanListener.onPermissionDeclined()
            }
            is ScanCouponEvent.QrCodeDetected -> {
                App.screen.onBackPressed()
                onScanListener.onScan(event.data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that do not implement the listener are ignored here, and the field stays unset.
        if(context is Const.OnScanListener){
            onScanListener = context
        }
    }
}
