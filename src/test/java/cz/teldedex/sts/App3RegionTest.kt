package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.core.domain.StateError
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSpecificSportDataUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsArgs
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsViewModel
import kotlinx.coroutines.flow.flow
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App 3.0 sport page -> a region's show all -> the region page with its leagues' matches -> a match's detail; the sport
 * page's data failing before it first arrives shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3RegionTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @Test fun regionPage() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.waitForText(a, "Anglia") // the regions list (the match tiles above it name their region too)
            AppDriver.tapEnabled(a, "Polska")
            AppDriver.tap(a, "Prematch sport region show all")
            AppDriver.waitFor("the region page: Polska's matches, the sport's regions gone") {
                if (!AppDriver.shows(a, "Anglia") && AppDriver.shows(a, "Raków Częstochowa")) true else null
            }
            AppDriver.tap(a, "Legia Warszawa")
            AppDriver.waitForText(a, "Prematch detail tab odds")
            AppDriver.waitForText(a, "Podwójna szansa") // a market only the detail lists
            sportDataFailing()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The sport page's data fails before its first data (e.g. no network on resume): the page leaves loading for the error. */
    private fun sportDataFailing() {
        val koin = GlobalContext.get()
        val failing = object : GetObservablePrematchDataBySportOperation {
            override fun getData(sportId: Long) = flow<Sequence<PrematchData>> { throw java.io.IOException("no network") }
        }
        val vm = PrematchSportRegionsViewModel(PrematchSportRegionsArgs(1, "pilka_nozna"), koin.get(), koin.get(),
            ObservePrematchSpecificSportDataUseCase(koin.get(), failing, koin.get()), koin.get(), koin.get())
        vm.lifecycleActions.onResume()
        AppDriver.waitFor("the sport page's error", seconds = 10) { vm.viewState.value.leaguesData as? StateError }
        vm.onDestroy()
    }
}
