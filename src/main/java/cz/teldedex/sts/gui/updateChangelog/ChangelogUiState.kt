package cz.teldedex.sts.gui.updateChangelog

/**
 * Which step of the update dialog shows: the changelog, the download offer, the download in
 * progress, or the install offer.
 */
sealed class ChangelogUiState {
    object Changelog : ChangelogUiState()
    object Download : ChangelogUiState()
    object Progress : ChangelogUiState()
    object Install : ChangelogUiState()
}
