/*
 * Keeps the matches a web page asks about and reports their first three odds back to it as a
 * betslip event. eventOpptyIdds refills the shared matchList. eventSelectOdd and
 * sendVisionaryBetslip act only on the matches loaded by the latest eventOpptyIdds call.
 */
package cz.teldedex.sts.tool

import android.webkit.WebView

import cz.teldedex.lib.api.DataApiItem
import cz.teldedex.lib.api.DataApiList
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.sts.App

object VisionaryTool {

    /**
     * Empty until the first eventOpptyIdds call, and cleared and rebuilt on each later call.
     */
    private val matchList = ArrayList<MatchItem>()

    private const val IDS = "idds"

    @JvmStatic
    fun eventOpptyIdds(data: String) {
        val parser = DataApiItem()
        // The bare array is wrapped as the value of one key so the object parser can read it; for
        // example, ["12","x"] becomes {"idds":["12","x"]}.
        parser.fillFrom("{\"$IDS\":$data}")
        val ids = parser.getStringArray(IDS)!!

        matchList.clear()

        for (id in ids) {
            // Ids that are not numbers, or whose match selectMatch cannot find, are skipped, so
            // the list can be shorter than the input.
            id!!.toLongOrNull()?.let {
                App.server.prem.selectMatch(it)?.let { matchItem ->
                    matchList.add(matchItem)
                }
            }
        }

    }

    @JvmStatic
    fun eventSelectOdd(data: String) {

        // Non-numeric data does nothing. If the same odd id appears in several matches, it is
        // toggled in each one.
        data.toLongOrNull()?.let { idOdd ->

            for (matchItem in matchList) {
                matchItem.mainOppty.odds.getId(idOdd)?.let {
                    it.invertInCoupon()
                }
            }

        }

    }

    @JvmStatic
    fun sendVisionaryBetslip(webView: WebView) {

        if (matchList.isNotEmpty()) {

            val dataAPI = DataApiList()

            for (matchItem in matchList) {
                matchParse(matchItem, dataAPI)
            }

            // Escape the data so it stays inside the single-quoted JS string literal
            val data = dataAPI.toString().replace("\\", "\\\\").replace("'", "\\'")

            val js = ("javascript:window.dispatchEvent(" +
                    "new CustomEvent('visionaryBetslip', { " +
                    "detail: '[:data:]' " +
                    "}));").replace("[:data:]", data)

            // The script runs about 100 ms later through the WebView. Nothing is sent when
            // matchList is empty.
            webView.postDelayed({
                webView.evaluateJavascript(js, null)
            }, 100)

        }

    }

    private fun matchParse(match: MatchItem?, dataAPIList: DataApiList) {

        // Returns without adding anything when the match is null or its main opportunity is
        // missing or empty.
        if(match?.mainOppty == null || (match !== null && !match.mainOppty.isNotEmpty())){
            return
        }

        val odds = match.mainOppty.odds

        // Only the first three odds are sent
        for ((i, odd) in odds.withIndex()) {

            if (i < 3) {
                dataAPIList.add(oddParse(odd))
            } else {
                continue
            }

        }

    }

    private fun oddParse(odd: OddItem): DataApiItem {

        val dataAPI = DataApiItem()

        dataAPI.set("ig", (odd.oppty as OpptyItem).id)
        dataAPI.set("iod", odd.id)
        dataAPI.set("isSelected", odd.inCoupon())
        dataAPI.set("ov", odd.value)
        dataAPI.set("tn", odd.name)

        return dataAPI
    }
}
