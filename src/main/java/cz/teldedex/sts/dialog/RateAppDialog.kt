/*
 * Shows the rating bottom sheet at most once per FOUR_MONTH window, and only when App.data.appInfo
 * allows it. The companion's open checks the window, stores the show time in App.setting and then
 * shows the sheet. Its content is a RateDialogWrapper whose close, like and dislike callbacks are
 * wired in onViewCreated. A like opens the store review screen if the HUAWEI_APPS_PACKAGE store is
 * installed; a dislike passes on to SideMenuFragment.openReview.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.App
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.gui.dialog.RateDialogWrapper
import cz.teldedex.sts.tool.HapticTool
import timber.log.Timber

class RateAppDialog : SecuredBottomSheetDialogFragment() {
    companion object {
        // 120 days in milliseconds
        private const val FOUR_MONTH = 10368000000
        const val HUAWEI_APPS_PACKAGE = "com.huawei.appmarket"
        const val HUAWEI_APPS_REVIEW_INTENT =
            "com.huawei.appmarket.intent.action.guidecomment"

        fun open(manager: FragmentManager) {
            if (isShowAllowed()) {
                // The time is saved before showing, so another open within the window is refused
                // even if this sheet is closed at once.
                App.setting.saveLong(
                    "lastRateDialogShowTime",
                    System.currentTimeMillis()
                )
                RateAppDialog().show(manager, RateAppDialog::class.qualifiedName)
            }
        }

        private fun isShowAllowed(): Boolean {
            if (!App.data.appInfo.allowedRatingBottomSheet) return false

            val lastActionTime =
                App.setting.loadLong("lastRateDialogShowTime", -1)
            // -1 means the sheet was never shown. Otherwise, for example, a show 100 days ago
            // gives 8,640,000,000 ms, which is below FOUR_MONTH, so the result is false.
            if (lastActionTime == -1L) return true
            return (System.currentTimeMillis() - lastActionTime) > FOUR_MONTH
        }
    }

    lateinit var rateDialogPage: RateDialogWrapper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container exists only once the dialog is shown, so its background is
        // cleared here, leaving only the wrapper's own drawing visible.
        dialog.setOnShowListener {
            val bottomSheet =
                this.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The wrapper is built from the fragment's context and returned as the root view;
        // onViewCreated relies on this property having been set here.
        context?.let {
            rateDialogPage = RateDialogWrapper(it)
        }
        return rateDialogPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HapticTool.betAccepted()
        rateDialogPage.apply {
            onCloseClick = { this@RateAppDialog.dismiss() }
            onLikeClick = { likeAction() }
            onDisLikeClick = { disLikeAction() }
        }
    }

    private fun disLikeAction() {
        App.getTracking().logEvent("button_dislike_click")
        dismiss()
        SideMenuFragment.openReview()
    }

    private fun likeAction() {
        App.getTracking().logEvent("button_like_click")
        // With no intentName, checkIntent only tests that the store package is installed. The
        // sheet is dismissed whether or not the review screen opened.
        if (checkIntent(HUAWEI_APPS_PACKAGE))
            openHuaweiReview()
        dismiss()
    }

    /**
     * Returns true when packageName is installed and, if intentName is given, its meta-data holds
     * a positive int under that key. A missing package is logged and gives false.
     */
    private fun checkIntent(packageName: String, intentName: String = ""): Boolean {
        var exists = false
        try {
            val packageInfo = App.screen.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            if (intentName.isNotEmpty()) {
                if (packageInfo.metaData.getInt(intentName, 0) > 0) exists = true
            } else exists = true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }
        return exists
    }

    private fun openHuaweiReview() {
        Intent(HUAWEI_APPS_REVIEW_INTENT).apply {
            setPackage(HUAWEI_APPS_PACKAGE)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            )
            startActivity(this)
        }

    }

}
