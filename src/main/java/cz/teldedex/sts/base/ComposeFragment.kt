/*
 * Hosts a Compose UI driven by a scene object: the scene is built and created when the base
 * fragment builds its view, a ComposeView is added to the content view on start, and it is removed
 * again on stop. The UI collects the scene's state and sends user intents to the scene's
 * emitIntent.
 */
package cz.teldedex.sts.base

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.selrevan.base.BSIntent
import com.selrevan.base.BSScene
import com.selrevan.base.BSState
import cz.teldedex.sts.R

abstract class ComposeFragment<T: BSScene> : AppFragment() {
    protected lateinit var mScene: T

    private var mComposeView: ComposeView? = null

    override fun getLayerId(): Int {
        return R.layout.compose_fragment
    }

    /**
     * The scene is made here, before onStart, which reads mScene.
     */
    override fun onCreateView() {
        mScene = createScene()
        mScene.create()
    }

    abstract fun createScene(): T

    override fun onStart() {
        super.onStart()
        // Stop sets this back to null, so every start builds a fresh ComposeView in the content
        // view.
        if(mComposeView == null) {
            mComposeView = ComposeView(contentView.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                (contentView as ViewGroup).addView(this)
                setContent {
                    SetContent(mScene.state.collectAsState(), mScene::emitIntent)
                }
            }
        }
        // The scene starts on each start, after the view exists, and stops on each stop.
        mScene.start()
    }

    override fun onStop() {
        super.onStop()
        mScene.stop()
        (contentView as ViewGroup).removeView(mComposeView)
        mComposeView = null
    }

    @Composable
    abstract fun SetContent(state: State<BSState?>, onIntent: (BSIntent) -> Unit)
}
