package cz.teldedex.sts

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.gui.filter.CustomPopupPositionProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Rules under the design components: the toasts' queue (ToastState), where a filter's popup opens (CustomPopup). */
@OptIn(ExperimentalCoroutinesApi::class)
class DesignRulesTest {
    private val main = StandardTestDispatcher()
    @Before fun up() = Dispatchers.setMain(main)
    @After fun down() = Dispatchers.resetMain()

    private fun ToastState.shown() = items.map { it.message.text to it.isVisible }

    @Test fun aNewToastHidesTheShownOneAndCloseItselfAfterItsTime() = runTest(main) {
        val s = ToastState()
        s.showToast(ToastData(message = AnnotatedString("a")))
        advanceTimeBy(3000)
        s.showToast(ToastData(message = AnnotatedString("b")))
        assertEquals(listOf("a" to false, "b" to true), s.shown()) // the first stays, hidden, to animate out
        advanceTimeBy(3999); runCurrent()
        assertEquals(true, s.items.last().isVisible) // a's timer was cancelled: b counts from its own start
        advanceTimeBy(2); runCurrent()
        assertEquals(listOf("a" to false, "b" to false), s.shown())
        s.showToast(ToastData(message = AnnotatedString("c"), duration = 1000))
        assertEquals(listOf("c" to true), s.shown()) // nothing shown: the hidden ones are dropped
    }

    @Test fun aPermanentToastStaysUntilItsButtonOrClose() = runTest(main) {
        val s = ToastState()
        var clicks = 0
        s.showToast(ToastData(message = AnnotatedString("p"), duration = ToastState.PERMANENT, onButtonClick = { clicks++ }))
        advanceTimeBy(60_000); runCurrent()
        assertEquals(listOf("p" to true), s.shown())
        s.items.single().onButtonClick()
        runCurrent()
        assertEquals(1 to listOf("p" to false), clicks to s.shown()) // the caller's click runs, then the toast closes
        s.showToast(ToastData(message = AnnotatedString("q"), duration = ToastState.PERMANENT))
        s.items.last().onClose(); runCurrent()
        assertEquals(listOf("q" to false), s.shown())
    }

    /** Where a 300x400 (or [width] wide) popup opens beside [anchor] in a 1000x2000 window, offset 8 px, and the side it reports. */
    private fun popup(anchor: IntRect, width: Int = 300): Triple<IntOffset, Alignment.Horizontal?, Boolean?> {
        var side: Pair<Alignment.Horizontal, Boolean>? = null
        val at = CustomPopupPositionProvider(DpOffset(8.dp, 8.dp), Density(1f)) { h, above -> side = h to above }
            .calculatePosition(anchor, IntSize(1000, 2000), LayoutDirection.Ltr, IntSize(width, 400))
        return Triple(at, side?.first, side?.second)
    }

    @Test fun aFilterPopupOpensAboveItsAnchorOnTheSideWithRoom() {
        // room to the right: from the anchor's start; above it, lifted by 1% of the window
        assertEquals(Triple(IntOffset(92, 1000 - 8 - 400 - 20), Alignment.Start, true), popup(IntRect(100, 1000, 200, 1050)))
        // near the right edge: ending at the anchor's end
        assertEquals(Triple(IntOffset(950 + 8 - 300, 572), Alignment.End, true), popup(IntRect(850, 1000, 950, 1050)))
        // too wide for either side: centred on the anchor's middle; wider than the window: at the anchor's end
        assertEquals(Alignment.CenterHorizontally to 500 - 450 + 8, popup(IntRect(450, 1000, 550, 1050), 900).let { it.second to it.first.x })
        assertEquals(Alignment.End to 550 + 8 - 1200, popup(IntRect(450, 1000, 550, 1050), 1200).let { it.second to it.first.x })
    }
}
