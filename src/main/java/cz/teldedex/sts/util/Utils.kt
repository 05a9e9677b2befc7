package cz.teldedex.sts.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import cz.teldedex.lib.Func

class Utils {
    companion object {
        /**
         * Nastavi okno jako FLAG_SECURE - zakazani screenshotu
         * pokud se ale provadi testovani, pak se nenastavuje
         */
        fun setWindowFlagSecure(activity: Activity?, set: Boolean) {
            //pokud se nejedna o instrumentalni test
            if (!Func.isTestModePermission()) {
                // A null activity leaves the window flags unchanged.
                if (activity != null) {
                    if (set) {
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            }
        }

        /**
         * Whether the software keyboard is visible (always false below Android M)
         */
        val View.keyboardIsVisible
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) WindowInsetsCompat.toWindowInsetsCompat(
                rootWindowInsets
            ).isVisible(WindowInsetsCompat.Type.ime()) else false

        /**
         * Update padding by keyboard state
         */
        /** The same for callers that pass the activity as an argument (own JVM name: the extension has this one). */
        @JvmName("setDecorFitsSystemWindowOnTopAndBottomOf")
        fun setDecorFitsSystemWindowOnTopAndBottom(activity: FragmentActivity, enabled: Boolean) =
            activity.setDecorFitsSystemWindowOnTopAndBottom(enabled)

        fun FragmentActivity.setDecorFitsSystemWindowOnTopAndBottom(enabled: Boolean) {
            // With decor fitting turned off, content draws under the system bars, so the padding
            // below keeps it clear of them.
            WindowCompat.setDecorFitsSystemWindows(window, enabled)
            val view = findViewById<View>(android.R.id.content)

            if (enabled) {
                // Removing the listener and zeroing the padding stops an earlier inset padding
                // from staying once the decor fits again.
                ViewCompat.setOnApplyWindowInsetsListener(view, null)
                view.updatePadding(top = 0, bottom = 0)
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                    val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    v.updatePadding(
                        top = top, bottom =
                        if (!view.keyboardIsVisible) insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                        else bottom
                    )
                    // Insets are returned unconsumed, so child views still receive them.
                    insets
                }
            }
        }
    }
}
