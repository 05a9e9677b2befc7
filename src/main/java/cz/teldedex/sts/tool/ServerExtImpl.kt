/*
 * Builds a DataApiItem describing the current client for the ServerExt interface by fetching
 * client info synchronously on the IO dispatcher. A present token goes at the top level under
 * "jwe_token", and non-null fields become name/value entries in a list under "parameter".
 */
package cz.teldedex.sts.tool

import cz.teldedex.lib.api.DataApiItem
import cz.teldedex.lib.api.DataApiList
import cz.teldedex.lib.api.ServerExt
import cz.teldedex.sts.App
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class ServerExtImpl : ServerExt, CoroutineScope {

    /**
     * Each read creates a new Job combined with the IO dispatcher, so coroutines started in this
     * scope share no common parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO


    override fun clientInfo(): DataApiItem {
        var result: DataApiItem = DataApiItem()

        // runBlocking holds the calling thread until getClientInfo returns, so the caller gets a
        // filled result directly.
        runBlocking(Dispatchers.IO) {
            val clientInfo = App.bsLib.client.getClientInfo()
            val info = clientInfo.value
            // With no info value, the returned item stays empty.
            if (info != null) {
                if (info.jweToken != null) {
                    result.set("jwe_token", info.jweToken)
                }
                val list = DataApiList()
                setValue(list, "id_client", info.id)
                setValue(list, "client_nickname", info.username)
                setValue(list, "client_name", info.name)
                setValue(list, "client_surname", info.surname)
                setValue(list, "client_email", info.email)
                setValue(list, "client_bank_account_number", info.bankAccountNumber)
                setValue(list, "client_account_completed", info.clientAccountCompleted)
                setValue(list, "client_account_temporary", info.clientAccountTemporary)
                setValue(list, "client_incomplete", info.clientIncomplete)
                setValue(list, "responsible_gaming_active", info.responsibleGamingActive)
                setValue(list, "client_agree_bonus", info.agreeBonus)
                setValue(list, "client_registration_time", info.registrationTime)

                result.set("parameter", list)
            }
        }

        return result
    }

    /**
     * Skips null values. Booleans become "1" or "0", so clientIncomplete = true adds {-name:
     * client_incomplete, -value: "1"}. Other values use toString.
     */
    private fun setValue(list: DataApiList, key: String, value: Any?) {
        if (value == null) return

        var item = DataApiItem()
        item.set("-name", key)
        if (value is Boolean) {
            item.set("-value", if (value) "1" else "0")
        } else {
            item.set("-value", value.toString())
        }
        list.add(item)
    }
}
