/*
 * Shows a web page inside a bottom sheet dialog that opens fully expanded, can only be dismissed
 * by a deliberate downward drag, and can tell the page's named JavaScript events back to the app.
 * The fragment lifecycle drives it: onCreate sets the style and defers WebView setup until the
 * fragment starts, onCreateView inflates the binding and applies dark tints and the optional
 * header, and onCreateDialog configures the sheet behaviour once the dialog is shown. Subclasses
 * supply the event names, may replace the WebView client, and react to the close button.
 */
package cz.teldedex.sts.base

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.WebSlideDialogBinding
import cz.teldedex.sts.dialog.SecuredBottomSheetDialogFragment
import cz.teldedex.sts.util.show

abstract class BaseWebSlideDialog (
    val url: String,
    private val showHeader: Boolean,
    private val caption: String?,
    private val darkMode: Boolean
): SecuredBottomSheetDialogFragment() {

    protected lateinit var binding: WebSlideDialogBinding

    companion object {
        /**
         * Slide offset below which a downward drag lets the sheet be hidden.
         */
        const val SHEET_HIDE_OFFSET = 0.5f
        /**
         * Name of the page-side object that the injected listeners call postMessage on.
         */
        const val APP_JS_INTERFACE = "appInterface"
    }

    /**
     * Window event names to forward; each one gets its own listener when the configured URL starts
     * loading.
     */
    open var jsEventArray: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialogStyle)
        // Deferred until the started state, so the binding inflated in onCreateView is already set
        // when the WebView is configured.
        lifecycleScope.launchWhenStarted { initWebView() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebSlideDialogBinding.inflate(inflater, container, false)
        setDarkMode(darkMode)
        if (showHeader) {
            showHeaderView(caption)
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val dialog = dialog as? BottomSheetDialog
                val behavior = dialog?.behavior
                if (behavior != null) {
                    // Peek height 0 with skipCollapsed means the sheet has no partial resting
                    // position; it is either expanded or gone.
                    behavior.peekHeight = 0
                    behavior.skipCollapsed = true
                    behavior.isFitToContents = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback(){

                        // Starts at 1 (fully expanded), so the first drag sample is compared
                        // against the expanded position.
                        private var lastOffset: Float = 1f

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_DRAGGING    -> {}
                                // A release that did not make the sheet hideable snaps it back
                                // open instead of letting it hide.
                                BottomSheetBehavior.STATE_SETTLING    -> if (!behavior.isHideable) behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                BottomSheetBehavior.STATE_HIDDEN      -> {}
                                BottomSheetBehavior.STATE_COLLAPSED   -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                BottomSheetBehavior.STATE_EXPANDED    -> {}
                                BottomSheetBehavior.STATE_HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            when (behavior.state) {
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    // Example: dragging from 0.6 to 0.4 gives 0.4 < 0.5 and 0.4 <
                                    // 0.6, so hideable; moving back up to 0.45 gives 0.45 > 0.4,
                                    // so not hideable, and the settling branch re-expands the
                                    // sheet.
                                    behavior.isHideable = (slideOffset < SHEET_HIDE_OFFSET) && (slideOffset < lastOffset)
                                }
                                else -> {}
                            }
                            lastOffset = slideOffset
                        }
                    })
                    // The sheet container is made transparent and full height so the layout's own
                    // panel background and size show.
                    this@BaseWebSlideDialog.dialog
                        ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.apply {
                            setBackgroundResource(android.R.color.transparent)
                        layoutParams = layoutParams?.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }

            }
        }
    }

    protected open fun initWebView() {
        // With an empty URL the WebView is left unconfigured and blank.
        if (url.isNotEmpty()) {
            binding.webSlideDialogWebview.apply {
                // The cache is cleared and disabled, so each load fetches the page fresh.
                clearCache(true)
                settings.apply {
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    javaScriptEnabled = true
                }
                webViewClient = getWebViewClient()
            }
            binding.webSlideDialogWebview.loadUrl(url)
        }
    }

    protected open fun getWebViewClient(): WebViewClient {
        return object: WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                when (url) {
                    // Only a page start on exactly the configured URL gets listeners; any other
                    // URL is ignored.
                    this@BaseWebSlideDialog.url -> {
                        jsEventArray.forEach {
                            // For an event name such as "close", the page gets a listener that
                            // passes the string "close" to the interface object when that event
                            // fires on window.
                            view.evaluateJavascript("javascript:window.addEventListener(\"${it}\", function(){ $APP_JS_INTERFACE.postMessage(\"$it\"); });", null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Empty by default, so the header close button does nothing unless a subclass overrides this.
     */
    protected open fun onCloseClick() {

    }

    private fun showHeaderView(caption: String? = null) {
        binding.headerView.show()
        binding.webCaptionTextView.text = caption
        binding.webSlideDialogCloseButton.setOnClickListener {
            onCloseClick()
        }
    }

    /**
     * Only the dark case changes colours; otherwise the layout's own colours stay.
     */
    private fun setDarkMode(darkMode: Boolean) {
        if (darkMode) {
            binding.layoutSlideDialogPanel.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.survey_dark_bg))
            binding.webSlideDialogCloseButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            binding.webCaptionTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.webSlideDialogWebview.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.survey_dark_bg
            ))
        }
    }
}
