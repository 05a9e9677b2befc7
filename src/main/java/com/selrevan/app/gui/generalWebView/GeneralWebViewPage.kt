/*
 * Shows a web page taken from a component's view state, with an optional title header and a
 * loading overlay. GeneralWebViewPage subscribes to the component and passes its state, actions
 * and event flow to Content. Content builds the WebView with its own page client, chrome client
 * and two JavaScript bridges, and sends their callbacks to the component's actions or to Android
 * intents. A file-chooser or location request from the page first passes a permission check whose
 * outcome lands in a nullable flag; a LaunchedEffect acts on true and resets the flag to null.
 * ScrollToTop events scroll the page, and scroll limits go to an optional callback.
 */
package com.selrevan.app.gui.generalWebView

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.components.webview.WebViewState
import com.selrevan.core.EmailUtil
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.file.FileDownloader
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.stsDarkColors
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberJavaScriptHandler
import com.selrevan.gui.components.webview.rememberWebViewNavigator
import com.selrevan.gui.components.webview.rememberWebViewState
import cz.teldedex.sts.R
import cz.teldedex.sts.dialog.OpenPdfDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import timber.log.Timber

@Composable
fun GeneralWebViewPage(
    component: WebViewComponent,
    modifier: Modifier = Modifier,
    onWebScrollChange: ((WebScrollState) -> Unit)? = null,
    onReceivedHttpError: ((WebResourceRequest, WebResourceResponse) -> Unit)? = null,
    isTransparentBackground: Boolean = false
) {
    // subscribeAsState turns the component's state value into Compose State, so each new
    // WebViewState recomposes this page.
    val state by component.viewState.subscribeAsState()
    // Keyed on the component, so actions and events are read once per component instance. A stable
    // flow object matters because LaunchedEffect(flow) in Content restarts its collection whenever
    // the flow instance changes.
    val actions = remember(component) { component.actions }
    val eventsFlow = remember(component) { component.events }
    StsTheme {
        Surface {
            Content(
                state = state,
                actions = actions,
                flow = eventsFlow,
                onWebScrollChange = onWebScrollChange,
                onReceivedHttpError = onReceivedHttpError,
                modifier = modifier,
                isTransparentBackground = isTransparentBackground
            )
        }
    }
}

/**
 * Put in front of the WebView's default user agent when settings are applied. The trailing space
 * separates it from the default string.
 */
private const val APP_USER_AGENT_STRING = "app-android "

