/*
 * Shows a four-page guide in a dialog that cannot be cancelled, moving between pages with Next and
 * Back. An enum holds the current page, and every change goes through setState, which redraws the
 * four progress dots and then fills in the image, title, description and button labels for that
 * page. Going forward from the last page reaches a terminal state that closes the dialog. That
 * path, Close and Skip all run the caller's callback before dismissing. Each button, the image and
 * the progress bar log a click event.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.NewMultiwinOnboardingBinding
import cz.teldedex.sts.tool.SpannableTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

/**
 * Passing false as cancelable means the back key and outside touches do not dismiss the dialog, so
 * only closeDialog ends it. seen decides whether Skip is offered, and changeToSeen runs on every
 * closeDialog call.
 */
class MultiwinOnboardingDialog(context: Context, private val seen: Boolean, private val changeToSeen : ()-> Unit = {}) : Dialog(context, false, null as DialogInterface.OnCancelListener?) {

    companion object {
        /**
         * The first three pages give the description six lines; the last page gives it four so the
         * regulations text fits below.
         */
        private const val DESC_LINES_NORMAL = 6
        private const val DESC_LINES_REGULATIONS = 4
    }

    // Inflated when the dialog is constructed, so the views exist before onCreate sets them as
    // content.
    val binding: NewMultiwinOnboardingBinding = NewMultiwinOnboardingBinding.inflate(LayoutInflater.from(context))

    private enum class OnboardState {
        FIRST, SECOND, THIRD, LAST, CLOSE
    }

    // Starts on FIRST for each new instance; the page is not written to or restored from
    // savedInstanceState.
    private var state = OnboardState.FIRST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setContentView(binding.root)

        setState()

        // Advancing past LAST reaches CLOSE, which dismisses the dialog
        binding.onboardingNext.setOnClickListener {
            state = OnboardState.values()[state.ordinal + 1 % (OnboardState.values().size)]
            setState()
            trackMultiGuideClick("multi_guide_button_next", "button", "action")
        }

        binding.onboardingBack.setOnClickListener {
            // Clamped so that stepping back from FIRST (ordinal 0) stays at index 0 and does not
            // go out of range. Back is hidden on FIRST anyway.
            state = OnboardState.values()[(state.ordinal - 1).coerceAtLeast(0)]
            setState()
            trackMultiGuideClick("multi_guide_button_back", "button", "action")
        }

        binding.onboardingClose.setOnClickListener {
            closeDialog()
            trackMultiGuideClick("multi_guide_button_exit", "button", "action")
        }

        binding.onboardingSkip.setOnClickListener {
            closeDialog()
            trackMultiGuideClick("multi_guide_button_skip", "button", "action")
        }

        binding.onboardingImage.setOnClickListener {
            trackMultiGuideClick("multi_guide_img", "other", "information")
        }

        binding.onboardingProgress.setOnClickListener {
            trackMultiGuideClick("multi_guide_seq", "other", "action")
        }

