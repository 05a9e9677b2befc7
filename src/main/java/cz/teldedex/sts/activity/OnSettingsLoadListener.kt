/*
 * Callback that KMPSettings calls with each newly loaded Settings object.
 */
package cz.teldedex.sts.activity

import com.selrevan.app.integration.domain.entity.Settings

interface OnSettingsLoadListener {
    fun onSettingsLoaded(settings: Settings)
}