@Suppress("LongMethod")
@Composable
internal fun Content(
    state: WebViewState,
    actions: WebViewScreen.Actions,
    flow: Flow<WebViewEvent>,
    onWebScrollChange: ((WebScrollState) -> Unit)?,
    onReceivedHttpError: ((WebResourceRequest, WebResourceResponse) -> Unit)?,
    modifier: Modifier = Modifier,
    isTransparentBackground: Boolean = false
) {
    // The same navigator is given to the WebView and used by the ScrollToTop collector below, so
    // scroll commands reach the shown page.
    val navigator = rememberWebViewNavigator()
    val javaScriptHandler = rememberJavaScriptHandler()
    // Null while the url state holds no content, for example while it is loading. In that case
    // neither the header nor the WebView is composed, and only the loading overlay can appear.
    val webViewContentData = state.url.contentOrNull()
    val webViewState = webViewContentData?.let {
        rememberWebViewState(it.value, it.headers)
    }
    val context = LocalContext.current

    // null means not yet checked, or the granted request was served. true or false holds the
    // outcome of the last check or request.
    val filePermissionsGranted = remember { mutableStateOf<Boolean?>(null) }
    val locationPermissionsGranted = remember { mutableStateOf<Boolean?>(null) }

    // Each checker is an activity-result launcher registered during composition. Both are created
    // on every composition, before the chrome client captures them.
    val fileChooserPerms = permissionsChecker(
        onGranted = { filePermissionsGranted.value = true },
        onNotGranted = { filePermissionsGranted.value = false }
    )
    val locationPerms = permissionsChecker(
        onGranted = { locationPermissionsGranted.value = true },
        onNotGranted = { locationPermissionsGranted.value = false }
    )
    // Remembered without keys, so one chrome client lives for the whole composition. It captures
    // the context, the launchers and the flag holders from the first composition, and those
    // remembered objects keep their identity across recompositions.
    val chromeClient = remember {
        GeneralWebChromeClient(
            onAction = {
                when (it) {
                    // If every file permission is already held, the flag is set to true at once.
                    // Otherwise the launcher asks the user, and its callback sets the flag to true
                    // or false.
                    GeneralWebChromeClient.WebChromeAction.OnShowFileChooser -> {
                        checkAndRequestsPermissions(
                            context,
                            GeneralWebChromeClient.FILE_CHOOSER_PERMISSIONS,
                            fileChooserPerms
                        ) { filePermissionsGranted.value = true }
                    }
                    GeneralWebChromeClient.WebChromeAction.OnLocationRequest -> {
                        checkAndRequestsPermissions(
                            context,
                            GeneralWebChromeClient.LOCATION_PERMISSIONS,
                            locationPerms
                        ) { locationPermissionsGranted.value = true }
                    }
                }
            }
        )
    }

    // The picker or camera activity's result goes back to the chrome client, which completes the
    // page's pending file-chooser request with it.
    val pickOrTakePhoto = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        chromeClient.onFileChooserResult(it)
    }

    // Runs whenever the flag's value changes. After the chooser opens, the flag is reset to null
    // so a later request can set true again and still count as a change. Example: null→true opens
    // the chooser, then →null; the next granted request goes null→true and opens it again. A false
    // value does nothing.
    LaunchedEffect(filePermissionsGranted.value) {
        if (filePermissionsGranted.value == true) {
            pickOrTakePhoto.launch(
                chromeClient.getFileChooserIntent(
                    context,
                    "Pick or take from gallery"
                )
            )
            filePermissionsGranted.value = null
        }
    }

    // Same pattern as the file flag: a grant tells the chrome client to answer the page's location
    // request, and the reset to null lets the next request fire again.
    LaunchedEffect(locationPermissionsGranted.value) {
        if (locationPermissionsGranted.value == true) {
            chromeClient.onLocationGranted(context)
            locationPermissionsGranted.value = null
        }
    }

    // Collects for as long as this composable stays in composition. Only ScrollToTop is acted on,
    // and every other event is ignored.
    LaunchedEffect(flow) {
        flow.collect { event ->
            if (event is WebViewEvent.ScrollToTop) {
                with(navigator) {
                    scrollToTop()
                }
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header appears only when the content carries a name, which is resolved to text with
        // the current context.
        webViewContentData?.name?.let {
            Header(title = it.toString(context))
        }
        webViewState?.let {
            WebView(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding(),
                state = it,
                navigator = navigator,
                jsHandler = javaScriptHandler,
                client = remember {
                    // Remembered once. It turns the page's navigation outcomes into actions that
                    // are handled in the branches below.
                    GeneralWebViewClient(
                        onAction = { action ->
                            when (action) {
                                is GeneralWebViewClient.Action.Pdf -> {
                                    OpenPdfDialog.Factory.open(context, action.url)
                                }

                                is GeneralWebViewClient.Action.Redirect -> {
                                    // The component goes home first, and then the URL is opened by
                                    // whatever app handles ACTION_VIEW for it.
                                    actions.redirectToHome()
                                    ContextCompat.startActivity(
                                        context,
                                        Intent(Intent.ACTION_VIEW).apply {
                                            data = Uri.parse(action.url)
                                        },
                                        null
                                    )
                                }

                                is GeneralWebViewClient.Action.Email -> {
                                    // Building or starting the email intent can throw, for example
                                    // when no app handles it. The exception is logged with Timber,
                                    // so the page stays open.
                                    try {
                                        val emailIntent = EmailUtil.getSendEmailIntent(action.email)
                                        ContextCompat.startActivity(context, emailIntent, null)
                                    } catch (e: Exception) {
                                        Timber.e(e)
                                    }
                                }

                                GeneralWebViewClient.Action.Home -> {
                                    actions.redirectToHome()
                                }

                                GeneralWebViewClient.Action.OpenTicketList -> TODO()

                                is GeneralWebViewClient.Action.HttpError -> {
                                    // HTTP errors are forwarded to the caller's callback and
                                    // dropped when none was passed.
                                    onReceivedHttpError?.invoke(action.request, action.error)
                                }

                                is GeneralWebViewClient.Action.DeepLink -> {
                                    actions.openDeepLink(action.url)
                                }

                                else -> Unit
                            }
                        }
                    )
                },
                chromeClient = chromeClient,
                factory = { webViewContext ->
                    android.webkit.WebView(webViewContext).apply {
                        // JavaScript is on so the page can reach the bridges added below. Wide
                        // viewport with overview mode fits the page to the screen width. Zoom
                        // support is off and zoom controls are not displayed. LOAD_NO_CACHE makes
                        // every load use the network instead of a cached copy. DOM and database
                        // storage are enabled, and geolocation is enabled for the location
                        // requests the chrome client handles.
                        with(settings) {
                            javaScriptEnabled = true
                            useWideViewPort = true
                            loadWithOverviewMode = true
                            builtInZoomControls = true
                            displayZoomControls = false
                            setSupportZoom(false)
                            databaseEnabled = true
                            domStorageEnabled = true
                            // The result is the prefix followed by the default agent, for example
                            // "app-android Mozilla/5.0 (Linux; Android …)…".
                            userAgentString = APP_USER_AGENT_STRING + userAgentString
                            setGeolocationEnabled(true)
                            cacheMode = WebSettings.LOAD_NO_CACHE
                        }
                        // Both the background color and the background resource are set, so the
                        // view shows no background and the content behind it shows through.
                        if (isTransparentBackground) {
                            setBackgroundColor(android.graphics.Color.TRANSPARENT)
                            setBackgroundResource(
                                R.color.transparent
                            )
                        }
                        // Page scripts see this object as window.appInterface. OpenMap opens the
                        // given data as a URI with an external app, and CopyToCoupon passes the
                        // ticket data to the component. Calls from JavaScript interfaces arrive on
                        // a WebView background thread, not the main thread.
                        addJavascriptInterface(
                            GeneralJavascriptInterface {
                                when (it) {
                                    is GeneralJSEvent.OpenMap -> {
                                        ContextCompat.startActivity(
                                            context,
                                            Intent(Intent.ACTION_VIEW).apply {
                                                data = Uri.parse(it.data)
                                            },
                                            null
                                        )
                                    }
                                    is GeneralJSEvent.CopyToCoupon -> {
                                        actions.copyToCoupon(it.ticketData)
                                    }
                                }
                            },
                            "appInterface"
                        )
                        // Page scripts call this through the name JSInterface to ask the component
                        // to reload its token.
                        addJavascriptInterface(
                            RefreshTokenJSInterface {
                                actions.reloadToken()
                            },
                            "JSInterface"
                        )
                        // A download started by the page is handed to FileDownloader with its URL
                        // only. The user agent, content disposition, MIME type and length are
                        // ignored.
                        setDownloadListener { url, _, _, _, _ ->
                            FileDownloader(url!!).start()
                        }
                        // Clears web storage for all origins in the app each time a WebView is
                        // created, so the page starts without data stored in earlier sessions.
                        WebStorage.getInstance().deleteAllData()
                        // The scroll listener is set up only when a callback was given.
                        // canScrollVertically(-1) reports room to scroll up and (1) room to scroll
                        // down. Example: a long page shown at its top reports canScrollUp=false
                        // and canScrollDown=true.
                        onWebScrollChange?.let { callback ->
                            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                                callback(
                                    WebScrollState(
                                        canScrollUp = canScrollVertically(-1),
                                        canScrollDown = canScrollVertically(1)
                                    )
                                )
                            }
                            // Held by the window's observer only while the WebView is attached,
                            // so a page that is left no longer receives or retains it.
                            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(view: View) =
                                    view.viewTreeObserver.addOnScrollChangedListener(scrollListener)

                                override fun onViewDetachedFromWindow(view: View) =
                                    view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                            })
                        }
                    }
                }
            )
        }
    }
    // Shown while the url state is loading or while the WebView reports that a page is loading. It
    // is emitted after the column, so a parent that stacks its children draws it on top with an
    // opaque background.
    if (state.url is StateLoading || (webViewState != null && webViewState.isLoading)) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(stsDarkColors.background),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * all() is true for an empty array, so an empty permission list skips the request and calls
 * onGranted directly. Even one missing permission sends the whole array to the launcher.
 */
