package cz.teldedex.sts.updateChangelog

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selrevan.core.domain.model.configuration.ApplicationChangelog
import com.selrevan.core.domain.services.ConfigurationProvider
import cz.teldedex.lib.api.Server
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.ComposeWrapperBinding
import cz.teldedex.sts.gui.updateChangelog.ChangelogButton
import cz.teldedex.sts.gui.updateChangelog.ChangelogUiState
import cz.teldedex.sts.gui.updateChangelog.UpdateChangelogData
import cz.teldedex.sts.gui.updateChangelog.UpdateChangelogPage
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The default lets the framework make a restored dialog with no arguments; onCreate then reads isOldVersion from its
 * arguments.
 */
class UpdateChangelogDialog(isOldVersion: Boolean = false) : DialogFragment() {
    /**
     * The download writes the new package to this path and the install reads it back from the same
     * path.
     */
    private val apkFile: File = File(App.envrs.getStorageDir(true), APK_FILE_NAME)
    /**
     * Download callbacks arrive off the main thread, so every state change is posted through this
     * main-thread scope.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private val configurationProvider: ConfigurationProvider by KoinJavaComponent.inject(
        ConfigurationProvider::class.java
    )
    private val changelogData: List<ApplicationChangelog>
    private var apkUrl: String? = null
    private val downloadButton: ChangelogButton
    private val installButton: ChangelogButton
    private val postponeButton: ChangelogButton
    private val closeButton: ChangelogButton
    private val state: MutableStateFlow<UpdateChangelogData>
    private val downloadProgressState: Server.Progress
    private var downloadJob: Job? = null
    private var binding: ComposeWrapperBinding? = null

    init {
        // Storing the flag in arguments lets it outlive a recreation of the fragment, because the
        // framework restores saved arguments onto the new instance.
        arguments = bundleOf(IS_OLD_VERSION to isOldVersion)
        // Blocks the constructing thread until the current configuration is fetched; a null
        // configuration leaves an empty changelog and no package URL.
        val configuration = runBlocking { configurationProvider.getCurrent() }
        changelogData = configuration?.changelog ?: listOf()
        apkUrl = configuration?.application?.url
        // A missing minVer becomes -1, so no version code is below it and the update is not
        // forced; with version code 120 and minVer "130" it is forced and the postpone button
        // reads as exit.
        val isForceUpdate = App.envrs.getVersionCode() < (configuration?.application?.minVer?.toInt()
            ?: -1)
        val apkSize = configuration?.application?.apkSize

        downloadButton = ChangelogButton(App.getStringRes(R.string.download_update), apkSize, {
            downloadApk()
        })
        installButton = ChangelogButton(App.getStringRes(R.string.install_update), null, {
            installApk()
        })

        val postponeText = App.getStringRes(if (isForceUpdate) R.string.exit else R.string.remind_later)
        // Postpone and close both call the companion's close(), which dismisses the shared
        // instance and notifies the listener.
        postponeButton = ChangelogButton(postponeText, null, {
            close()
        })

        closeButton = ChangelogButton(App.getStringRes(R.string.close), null, {
            close()
        })

        // An outdated app opens straight on the download view; otherwise the changelog is shown
        // first.
        val initialState = if (isOldVersion) ChangelogUiState.Download else ChangelogUiState.Changelog
        state = MutableStateFlow(
            UpdateChangelogData(
                changelogData,
                initialState,
                downloadButton,
                installButton,
                postponeButton,
                closeButton
            )
        )

        downloadProgressState = object : Server.Progress() {
            // Last percentage that was posted; onBegin resets it to 0 for each download.
            var progress = 0

            override fun onBegin() {
                progress = 0
                mainScope.launch(Dispatchers.Main) {
                    state.emit(this@UpdateChangelogDialog.state.value.copy(
                        uiState = ChangelogUiState.Progress,
                        errorMessage = null,
                        progress = progress
                    ))
                }
            }

            override fun onStep(pTotal: Long, pStep: Long) {
                // With pTotal 2,000,000 and pStep 500,000 this gives 25.
                val newProgress = (pStep * 100 / pTotal).toInt()
                // Callbacks that bring no increase are dropped, so repeated steps post no
                // redundant states.
                if (progress >= newProgress) return

                // the shown progress advances by at most one percent per callback
                ++progress
                mainScope.launch(Dispatchers.Main) {
                    state.emit(this@UpdateChangelogDialog.state.value.copy(
                        uiState = ChangelogUiState.Progress,
                        errorMessage = null,
                        progress = progress
                    ))
                }
            }

            override fun onFinish(pState: Int) {
                // A pState of 0 counts as success; any other value moves to the install view with
                // a download error message.
                val errorMessage = if (pState == 0) null else App.getStringRes(R.string.failed_download)
                mainScope.launch(Dispatchers.Main) {
                    state.emit(this@UpdateChangelogDialog.state.value.copy(
                        uiState = ChangelogUiState.Install,
                        errorMessage = errorMessage
                    ))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the buttons.
        isCancelable = false
        // A dialog restored when the screen is made anew takes the shared slot, so close() dismisses it.
        if (savedInstanceState != null) {
            // On recreation init has run with the default flag, so the download view is restored
            // from the saved argument.
            if (requireArguments().getBoolean(IS_OLD_VERSION)) state.value = state.value.copy(uiState = ChangelogUiState.Download)
            Factory.dialog = this
        }
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to fill the screen, together with the full-screen style set in
        // onCreate.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        App.getTracking().logPageviewEvent("update_visit", "Update")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeWrapperBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page reads the shared state flow, so each emission from the download callbacks
        // redraws it.
        binding?.composeWrapper?.setContent { UpdateChangelogPage(state) }
    }

    override fun onDestroy() {
        // The download runs in its own scope, which is not tied to this fragment, so it must be
        // cancelled here or it keeps running after destruction.
        downloadJob?.cancel()
        super.onDestroy()
    }

    private fun downloadApk() {
        // Uses a fresh IO scope with its own Job, and keeps the job so onDestroy can cancel it.
        downloadJob = CoroutineScope(Dispatchers.IO + Job()).launch {
            // Without a package URL nothing is downloaded and the view stays where it is.
            val url = apkUrl ?: return@launch
            try {
                // `use` closes the file once the call returns or throws; progress and the final
                // state come through downloadProgressState.
                FileOutputStream(apkFile).use { outputFile ->
                    Server.callOk(url, outputFile, null, downloadProgressState)
                }
            } catch (e: FileNotFoundException) {
                Timber.e(e)
                mainScope.launch(Dispatchers.Main) {
                    state.emit(this@UpdateChangelogDialog.state.value.copy(
                        uiState = ChangelogUiState.Install,
                        errorMessage = App.getStringRes(R.string.failed_download)
                    ))
                }
            }
        }
    }

    private fun installApk() {
        // From API 24 the file is shared as a content URI through FileProvider with this
        // authority; older versions pass a plain file URI.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(requireContext(), "cz.teldedex.sts.provider", apkFile.absoluteFile)
        } else {
            Uri.fromFile(apkFile)
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        // Every activity that can open the package gets read and write access to the URI; a
        // detached fragment has no context, so nothing is started.
        context?.let {
            it.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .forEach { resolveInfo ->
                    it.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            it.startActivity(intent)
        }
    }

    companion object Factory {
        private const val TAG = "update.changelog.dialog"
        private const val IS_OLD_VERSION = "is.old.version"
        const val APK_FILE_NAME = "new_version.apk"

        const val APK_SIZE = "apk_size"
        const val APPLICATION = "application"
        const val URL = "url"
        const val MIN_VER = "minVer"

        const val PERMIT = "permit"
        const val DEFAULT_PERMIT = "1111"
        const val BUILD = "build"

        const val VERSION = "verze"
        const val DATE = "datum"
        const val ITEMS = "items"

        const val HEADER_TEXT = "header_text"
        const val TEXT = "text"
        const val MARK_TEXT = "mark_text"
        const val MARK_TYPE = "mark_type"

        const val CHANGELOG = "changelog"

        /**
         * Single shared instance: open() reuses it and close() clears it.
         */
        private var dialog: UpdateChangelogDialog? = null
        private var onCloseListener: DialogInterface.OnClickListener? = null

