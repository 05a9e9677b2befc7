package cz.teldedex.sts

import androidx.compose.ui.text.AnnotatedString
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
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

/** The rules under the toasts that the screens and the components preview show (ToastState). */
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
}
