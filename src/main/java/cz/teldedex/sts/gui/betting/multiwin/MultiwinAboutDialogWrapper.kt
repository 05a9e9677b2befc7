package cz.teldedex.sts.gui.betting.multiwin

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class MultiwinAboutDialogWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Held as Compose state so a handler assigned after attachment recomposes Content with it; the
     * defaults do nothing.
     */
    var onButtonClick by mutableStateOf({})
    var onRegulationsClick by mutableStateOf({})

    @Composable
    override fun Content() {
        AboutMultiwin(onRegulationsClick, onButtonClick)
    }
}
