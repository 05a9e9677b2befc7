/*
 * Wraps the bottom navigation and coupon filter panel, handing tab selection to NavigationAdapter
 * and reading its selected item to work out filter codes and dates. On construction it shows both
 * panels and registers a window-insets listener on the root view. That listener shows or hides the
 * second panel and resizes any open coupon dialogs each time insets arrive. It then fires a
 * match-filter-change event. The live-events count is cached, so the adapter is updated only when
 * the value changes and the hybrid dashboard is allowed.
 */
package cz.teldedex.sts.holder

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selrevan.core.anticorruption.BottomNavigationItem
import com.selrevan.core.anticorruption.NavigationAdapter
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle

class BottomNavigationHolder(private val parentView: View) {
    private val couponFilterPanel: View = parentView.findViewById(R.id.new_coupon_filter_panel)

    /**
     * Nullable, and every use goes through ?., so layouts without this view still work.
     */
    private val couponFilterPanelWithoutSysNav: View? = parentView.findViewById(R.id.new_coupon_filter_panel_without_sys_navig)

    private val bottomNavigationView: BottomNavigationWrapper = parentView.findViewById(R.id.bottomNavigation)

    /**
     * Starts as null, so an initial update with null is skipped as a duplicate.
     */
    private var liveEventsCount: Int? = null

    init {
        couponFilterPanel.show()
        couponFilterPanelWithoutSysNav?.show()

        // The listener hands back the same insets object rather than consuming it.
        ViewCompat.setOnApplyWindowInsetsListener(
            App.screen.window.decorView.rootView,
            { _, insets ->
                val hasNavigationBar = insets.hasNavigationBar()
                // Visible only when the bottom system-bar inset is zero.
                couponFilterPanelWithoutSysNav?.toggle(hasNavigationBar)

                if (App.screen?.couponDialogNew != null)
                    App.screen?.couponDialogNew?.setNavigHeightDialog(hasNavigationBar)
                if (App.screen?.betgamesDialogNew != null)
                    App.screen?.betgamesDialogNew?.setNavigHeightDialog(hasNavigationBar)
                insets
            }
        )
        // Fired after the panels are shown and the listener is registered.
        App.eventCall(Const.Event.MATCH_FILTER_CHANGE)
    }

    // True when the system bars leave no bottom inset; below API 30 the inset is taken as 0.
    private fun WindowInsetsCompat.hasNavigationBar(): Boolean {
        val bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).bottom
        else 0
        return bottom == 0
    }

    fun select(item: BottomNavigationItem) {
        NavigationAdapter.select(item)
    }

    /**
     * With the hybrid dashboard on, this always selects Start. Otherwise Live or MyBets fall back
     * to All, and any other selection stays as it is.
     */
    fun selectHome() {
        if (App.data.appInfo.allowedHybridDashboard) {
            select(BottomNavigationItem.Start(true))
        } else {
            when (NavigationAdapter.selectedItem) {
                is BottomNavigationItem.Live -> select(BottomNavigationItem.All(true))
                is BottomNavigationItem.MyBets -> select(BottomNavigationItem.All(true))
                else -> {
                }
            }
        }
    }

    fun showPanel(shouldShow: Boolean) {
        // An open coupon hides the panel whatever shouldShow says.
        couponFilterPanel.toggle(!App.screen.couponIsOpen() && shouldShow)
    }

    fun updateLiveEventsCount(newCount: Int?) {
        if (!App.isHybridDashboardAllowed()) return
        // A repeated value is not forwarded to the adapter.
        if (liveEventsCount == newCount) return

        NavigationAdapter.updateLiveEventsCount(newCount)

        liveEventsCount = newCount
    }

    fun refreshCouponState() {
        App.screen?.couponDialogNew?.refreshView()
    }

    val selectedName: String
        get() = bottomNavigationView.getSelectedItemName(parentView.context)

    fun isLive(): Boolean {
        return NavigationAdapter.selectedItem is BottomNavigationItem.Live
    }

    fun getCurrentFilter(): Int {
        // For example, Tomorrow gives 304, and items not listed get 100, the same as All.
        return when (NavigationAdapter.selectedItem) {
            is BottomNavigationItem.Live -> 200
            is BottomNavigationItem.Today -> 101
            is BottomNavigationItem.Tomorrow -> 304
            is BottomNavigationItem.All -> 100
            else -> 100
        }
    }

    fun getSelectedFilterDate(): String? {
        // Live uses today's date like Today, and tabs not listed return null.
        return when (NavigationAdapter.selectedItem) {
            is BottomNavigationItem.Live -> DateTime.getTodayUNI()
            is BottomNavigationItem.Today -> DateTime.getTodayUNI()
            is BottomNavigationItem.Tomorrow -> DateTime.getTomorrowUNI()
            else -> null
        }
    }
}
