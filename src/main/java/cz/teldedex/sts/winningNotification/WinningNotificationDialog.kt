/*
 * Shows a non-cancelable full-screen dialog that draws a winning notification page from its
 * arguments, with a close action and a redirect action. Callers use Factory.open, which waits
 * while an AuthFragment is the last fragment and otherwise opens at once. openSecured dismisses
 * any dialog still tracked and adds a new one. The companion keeps the current instance in a
 * shared field, which onCreate also sets. close dismisses that instance, saves a setting flag,
 * asks the survey tool to check a survey and clears the field.
 */
package cz.teldedex.sts.winningNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selrevan.acquisition.client.gui.pin.AuthFragment
import com.selrevan.tool.survey.SurveyTool
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.ComposeWrapperBinding
import cz.teldedex.sts.fragment.MyAccountFragment
import cz.teldedex.sts.gui.winningNotification.WinningNotificationData
import cz.teldedex.sts.gui.winningNotification.WinningNotificationPage
import timber.log.Timber

class WinningNotificationDialog : DialogFragment() {

    private var binding: ComposeWrapperBinding? = null

    /**
     * Read again from the arguments on each access. It is null when there are no arguments or no
     * parcelable under KEY_DATA. openSecured stores the data under the literal "data", which
     * matches KEY_DATA.
     */
    private val data get() = arguments?.let { BundleCompat.getParcelable(it, KEY_DATA, WinningNotificationData::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
        // Registers this instance so that close() dismisses whichever instance was created last,
        // including one re-created by the fragment manager.
        Factory.dialog = this
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Sets the dialog window to full width and height each time the dialog starts.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with a LayoutInflater from App.screen rather than the given inflater, and not
        // attached to container.
        binding = ComposeWrapperBinding.inflate(LayoutInflater.from(App.screen))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = this.data
        // The page cannot be built without data, so the dialog removes itself. The state-loss
        // variant avoids an exception if state is already saved.
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }

        binding?.composeWrapper
            ?.setContent {
                // Both actions end in the companion close(), so the setting flag and the survey
                // check run whichever button is used. The redirect opens MyAccountFragment first.
                WinningNotificationPage(data,
                    closeAction = {
                        close()
                    },
                    redirectAction = {
                        //navigate to my account
                        App.screen.contentOpen(MyAccountFragment::class.java, null)
                        close()
                    }
                )
            }
    }


    companion object Factory {
        private const val TAG = "winning.notification.dialog"
        private const val KEY_DATA = "data"

        /**
         * Shared across opens and cleared only by close(). openSecured replaces it while it is set.
         */
        private var dialog: WinningNotificationDialog? = null

        fun open(data: WinningNotificationData, fragmentManager: FragmentManager) {
            // Opening is deferred while the last fragment is an AuthFragment. It is re-checked
            // only on back stack changes, and the listener removes itself before opening, so it
            // opens once.
            if (fragmentManager.fragments.lastOrNull() is AuthFragment) {
                Timber.d("[LOGIN] Fragment AuthFragment is on top ")
                fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        Timber.d("[LOGIN] onBackStackChanged")

                        if (fragmentManager.fragments.lastOrNull() !is AuthFragment) {
                            Timber.d("[LOGIN] Fragment AuthFragment is not on top : run now")
                            fragmentManager.removeOnBackStackChangedListener(this)
                            openSecured(data, fragmentManager)
                        }
                    }
                })
            } else {
                Timber.d("[LOGIN] Fragment AuthFragment is not on top : run immediately")
                openSecured(data, fragmentManager)
            }
        }

        private fun openSecured(data: WinningNotificationData, fragmentManager: FragmentManager) {
            // A replaced dialog is dismissed directly, not through close(), so the setting and the
            // survey check are skipped for it.
            dialog?.dismissAllowingStateLoss()
            dialog = WinningNotificationDialog().apply {
                arguments = bundleOf("data" to data)
            }

            fragmentManager.beginTransaction().apply {
                // commitAllowingStateLoss lets this run even after state has been saved, such as
                // from the deferred back stack listener.
                add(dialog!!, "winning.notification.dialog")
            }.commitAllowingStateLoss()
        }

        fun close() {
            // The setting and the survey are handled only when a dialog is tracked. The field is
            // cleared in every case.
            dialog?.let {
                it.dismissAllowingStateLoss()
                App.setting.saveBoolean("notify_winnings_settings_message_first_show", false)
                App.getSurveyTool().checkAndShowSurvey(SurveyTool.SurveyType.NOTIFICATION_WINNINGS)
            }
            dialog = null
        }
    }
}
