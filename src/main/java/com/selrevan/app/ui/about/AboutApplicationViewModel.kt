/*
 * Drives the about-application screen: on creation it loads the configuration, compares the
 * running build with the minimum and latest builds, and shows either a changelog or a download
 * prompt. A download click first asks whether the app can update itself. If it can, the update is
 * downloaded and progress is written into the view state. Otherwise an event sends the user to the
 * store page. A finished download moves to an install step, and a close click either dismisses the
 * screen or exits the app, depending on whether postponing is allowed. All screen state lives in
 * one MutableValue that each handler replaces through copy.
 */
package com.selrevan.app.ui.about

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.selrevan.app.SharedRes
import com.selrevan.app.domain.entity.percent
import com.selrevan.app.domain.usecase.DownloadApplicationUpdateArgs
import com.selrevan.app.domain.usecase.DownloadApplicationUpdateUseCase
import com.selrevan.app.domain.usecase.GetConfigurationUseCase
import com.selrevan.app.domain.usecase.InstallApplicationUpdateUseCase
import com.selrevan.app.domain.usecase.IsSelfUpdatableUseCase
import com.selrevan.app.tool.BuildVersionComparator
import com.selrevan.app.ui.about.AboutApplicationEvent.Dismiss
import com.selrevan.app.ui.about.AboutApplicationEvent.ExitApplication
import com.selrevan.app.ui.about.AboutApplicationEvent.OpenAppStorePage
import com.selrevan.app.ui.about.AboutApplicationState.Changelog
import com.selrevan.app.ui.about.AboutApplicationState.Download
import com.selrevan.app.ui.about.AboutApplicationState.DownloadProgress
import com.selrevan.app.ui.about.AboutApplicationState.Install
import com.selrevan.core.domain.Error
import com.selrevan.core.domain.Success
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.ui.architecture.SharedViewModel

import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc

class AboutApplicationViewModel(
    getConfigurationUseCase: GetConfigurationUseCase,
    private val buildVersionComparator: BuildVersionComparator,
    private val platformInfo: PlatformInfo,
    private val isSelfUpdatableUseCase: IsSelfUpdatableUseCase,
    private val downloadApplicationUpdateUseCase: DownloadApplicationUpdateUseCase,
    private val installApplicationUpdateUseCase: InstallApplicationUpdateUseCase,
) : SharedViewModel<AboutApplicationViewState, AboutApplicationEvent>(), AboutApplicationScreen.Actions {

    override val viewState: MutableValue<AboutApplicationViewState> get() = _viewState

    private val logger = Logger.withTag("AboutApplicationViewModel")
    private val _viewState: MutableValue<AboutApplicationViewState> = MutableValue(AboutApplicationViewState())

    init {
        // Runs as soon as the view model is built; if the configuration cannot be loaded, the
        // failure is only logged and the state keeps its initial values.
        execute(getConfigurationUseCase) {
            onSuccess(::displayData)
            onError { logger.e(it) { "Could not get configuration" } }
        }
    }

    private fun displayData(configuration: Configuration) {
        // A negative comparison means the running build is behind the given version. For example,
        // a build behind minVer forces the update, while a build at or past minVer but behind
        // build only suggests it.
        val forceUpdateNeeded = buildVersionComparator.compare(
            firstVersion = platformInfo.buildVersion,
            secondVersion = configuration.application.minVer,
        ) < 0
        val updateNeeded = buildVersionComparator.compare(
            firstVersion = platformInfo.buildVersion,
            secondVersion = configuration.application.build,
        ) < 0
        val appSize = configuration.application.apkSize
        _viewState.update {
            it.copy(
                configuration = configuration,
                forceUpdateNeeded = forceUpdateNeeded,
                changelog = configuration.changelog.orEmpty(),
                uiState = when {
                    // A forced update wins over an optional one, so allowPostpone is false
                    // whenever minVer is not met and true when only the latest build is missing.
                    forceUpdateNeeded || updateNeeded -> Download(
                        allowPostpone = !forceUpdateNeeded,
                        apkSize = appSize,
                    )
                    else -> Changelog
                }
            )
        }
    }

    private fun downloadUpdate(): Unit = with(viewState.value) {
        // With no loaded configuration or no update url, the click ends here without any state
        // change or message.
        val url = configuration?.application?.url ?: return
        // The size is kept so that a failed download can restore the same Download prompt it
        // started from.
        val fileSize = configuration.application.apkSize
        execute(
            useCase = downloadApplicationUpdateUseCase,
            param = DownloadApplicationUpdateArgs(url),
        ) {
            // Each progress emission keeps the screen in DownloadProgress and clears any error
            // left over from an earlier failed attempt.
            onNext {
                _viewState.update { model ->
                    model.copy(
                        uiState = DownloadProgress,
                        errorMessage = null,
                        downloadProgressPercent = it.percent,
                    )
                }
            }
            onError {
                logger.e(it) { "Download failed" }
                // Goes back to the Download prompt with a localized error. The postpone rule comes
                // from the state snapshot taken when the download started, not from the current
                // state.
                _viewState.update { model ->
                    model.copy(
                        uiState = Download(
                            allowPostpone = !this@with.forceUpdateNeeded,
                            apkSize = fileSize,
                        ),
                        errorMessage = StringDesc.Resource(SharedRes.strings.about_app_download_error),
                    )
                }
            }
            // forceUpdateNeeded is also read from the starting snapshot, so a forced update leads
            // to an Install step that cannot be postponed.
            onComplete {
                _viewState.update { model ->
                    model.copy(
                        uiState = Install(allowPostpone = !forceUpdateNeeded)
                    )
                }
            }
        }
    }

    override fun onDownloadClick() {
        launchWithHandler {
            // The result is checked directly, and an Error is rethrown inside the
            // launchWithHandler block instead of being handled here.
            when (val result = execute(isSelfUpdatableUseCase, Unit)) {
                is Success -> when (result.value) {
                    true -> {
                        downloadUpdate()
                    }
                    false -> {
                        sendEvent(OpenAppStorePage)
                    }
                }
                is Error -> throw result.error
            }
        }
    }

    override fun onInstallClick() {
        // A failed install is only logged; the screen stays in its current state.
        execute(installApplicationUpdateUseCase) {
            onError { logger.e(it) { "Installation failed" } }
        }
    }

    override fun onCloseClick() {
        // The when covers every uiState case. A close click during DownloadProgress, or on a
        // forced Download or Install step, exits the application instead of dismissing the screen.
        val canDismiss = when (val uiState = viewState.value.uiState) {
            Changelog -> true
            is Download -> uiState.allowPostpone
            is DownloadProgress -> false
            is Install -> uiState.allowPostpone
        }
        if (canDismiss) {
            sendEvent(Dismiss)
        } else {
            sendEvent(ExitApplication)
        }
    }
}
