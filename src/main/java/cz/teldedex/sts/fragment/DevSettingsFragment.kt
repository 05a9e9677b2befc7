/*
 * Shows developer settings as a Compose page added into the fragment's content view. The three
 * stores are injected lazily through Koin and passed to DevSettingsPage. onStart adds the
 * ComposeView once and enables resize-on-keyboard layout. onStop removes the view and clears the
 * field, so the next onStart builds a fresh one.
 */
package cz.teldedex.sts.fragment

import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.selrevan.app.infrastructure.persistence.TestIdStoreImpl
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.TestIdStore

import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.gui.settings.DevSettingsPage

import org.koin.java.KoinJavaComponent

class DevSettingsFragment : AppFragment() {

    private var mComposeView: ComposeView? = null

    val dataStore: DataServerEnvironmentStore by KoinJavaComponent.inject(DataServerEnvironmentStore::class.java)
    val appStore: AppServerEnvironmentStore by KoinJavaComponent.inject(AppServerEnvironmentStore::class.java)
    /**
     * This resolves by the implementation class TestIdStoreImpl rather than by the TestIdStore
     * interface, so Koin needs a definition registered for that class.
     */
    val storeTestId: TestIdStore by KoinJavaComponent.inject(TestIdStoreImpl::class.java)

    override fun onStart() {
        super.onStart()
        // Prevents adding a second ComposeView if onStart runs again while one is still attached.
        if (mComposeView == null) {
            mComposeView = ComposeView(contentView.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (contentView as ViewGroup).addView(this)
                setContent {
                    DevSettingsPage(dataStore, appStore, storeTestId)
                }
            }
        }
        // This runs on every onStart, not only when the view is first created.
        App.screen.softInputOpenResizeLayout(true)
    }

    override fun onStop() {
        super.onStop()
        (contentView as ViewGroup).removeView(mComposeView)
        mComposeView = null
    }

    override fun getLayerId(): Int = R.layout.compose_fragment
}
