/*
 * Fetches a PDF from a URL and shows it inside a full-screen bottom sheet dialog, with optional
 * extra header styling. The companion factory builds and shows the dialog and keeps a reference to
 * it so close() can dismiss it later. In onCreate the link is rewritten first, then the PDF is
 * loaded, sheet dragging is configured, and finally the mode-specific styling is applied. While
 * the document scrolls, the sheet can be dragged only when the view is at the top.
 */
package cz.teldedex.sts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.OpenPdfDialogBinding
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.makeInvisible
import cz.teldedex.sts.util.show
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OpenPdfDialog(
    context: Context,
    var url: String,
    theme: Int,
    private val mode: Mode = Mode.Standard
) : BottomSheetDialog(context, theme) {

    /**
     * The mode picks extra setup in onCreate; Standard adds nothing beyond the base layout.
     */
    sealed interface Mode {
        object Standard : Mode
        object Gdpr : Mode
        data class TicketCreator(val title: String?) : Mode
    }

    companion object Factory {

        private const val URL_TEXT = "url="
        private const val MIN_NUMBER_PAGE = 0
        /**
         * Holds only the dialog opened most recently, so close() dismisses just that one; opening
         * with a null context sets this field to null.
         */
        private var dialog: OpenPdfDialog? = null

        fun open(context: Context?, url: String) {
            // With a null context, dialog stays null and nothing is shown.
            dialog = context?.let { OpenPdfDialog(it, url, R.style.FullScreenDialog) }
            dialog?.show()
        }

        fun open(context: Context?, url: String, mode: Mode) {
            dialog = context?.let { OpenPdfDialog(it, url, R.style.FullScreenDialog, mode).apply { show() } }
        }

        fun close() {
            dialog?.dismiss()
        }

    }

    private lateinit var binding: OpenPdfDialogBinding
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpenPdfDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Must run before loadPDF so the stream opens the rewritten address; the result is also
        // stored back into the public url.
        url = fixedURLWithoutGoogle(url)
        loadPDF(binding.pdfView, url)
        makePDFScrollableInFullSize()
        setupCloseButton()
        // This runs before the mode setup, so setUpTicketCreator can replace this white background
        // with its own drawable.
        binding.layoutPdfDialog.background = AppCompatResources.getDrawable(context, R.color.white)

        when (mode) {
            is Mode.Gdpr -> setupGdpr()
            is Mode.TicketCreator -> setUpTicketCreator(mode)
            else -> Unit
        }
    }

    private fun setupCloseButton() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun setupGdpr() {
        binding.layoutHeader.show()
        binding.headerDivider.show()
        with (binding) {
            layoutGdpr.show()
            textButtonPrivatePolitics.setOnClickListener {
                if (App.data.appInfo.oneTrustEnabled) App.screen.oneTrust.showPreferenceCenter()
            }
            // The same spacing goes on the left, top and right, and the bottom padding stays 0.
            val spaceAroundDialog = App.getDimenRes(R.dimen._new_space_14)
            layoutContainer.setPadding(spaceAroundDialog, spaceAroundDialog, spaceAroundDialog, 0)
        }
    }

    private fun setUpTicketCreator(mode: Mode.TicketCreator) {
        binding.layoutPdfDialog.background = AppCompatResources.getDrawable(context, R.drawable.coupon_header_white_bg)
        binding.layoutHeader.background = AppCompatResources.getDrawable(context, R.drawable.coupon_header_white_bg)
        binding.layoutHeader.show()
        binding.headerDivider.hide()
        binding.layoutGdpr.hide()
        // With a null title, makeInvisible is used rather than hide.
        mode.title?.let {
            binding.title.text = it
            binding.title.show()
        } ?: binding.title.makeInvisible()
    }

    private fun makePDFScrollableInFullSize() {
        // The sheet view is looked up only once the dialog is shown; until then
        // bottomSheetBehavior is null and the scroll callback's safe call does nothing.
        setOnShowListener {
            val designBottomSheet =
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            designBottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior?.isDraggable = false
            }

        }
    }

    // Takes the link's query with the "url=" prefix removed when the link wraps another URL
    private fun fixedURLWithoutGoogle(url: String): String {
        var newURL = url
        if (url.contains(URL_TEXT)) {
            newURL = Uri.parse(url).query!!.replace(URL_TEXT, "")
        }
        return newURL
    }

    @SuppressLint("CheckResult")
    private fun loadPDF(pdfView: PDFView, url: String) {
        // The URL stream is opened on Dispatchers.IO, off the main thread; the dialogs and the view
        // are used on the main thread.
        scope.launch {
            // The progress dialog is shown before the network access and is closed on both the
            // success path and the failure path.
            ProgressDialog.open(cz.teldedex.sts.R.string.loading)
            try {
                pdfView.fromStream(withContext(Dispatchers.IO) { URL(url).openStream() })
                    .defaultPage(MIN_NUMBER_PAGE)
                    .onPageScroll { pagePosition, positionOffset ->
                        // The sheet can be dragged only while the document is at its top
                        bottomSheetBehavior?.isDraggable = positionOffset == 0f
                        Timber.d("Scrolling - page $pagePosition and offset $positionOffset")
                    }.spacing(0)
                    .load()
                pdfView.fitToWidth()
                // This runs after load() returns, once the stream is open.
                ProgressDialog.close()
            } catch (ex: Exception) {
                // Any exception, including a failure to open the URL, is only logged, and the PDF
                // dialog itself stays open.
                ProgressDialog.close()
                Timber.e(ex, "Couldn`t load PDF")
            }

        }

    }

}