        fun open(
            isOldVersion: Boolean,
            onCloseListener: DialogInterface.OnClickListener?,
            fragmentManager: FragmentManager
        ) {
            // Each open replaces the listener, so only the most recent caller is notified on
            // close.
            this.onCloseListener = onCloseListener
            // An existing instance is reused as is, so a second open with a different isOldVersion
            // keeps the first dialog's state.
            dialog = dialog ?: UpdateChangelogDialog(isOldVersion)

            val updateDialog = dialog ?: return
            if (!updateDialog.isAdded) {
                // commitNow adds the fragment at once, so isAdded is true when open is called
                // again.
                fragmentManager.beginTransaction().add(updateDialog, TAG).commitNowAllowingStateLoss()
            }
        }

        fun close() {
            dialog?.run {
                dismissAllowingStateLoss()
                // Inside run the fragment is the receiver, so `dialog` here is the fragment's own
                // Dialog, not the companion field.
                onCloseListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
            // Clearing the slot makes the next open build a new instance with fresh configuration.
            dialog = null
        }
    }

    data class ChangelogData(
        val header: String?,
        val items: List<VersionItem>
    )

    data class VersionItem(
        val version: String,
        val date: String,
        val items: List<InfoItem>
    )

    data class InfoItem(
        val text: String,
        val textMark: String? = null
    )
}
