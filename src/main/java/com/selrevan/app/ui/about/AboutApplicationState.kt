/*
 * Models the about screen's modes: changelog, download progress, download and install. Every mode
 * except download progress builds its button labels once, when it is constructed.
 */
package com.selrevan.app.ui.about

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

sealed class AboutApplicationState {

    object Changelog : AboutApplicationState() {

        /**
         * Changelog offers only a close label as its primary button.
         */
        val buttons: AboutApplicationButtons = AboutApplicationButtons(
            primaryButton = SharedRes.strings.global_close.desc()
        )
    }

    /**
     * Download progress carries no button labels.
     */
    object DownloadProgress : AboutApplicationState()

    data class Download(
        val allowPostpone: Boolean,
        val apkSize: String?,
    ) : AboutApplicationState() {

        /**
         * When apkSize is given, it becomes a raw caption for the primary button. allowPostpone
         * true gives a close tertiary label, and false gives exit. For example, Download(false,
         * "12 MB") yields download, caption "12 MB", and exit.
         */
        val buttons: AboutApplicationButtons = AboutApplicationButtons(
            primaryButton = SharedRes.strings.about_app_download_button.desc(),
            primaryButtonCaption = apkSize?.let(StringDesc.Companion::Raw),
            tertiaryButton = if (allowPostpone) SharedRes.strings.global_close.desc()
            else if (allowPostpone.not()) SharedRes.strings.global_exit.desc()
            else throw NoWhenBranchMatchedException()
        )

    }

    data class Install(
        val allowPostpone: Boolean
    ) : AboutApplicationState() {

        /**
         * Install uses the same tertiary rule as Download but has no caption.
         */
        val buttons: AboutApplicationButtons = AboutApplicationButtons(
            primaryButton = SharedRes.strings.about_app_install_button.desc(),
            tertiaryButton = if (allowPostpone) SharedRes.strings.global_close.desc()
            else if (allowPostpone.not()) SharedRes.strings.global_exit.desc()
            else throw NoWhenBranchMatchedException()
        )
    }

}