private fun checkAndRequestsPermissions(
    context: Context,
    permissions: Array<String>,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    onGranted: () -> Unit
) {
    val isGranted = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
    if (isGranted) {
        onGranted()
    } else {
        launcher.launch(permissions)
    }
}

/**
 * The result maps each permission to whether it was granted, and a single denial makes the whole
 * request not granted. Example: {CAMERA=true, READ=false} reduces to false and calls onNotGranted.
 */
@Composable
private fun permissionsChecker(
    onGranted: () -> Unit,
    onNotGranted: () -> Unit
) = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions()
) {
    // An empty result (e.g. a cancelled request) counts as not granted
    val isGranted = it.values.reduceOrNull { acc, next -> acc && next } == true
    if (isGranted) {
        onGranted()
    } else {
        onNotGranted()
    }
}

/**
 * The only call in Content passes no onClose, so there the back icon is never shown and only the
 * title appears.
 */
@Composable
private fun Header(title: String, onClose: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.padding(
            top = 4.dp,
            bottom = 12.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        onClose?.let {
            Icon(
                painter = painterResource(id = R.drawable.arrow_left),
                contentDescription = "Back",
                modifier = Modifier
                    .clickable { onClose() }
                    .padding(12.dp),
                tint = Color.White
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(start = 4.dp),
            color = neutral100,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.5.sp,
                lineHeight = 32.sp
            )
        )
    }
}

/**
 * Renders Content with the initial state and actions and an empty flow, so no ScrollToTop event
 * ever arrives.
 */
@Preview
@Composable
private fun SettingsContentPreview() {
    Content(
        state = WebViewState.INITIAL,
        actions = WebViewScreen.Actions.INITIAL,
        flow = emptyFlow(),
        onWebScrollChange = null,
        onReceivedHttpError = null,
        modifier = Modifier
    )
}
