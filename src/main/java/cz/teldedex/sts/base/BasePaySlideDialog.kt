/*
 * Shows a web page, whose address each subclass supplies, in a full-height bottom sheet that stays
 * expanded and can only be hidden by dragging it down past halfway. Once the fragment has started,
 * onCreate sets up and loads the WebView. Its client injects JavaScript listeners that relay page
 * events to the app, and it diverts PDF links and one app-specific address. While resumed, the
 * dialog listens for app events: a client login reloads the target page, and a resume without a
 * required local login closes the sheet. isEventRegistered controls listener injection and is
 * cleared only by that login reload.
 */
package cz.teldedex.sts.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.teldedex.lib.base.AppEvent
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.NewSlideDialogNewpaywallBinding
import cz.teldedex.sts.dialog.OpenPdfDialog
import cz.teldedex.sts.dialog.ProgressDialog
import cz.teldedex.sts.dialog.SecuredBottomSheetDialogFragment
import cz.teldedex.sts.tool.InsiderKeeper
import cz.teldedex.sts.tool.WebViewTrackTool
import cz.teldedex.sts.util.onClick
import timber.log.Timber

/**
 * When isDraggable is false, touches on the web view block sheet dragging. refreshOnCreate decides
 * whether onCreate may call refreshToken.
 */
