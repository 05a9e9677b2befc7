/*
 * Holds the changelog screen's state: changelog entries, UI state, four buttons, an optional error
 * message and progress starting at zero.
 */
package cz.teldedex.sts.gui.updateChangelog

import com.selrevan.core.domain.model.configuration.ApplicationChangelog

data class UpdateChangelogData(
  val data: List<ApplicationChangelog>,
  val uiState: ChangelogUiState,
  val downloadButton: ChangelogButton,
  val installButton: ChangelogButton,
  val postponeButton: ChangelogButton,
  val closeButton: ChangelogButton,
  val errorMessage: String? = null,
  val progress: Int = 0
)
