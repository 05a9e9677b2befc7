/*
 * Shows a full-screen, non-cancelable Compose dialog that warns a temporary account how many days
 * it has left. Callers use the companion: tryOpen waits until neither SetPinFragment nor
 * AuthFragment is on top, then tryOpenSecured checks the TEMPORARY status and the once-a-day
 * limit, stores the show time and adds one shared instance under TAG. When the view is created, a
 * TemporaryAccountHelper supplies the day count, and getDialogData builds either urgent or listed
 * content from it. The page's close action goes through close(), which dismisses the dialog and
 * clears the shared instance.
 */
package cz.teldedex.sts.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrevan.acquisition.client.gui.pin.AuthFragment
import com.selrevan.acquisition.client.gui.pin.SetPinFragment
import com.selrevan.design.theme.orange300
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.ComposeWrapperBinding
import cz.teldedex.sts.extension.isCurrentFragment
import cz.teldedex.sts.gui.suspendAccount.SuspendAccountPage
import cz.teldedex.sts.tool.TemporaryAccountHelper
import java.time.Clock
import java.time.Duration
import java.time.Instant
import timber.log.Timber

class SuspendAccountDialog : DialogFragment() {

    private var binding: ComposeWrapperBinding? = null

    /**
     * A null day count becomes 0, so it falls into the urgent branch. For example, 2 days left (≤
     * DAYS_LIMIT) gives SimpleContentData with a bold days phrase. 10 days left gives
     * ListedContentData with four points and an image.
     */
    private fun getDialogData(accountHelper: TemporaryAccountHelper): SuspendAccountDialogData {
        val daysLeft = accountHelper.getDaysRemaining() ?: 0
        return if (daysLeft <= DAYS_LIMIT) {
            accountHelper.run {
                // The title joins three parts with spaces: the days_left plural picked by count
                // without format arguments, the formatted days plural, and the error title string.
                val resource = "${
                    resources.getQuantityString(
                        R.plurals.days_left,
                        daysLeft
                    )
                } ${
                    resources.getQuantityString(
                        R.plurals.days,
                        daysLeft,
                        daysLeft
                    )
                } ${getString(R.string.temp_account_dialog_title_error)}"

                // The formatted day count is wrapped in temp_account_dialog_error_days. That whole
                // phrase is then inserted into temp_account_dialog_error, and its first occurrence
                // is bolded.
                val content = resources.getQuantityString(R.plurals.days, daysLeft, daysLeft).let {
                    getString(R.string.temp_account_dialog_error_days, it)
                }.let { highlightText ->

                    AnnotatedString.Builder().apply {
                        val highlightedContent = getString(R.string.temp_account_dialog_error, highlightText)
                        append(highlightedContent)
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start = highlightedContent.indexOf(highlightText),
                            end = highlightedContent.indexOf(highlightText) + highlightText.length
                        )
                    }.toAnnotatedString()
                }

                SuspendAccountDialogData.SimpleContentData(
                    title = resource,
                    content = content,
                    buttonText = getString(R.string.temp_account_notification_action),
                    secondaryButtonText = getString(R.string.coupon_close)
                )
            }
        } else accountHelper.run {

            // This is uppercased with the same locale as the subtitle below, so highlightPart's
            // case-sensitive indexOf can find it in the uppercased text.
            val daysLeftStr =
                resources.getQuantityString(R.plurals.days, daysLeft, daysLeft).toUpperCase(Locale.current)
            SuspendAccountDialogData.ListedContentData(
                title = getString(R.string.temp_account_dialog_warning_title),
                subtitle = getString(R.string.temp_account_dialog_warning, daysLeftStr)
                    .let { getString ->
                        highlightPart(getString.toUpperCase(Locale.current), orange300, daysLeftStr)
                    },
                mainTitle = getString(R.string.temp_account_dialog_warning_main_title).let {
                    // Only the separate highlight string is colored inside the main title, at its
                    // first occurrence.
                    highlightPart(it, orange300, getString(R.string.temp_account_dialog_warning_main_title_highlight))
                },
                buttonText = getString(R.string.temp_account_dialog_verificate),
                secondaryButtonText = getString(R.string.later),
                list = listOf(
                    getString(R.string.temp_account_dialog_points_1),
                    getString(R.string.temp_account_dialog_points_2),
                    getString(R.string.temp_account_dialog_points_3),
                    getString(R.string.temp_account_dialog_points_4)
                ),
                imageRes = R.drawable.verification_2
            )
        }
    }

    /**
     * Returns the text with the first occurrence of part colored. The match is case-sensitive, so
     * callers must pass both strings in the same casing.
     */
    private fun highlightPart(text: String, highlightColor: Color, part: String) = AnnotatedString.Builder().apply {
        append(text)
        addStyle(
            style = SpanStyle(
                color = highlightColor
            ),
            start = text.indexOf(part),
            end = text.indexOf(part) + part.length
        )
    }.toAnnotatedString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not dismiss the dialog. Only the page's close action
        // does.
        setCancelable(false) // Sets the dialog to not be cancelable
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart, so it can be stretched to full screen here. Its
        // background is made transparent so the Compose page draws its own backdrop.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This inflates with App.screen's inflater instead of the one passed in. The binding is
        // kept so onViewCreated can set the content.
        binding = ComposeWrapperBinding.inflate(LayoutInflater.from(App.screen))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.composeWrapper?.setContent {
            // The helper is built inside the composition from the current client info, the system
            // clock and settings. The remaining days are therefore read when the content composes.
            val temporaryAccountBiometricHelper = TemporaryAccountHelper(
                App.data.clientInfo,
                Clock.systemDefaultZone(),
                App.bsLib.setting
            )

            // The close action first dismisses the shared instance through close() and clears it,
            // then dismisses this fragment itself.
            SuspendAccountPage(
                getDialogData(temporaryAccountBiometricHelper),
                closeAction = {
                    close()
                    this@SuspendAccountDialog.dismissAllowingStateLoss()
                }
            )
        }
    }

    companion object Factory {
        private const val TAG = "suspend.account.dialog"

        /**
         * A count of 3 days or fewer selects the urgent layout.
         */
        private const val DAYS_LIMIT = 3

        /**
         * One instance is shared across opens. It is reset only by close().
         */
        private var dialog: SuspendAccountDialog? = null

        /**
         * If either fragment is on top, a listener is registered and checked on every back stack
         * change. Otherwise the dialog opens immediately.
         */
        fun tryOpen(manager: FragmentManager) {
            val fragments: List<Class<out Fragment>> = listOf(SetPinFragment::class.java, AuthFragment::class.java)
            if (manager.isCurrentFragment(fragments)) {
                Timber.d("[LOGIN] Any of $fragments is on top ")

                manager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        Timber.d("[LOGIN] onBackStackChanged")

                        if (!manager.isCurrentFragment(fragments)) {
                            Timber.d("[LOGIN] None of $fragments is not on top : run now")

                            // The listener removes itself before opening, so it opens the dialog
                            // at most once.
                            manager.removeOnBackStackChangedListener(this)

                            tryOpenSecured(manager)
                        }
                    }
                })
            } else {
                Timber.d("[LOGIN] None of $fragments is not on top : run immediately")
                tryOpenSecured(manager)
            }
        }

        fun tryOpenSecured(fragmentManager: FragmentManager) {
            if (allowShowDialog().not()) {
                return
            }

            // The time is stored before the dialog is added, so another call within a day is
            // refused by allowShowDialog.
            App.bsLib.setting.setTempAccountDialogShowTime(Instant.now().toEpochMilli())

            if (dialog == null) {
                dialog = SuspendAccountDialog()
            }

            dialog?.let {
                // If the shared instance is already added, the fragment under TAG is removed
                // before it is added again. Commits allow state loss, so they also run after state
                // is saved.
                if (it.isAdded) {
                    fragmentManager.findFragmentByTag(TAG)?.let { fragment ->
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    }
                }
                fragmentManager.beginTransaction().add(it, TAG).commitAllowingStateLoss()
            }

        }

        /**
         * Clearing the field makes the next tryOpenSecured create a fresh instance.
         */
        fun close() {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }

        private fun allowShowDialog(): Boolean {
            val clientInfo = App.data.clientInfo

            // pouze neověřeným účtům
            if (clientInfo.status != ClientInfo.Status.TEMPORARY) {
                return false
            }

            // pouze jednou za den
            val lastShownAt = App.bsLib.setting.tempAccountDialogShowTime

            // No stored time means the dialog was never shown, so showing is allowed. toDays
            // truncates: 23 hours gives 0 and the dialog is refused, while 25 hours gives 1 and it
            // is allowed.
            return lastShownAt?.let {
                val timeElapsed = Duration.between(Instant.ofEpochMilli(lastShownAt), Instant.now()).toDays()
                timeElapsed.toInt() > 0
            } ?: true
        }
    }
}
