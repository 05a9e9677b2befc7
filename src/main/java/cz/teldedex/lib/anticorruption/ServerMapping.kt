/*
 * Converts server entries into legacy ConnectItem objects, along with each server's accounts.
 * Server and account lists keep their order and are copied into new ArrayLists.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.core.domain.model.configuration.ServerItem

/**
 * Mapping functions for ServerItem
 */
fun List<ServerItem>.toLegacyConnectItems(): java.util.ArrayList<cz.teldedex.lib.model.ConnectItem> {
    return java.util.ArrayList(map { it.toLegacyConnectItem() })
}

/**
 * The arguments are positional, so their order must match the ConnectItem constructor's parameter
 * order.
 */
fun ServerItem.toLegacyConnectItem(): cz.teldedex.lib.model.ConnectItem =
    cz.teldedex.lib.model.ConnectItem(
        id,
        name,
        shortName,
        isTest,
        apiUrl,
        liveUrl,
        socketUrl,
        java.util.ArrayList(accounts.map { it.toLegacyAccount() })
    )

/**
 * user, password and note are passed positionally in this order.
 */
fun Account.toLegacyAccount(): cz.teldedex.lib.model.ConnectItem.Account =
    cz.teldedex.lib.model.ConnectItem.Account(
        user,
        password,
        note
    )