abstract class BasePaySlideDialog(
    private val isDraggable: Boolean = true,
    private val refreshOnCreate: Boolean = true,
) : SecuredBottomSheetDialogFragment(), AppEvent {

    protected lateinit var binding: NewSlideDialogNewpaywallBinding

    open fun isNeedLogin(): Boolean = true
    /**
     * Becomes true once listeners are injected. Because only the login event clears it, a later
     * plain reload of loadedUrl gets no new listeners.
     */
    var isEventRegistered = false
    /**
     * onPageFinished injects listeners only for a finished URL equal to this value.
     */
    protected var loadedUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialogStyle)
        // launchWhenStarted waits until the fragment has started, so binding, which onCreateView
        // sets and initWebView needs, already exists.
        lifecycleScope.launchWhenStarted {
            initWebView()
            // The token refresh runs only after initWebView has started loading the page.
            if (refreshOnCreate && App.data.clientInfo.isNeedRefreshJwtToken)
                refreshToken()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = NewSlideDialogNewpaywallBinding.inflate(inflater, container, false)

        binding.background.onClick("NewPayWallDialog_background") {
            dismiss()
        }

        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is configured when the dialog is shown, because the bottom sheet container
        // is then available to look up.
        dialog.setOnShowListener { di ->
            val behavior = (this@BasePaySlideDialog.dialog as? BottomSheetDialog)?.behavior
            behavior?.run {
                // With a peek height of 0 and skipCollapsed set, there is no collapsed resting
                // point, so the sheet ends either expanded or hidden.
                peekHeight = 0
                skipCollapsed = true

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    private var lastOffset = 1f

                    override fun onStateChanged(view: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_SETTLING -> {
                                // If the last drag did not make the sheet hideable, a settling
                                // sheet is sent back to expanded, so short drags snap back.
                                if (!isHideable) {
                                    this@run.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                            // These intermediate states are never kept; the sheet is pushed back
                            // to expanded.
                            BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED ->
                                this@run.state = BottomSheetBehavior.STATE_EXPANDED
                        }

                    }

                    override fun onSlide(view: View, offset: Float) {
                        if (state == BottomSheetBehavior.STATE_DRAGGING) {
                            // The sheet is hideable only while it moves downward below the
                            // threshold. For example, an offset going from 0.6 to 0.45 gives true,
                            // and one going from 0.45 to 0.48 gives false. lastOffset starts at 1,
                            // the expanded offset.
                            isHideable = offset < SHEET_HIDE_OFFSET && offset < lastOffset
                        }
                        lastOffset = offset
                    }
                })

                // The container is made transparent and full height so the sheet layout fills the
                // screen.
                this@BasePaySlideDialog.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.apply {
                        this.setBackgroundResource(android.R.color.transparent)
                        layoutParams = layoutParams?.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                this@run.state = BottomSheetBehavior.STATE_EXPANDED
            }

            if (!isDraggable) {
                binding.newSlideDialogNewpaywallWebview.apply {
                    // While a finger is on the web view, sheet dragging is off so the page can
                    // scroll without moving the sheet. Dragging is turned back on at ACTION_UP.
                    setOnTouchListener { view, event ->
                        behavior?.apply {
                            when (event?.action) {
                                MotionEvent.ACTION_DOWN -> isDraggable = false
                                MotionEvent.ACTION_UP -> isDraggable = true
                            }
                        }
                        // The event is still passed to the view's own handling, so the WebView
                        // keeps receiving touches.
                        view?.onTouchEvent(event) ?: true
                    }
                }
            }
        }

        return dialog
    }

    override fun onAppEvent(pIdAction: Int) {
        when (pIdAction) {
            Const.Event.CLIENT_LOGIN -> {
                // This is cleared before reloading so that onPageFinished can inject listeners
                // into the reloaded page.
                isEventRegistered = false
                val url = targetUrl
                Timber.d("Opening webview url: %s", url)
                binding.newSlideDialogNewpaywallWebview.loadUrl(url)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This removes the registration made in onResume, so app events arrive only while the
        // dialog is resumed.
        App.eventListenerDel(this)
    }

    override fun onResume() {
        super.onResume()
        App.eventListenerAdd(this)
        // A sheet that needs login closes as soon as it resumes without a locally logged-on
        // client.
        if (isNeedLogin() && !App.server.isClientLoggedOnLocal)
            dismiss()
    }

    open protected fun initWebView() {
        binding.newSlideDialogNewpaywallWebview.apply {
            // The cache is cleared and the no-cache mode is set, so each open fetches the page
            // fresh.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The client is set before loadUrl, so the first page's callbacks already go through
            // it.
            webViewClient = getWebViewClient()
            val url = targetUrl
            Timber.d("Opening webview url: %s", url)
            loadUrl(url)
        }
    }

    open protected fun getWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)


            // Listeners are injected at most once per load, and only when the finished page is loadedUrl.
            // Each one forwards the window event's name to the app interface.
            if (url == loadedUrl && !isEventRegistered) {
                isEventRegistered = true
                eventArray.forEach { event ->
                    view.evaluateJavascript(
                        """
                            javascript:window.addEventListener("$event", function(){ $APP_JS_INTERFACE.postMessage("$event"); });
                        """.trimIndent(), null)
                }
            }

            //Insider Tracking
            WebViewTrackTool.trackUser(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Any URL containing ".pdf" anywhere, including in its query, opens in the PDF dialog
            // after a progress dialog. Returning true stops the WebView from loading it.
            if (url.contains(".pdf")) {
                ProgressDialog.open(R.string.loading)
                OpenPdfDialog.Factory.open(context, url)
                return true
            } else if (url.contains(Const.PL_STS_BETAPP)){
                val browserActivityIntent = Intent()
                val uri = Uri.parse(url)
                browserActivityIntent.action = Intent.ACTION_VIEW
                browserActivityIntent.data = uri
                InsiderKeeper.intentPrepare(browserActivityIntent, true)
                dismiss()
                return true
            }

            // All other URLs load normally inside the WebView.
            return false
        }
    }

    /**
     * This is read both at the first load and on every client login reload.
     */
    abstract protected val targetUrl: String

    // Subclasses that need a fresh client token override this.
    open suspend fun refreshToken() {

    }
    companion object {
        const val APP_JS_INTERFACE = "appInterface"

        /**
         * Slide offset below which a downward drag makes the sheet hideable. An offset of 1 is
         * fully expanded.
         */
        const val SHEET_HIDE_OFFSET = 0.5f
        private const val eventFinishTransaction = "finishTransaction"
        private const val eventHelpEvent = "helpEvent"
        private const val eventClosePaywall = "closePaywall"
        private const val eventClosePaymentModal = "closePaymentModal"
        private const val eventStartPaymentsWithLink = "startPaymentsWithLink"
        private const val eventRefreshClientToken = "refreshClientToken"

        /**
         * Listeners are injected in this list's order, one evaluateJavascript call per name.
         */
        val eventArray = listOf(
            eventFinishTransaction,
            eventHelpEvent,
            eventClosePaywall,
            eventClosePaymentModal,
            eventStartPaymentsWithLink,
            eventRefreshClientToken
        )
    }

}
