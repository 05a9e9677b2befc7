/*
 * Explains missing location permission in a dialog that the user can't dismiss with back or an
 * outside tap, and chooses one of two texts from the LocationPermission it is given. The cancel
 * text dismisses it. The settings button opens this app's system details screen through the owning
 * fragment, so that fragment receives the activity result. The Factory keeps the most recently
 * opened instance in a static field so that other code can close it later.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.databinding.NewDialogLocationPermissionBinding

/**
 * Uses App.screen as the dialog's context and for inflating, not the fragment's context.
 */
class LocationPermissionsDialog(private val mFragment : AppFragment, private val locationPermission: LocationPermission) : Dialog(App.screen), OnClickListener {
    private lateinit var binding: NewDialogLocationPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewDialogLocationPermissionBinding.inflate(LayoutInflater.from(App.screen))
        binding.textCancel.setOnClickListener(this)
        binding.buttonSettings.setOnClickListener(this)

        setContentView(binding.root)
        // Only the cancel text or Factory.close can dismiss the dialog.
        setCancelable(false)
        // A transparent window background lets the layout's own shape show, and the layout is
        // stretched to full width with its height wrapping the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Both enum values are covered, so exactly one content block is visible.
        when (locationPermission) {
            LocationPermission.GPS_ENABLED_IN_SETTINGS -> {
                binding.textTitle.setText(R.string.location_is_not_permitted_in_app_dialog_title)
                binding.textContentInApp.visibility = View.VISIBLE
                binding.layoutContentBothInAppAndSettings.visibility = View.GONE
            }
            LocationPermission.GPS_NOT_ENABLED -> {
                binding.textTitle.setText(R.string.location_is_not_permitted_both_app_and_settings_dialog_title)
                binding.textContentInApp.visibility = View.GONE
                binding.layoutContentBothInAppAndSettings.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when(v){
            binding.textCancel -> {
                CrashlyticsHelper.buttonClicked("LocationPermissionDialog_textCancel")
                dismiss()
            }
            // The dialog stays open while the settings screen is shown.
            binding.buttonSettings -> {
                CrashlyticsHelper.buttonClicked("LocationPermissionDialog_buttonSettings")
                val myIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", App.screen.packageName, null)
                myIntent.data = uri
                // The result comes back to mFragment's activity-result handling with request code
                // 99.
                mFragment.startActivityForResult(myIntent, 99)
            }
        }
    }

    companion object Factory {
        /**
         * Opening again replaces this reference without dismissing the previous dialog, and the
         * reference is kept after dismissal.
         */
        var dialog: LocationPermissionsDialog? = null

        fun open(pFragment: AppFragment, locationPermission: LocationPermission) {
            dialog = LocationPermissionsDialog(pFragment, locationPermission)
            dialog!!.show()
        }

        fun close() {
            if (null != dialog) {
                dialog!!.dismiss()
            }
        }
    }

}
