/*
 * Shows the responsible gaming limits screen on Compose for logged-in users: the scene from
 * createScene is rendered by RGLimitPage, and intents flow back through dispatch. It blocks coupon
 * opening, swipe-back and the side menu, and it returns home on logout.
 */
package cz.teldedex.sts.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selrevan.base.BSIntent
import com.selrevan.base.BSState
import com.selrevan.scene.RGLimitIntent
import com.selrevan.scene.RGLimitScene
import com.selrevan.scene.RGLimitState
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.base.ComposeFragment
import cz.teldedex.sts.gui.rglimits.RGLimitPage

class RGLimitFragment : ComposeFragment<RGLimitScene>() {

    override fun createScene(): RGLimitScene {
        return RGLimitScene()
    }

    override fun getSectionName() = "Responsible Gaming"

    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)
        // Only CLIENT_LOGOUT opens home; every event still reaches super first.
        if (pIdAction == Const.Event.CLIENT_LOGOUT) App.screen.contentOpenHome()
    }

    override fun isNeedLogin() = true

    /**
     * Returning false consumes the back press: when the state is an RGLimitState with the keyboard
     * shown, the first back press only emits FocusClear. A null state or another state type allows
     * back.
     */
    override fun allowBackPress(): Boolean {
        (mScene.state.value as? RGLimitState)?.let {
            if (it.showKeyboard) {
                mScene.emitIntent(RGLimitIntent.FocusClear)
                return false
            }
        }

        return true
    }

    @Composable
    override fun SetContent(state: State<BSState?>, dispatch: (BSIntent) -> Unit) {
        RGLimitPage(state, dispatch)
    }

    override fun allowOpenCoupon() = false

    override fun allowSwipeLeftBack() = false

    override fun allowOpenSideMenu() = false
}

const val DURATION_ANIM_FAST = 200
/**
 * Resource ids in "package:id/name" form, tied to the cz.teldedex.sts package name.
 */
const val EDIT_TEXT_ROW = "cz.teldedex.sts:id/input_field"
const val EDIT_TEXT_VALUE = "cz.teldedex.sts:id/input_field_value"