        binding.onboardingSkip.isVisible = !seen
    }

    // Every event shares the name multi_guide_click. The section comes from the current screen,
    // and is_live is read from the current coupon at the moment of the click.
    private fun trackMultiGuideClick(eventClick: String, eventClickType: String, selectContent: String) {
        App.getTracking().logPageviewEvent(
            "multi_guide_click",
            App.screen.contentGetCurrent().sectionName,
            hashMapOf(
                "event_click" to eventClick,
                "event_click_type" to eventClickType,
                "select_content" to selectContent,
                "is_live" to App.data.couponCurrent.isLive
            )
        )
    }

    // Called by the first three pages. setLastState hides Skip itself, so Back from LAST must show
    // it again here when seen is false.
    private fun setSkipVisibility() {
        binding.onboardingSkip.isVisible = !seen
    }

    // Progress is redrawn before the page content. For CLOSE, all four dots become unselected just
    // before closeDialog dismisses.
    private fun setState() {
        setProgress()
        when (state) {
            OnboardState.FIRST -> setFirstState()
            OnboardState.SECOND -> setSecondState()
            OnboardState.THIRD -> setThirdState()
            OnboardState.LAST -> setLastState()
            else -> closeDialog()
        }
    }

    // The callback runs before dismiss, so the caller records the guide as seen whether the user
    // closed, skipped or finished it.
    private fun closeDialog() {
        changeToSeen()
        dismiss()
    }

    private fun setProgress() {
        binding.onboardingProgress1.setImageDrawable(getProgresDrawable(OnboardState.FIRST))
        binding.onboardingProgress2.setImageDrawable(getProgresDrawable(OnboardState.SECOND))
        binding.onboardingProgress3.setImageDrawable(getProgresDrawable(OnboardState.THIRD))
        binding.onboardingProgress4.setImageDrawable(getProgresDrawable(OnboardState.LAST))

    }

    // Only the dot whose page equals the current state is selected. For example, on THIRD dot 3 is
    // selected and dots 1, 2 and 4 are unselected.
    private fun getProgresDrawable(expected: OnboardState): Drawable? {
        return if (expected == state) {
            context.getDrawable(R.drawable._new_multiwin_progress_selected)
        } else {
            context.getDrawable(R.drawable._new_multiwin_progress_unselected)
        }
    }

    // The first page hides Back, because there is no earlier page.
    private fun setFirstState() {
        setSkipVisibility()
        binding.onboardingImage.setImageDrawable(context.getDrawable(R.drawable._new_multiwin_onboard_1))
        binding.onboardingNext.text = context.getString(R.string.multiwin_onboarding_next)
        binding.onboardingBack.isVisible = false
        binding.onboardingTitle.text = context.getString(R.string.multiwin_onboarding_title_1)
        binding.onboardingDescription.text =
            context.getString(R.string.multiwin_onboarding_description_1)
        binding.onboardingDescription.setLines(DESC_LINES_NORMAL)
        // The regulations line is hidden again here and on pages two and three, since returning
        // from LAST would otherwise leave it visible.
        binding.onboardingRegulations.hide()
    }

    private fun setSecondState() {
        setSkipVisibility()
        binding.onboardingImage.setImageDrawable(context.getDrawable(R.drawable._new_multiwin_onboard_2))
        binding.onboardingNext.text = context.getString(R.string.multiwin_onboarding_next)
        binding.onboardingBack.isVisible = true
        binding.onboardingBack.text = context.getString(R.string.multiwin_onboarding_back)
        binding.onboardingTitle.text = context.getString(R.string.multiwin_onboarding_title_2)
        binding.onboardingDescription.text =
            context.getString(R.string.multiwin_onboarding_description_2)
        binding.onboardingDescription.setLines(DESC_LINES_NORMAL)
        binding.onboardingRegulations.hide()
    }

    private fun setThirdState() {
        setSkipVisibility()
        binding.onboardingImage.setImageDrawable(context.getDrawable(R.drawable._new_multiwin_onboard_3))
        binding.onboardingNext.text = context.getString(R.string.multiwin_onboarding_next)
        binding.onboardingBack.isVisible = true
        binding.onboardingBack.text = context.getString(R.string.multiwin_onboarding_back)
        binding.onboardingTitle.text = context.getString(R.string.multiwin_onboarding_title_3)
        binding.onboardingDescription.text =
            context.getString(R.string.multiwin_onboarding_description_3)
        binding.onboardingDescription.setLines(DESC_LINES_NORMAL)
        binding.onboardingRegulations.hide()
    }

    // The last page hides Skip whatever seen says, and labels Next as confirm. Pressing it moves
    // to CLOSE, which ends the guide.
    private fun setLastState() {
        binding.onboardingSkip.isVisible = false
        binding.onboardingImage.setImageDrawable(context.getDrawable(R.drawable._new_multiwin_onboard_4))
        binding.onboardingNext.text =
            context.getString(R.string.multiwin_onboarding_confirm)
        binding.onboardingBack.isVisible = true
        binding.onboardingBack.text = context.getString(R.string.multiwin_onboarding_back)
        binding.onboardingTitle.text = context.getString(R.string.multiwin_onboarding_title_4)
        binding.onboardingDescription.text =
            context.getString(R.string.multiwin_onboarding_description_4)
        binding.onboardingDescription.setLines(DESC_LINES_REGULATIONS)
        binding.onboardingRegulations.show()
        // Only the link substring inside the regulations text is styled as clickable and coloured.
        binding.onboardingRegulations.text = SpannableTool.setSpan(
            SpannableString(context.getString(R.string.multiwin_onboarding_regulations)),
            context.getString(R.string.multiwin_onboarding_regulations_link),
            SpannableTool.SpanType.CLICKABLE,
            App.getColorRes(R.color.winnings_message_color_link)
        )
        // The listener is on the whole TextView, so a tap anywhere on the regulations line opens
        // the PDF.
        binding.onboardingRegulations.setOnClickListener {
            OpenPdfDialog.Factory.open(
                context,
                "https://operator.example/userdata/files/regulaminy/regulamin-multiwin-pl.pdf",
                OpenPdfDialog.Mode.TicketCreator(null)
            )
        }
    }
}
