/*
 * Turns odd items into a serialized string via OddItemHolder records and later rebuilds them
 * against current match data. serialize flattens each item, its oppty and its match note, and
 * recurses into custom-bet children. findRelevantOdds deserializes the string, resolves each
 * holder's match through the supplied lookup, and prefers the odd with the same id in that match's
 * main oppty. Otherwise it recreates an item through attemptRecreationFromHolder and fillOppty.
 * Holders with an unknown match, or whose rebuilt item fails validation, are dropped.
 */
package cz.teldedex.lib.tool

import com.selrevan.tool.OddItemSerializer
import com.selrevan.tool.OddItemSerializer.OddItemHolder
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem

object OddItemSerializationTool {

    @JvmStatic
    fun serialize(
        oddItems: List<OddItem>
    ): String {
        val holders: List<OddItemHolder> = oddItems.map { toHolder(it) }
        return OddItemSerializer.serialize(holders)
    }

    /**
     * Needs oddItem.oppty and its match to be non-null, otherwise a NullPointerException is
     * thrown; custom-bet children go through this recursively and need the same.
     */
    private fun toHolder(oddItem: OddItem): OddItemHolder {
        val matchId = oddItem.oppty!!.match!!.id
        val id = oddItem.id
        val name = oddItem.name
        val longText = oddItem.longText
        val value = oddItem.value
        val order = oddItem.order
        val opptyId = oddItem.oppty!!.id.toLong()
        val opptyName = oddItem.oppty!!.name
        val opptyOpptyName = oddItem.oppty!!.opptyName
        val opptyInfoNumber = oddItem.oppty!!.infoNumber
        val opptyAllowCombination = oddItem.oppty!!.allowCombination
        val opptyHandicapValue = oddItem.oppty!!.handicapValue
        val opptyOrder = oddItem.oppty!!.order
        val opptyNote = oddItem.oppty!!.opptyNote
        val opptyMatchNote = oddItem.oppty!!.match!!.note
        // Plain items get a null customBet, while a custom bet with no children gets an empty
        // list, which on rebuild counts as a plain item.
        val customBet = (oddItem as? CustomBetOddItem)?.oddItems?.let { customBetOddItems ->
            customBetOddItems.map {
                toHolder(it)
            }
        }

        return OddItemHolder(
            matchId = matchId,
            id = id,
            name = name,
            longText = longText,
            value = value,
            order = order,
            opptyId = opptyId,
            opptyName = opptyName,
            opptyOpptyName = opptyOpptyName,
            opptyInfoNumber = opptyInfoNumber,
            opptyAllowCombination = opptyAllowCombination,
            opptyHandicapValue = opptyHandicapValue,
            opptyOrder = opptyOrder,
            opptyNote = opptyNote,
            opptyMatchNote = opptyMatchNote,
            customBet = customBet,
            opptyIsGamer = oddItem.oppty!!.isTypeGamer,
        )
    }

    /**
     * Missing values fall back to -1 for ids and orders, empty strings, 0.0 for numbers and false
     * for the gamer flag; the Boolean returned says whether the rebuilt item is usable.
     */
    private fun fillOppty(
        target: OddItem,
        holder: OddItemHolder,
        match: MatchItem,
    ): Boolean {
        target.name = holder.name.orEmpty()
        target.longText = holder.longText.orEmpty()
        target.value = holder.value ?: 0.0
        target.order = holder.order ?: -1

        // A new OpptyItem replaces the target's oppty; the caller attaches the match only after
        // this method returns.
        target.oppty = OpptyItem().also {
            it.isTypeGamer = holder.opptyIsGamer ?: false
            it.id = holder.opptyId ?: -1
            it.name = holder.opptyName.orEmpty()
            it.opptyName = holder.opptyOpptyName.orEmpty()
            it.infoNumber = holder.opptyInfoNumber ?: -1
            it.allowCombination = holder.opptyAllowCombination.orEmpty()
            it.handicapValue = holder.opptyHandicapValue ?: 0.0
            it.order = holder.opptyOrder ?: -1
            it.opptyNote = holder.opptyNote.orEmpty()
        }

        // Because of the ?. call, the note is set only if the new OpptyItem already holds a match.
        target.oppty!!.match?.note = holder.opptyMatchNote.orEmpty()

        if (target is CustomBetOddItem) {
            val customBetItems = target.oddItems

            // Children are resolved against the parent's match, and any child that can be neither
            // found nor validly recreated is left out.
            customBetItems.addAll(
                holder.customBet?.mapNotNull {
                    findRelevant(it, match)
                }.orEmpty()
            )
        }

        // Example: a holder with a null opptyId gives oppty id -1, so false is returned; a custom
        // bet whose children all fail also returns false.
        return target.let {
            when {
                it.id == -1L -> false
                it.oppty!!.id.toLong() == -1L -> false
                it is CustomBetOddItem && it.oddItems.isEmpty() -> false
                else -> true
            }
        }
    }

    @JvmStatic
    fun findRelevantOdds(
        serializedOdds: String,
        matchSource: (Long) -> MatchItem?,
    ): List<OddItem> {
        // A null result from deserializeList is treated as an empty list, giving no odds.
        return OddItemSerializer.deserializeList(serializedOdds).orEmpty()
            .mapNotNull { holder -> findRelevant(holder, matchSource) }
    }

    private fun findRelevant(
        oddItem: OddItemHolder,
        getGameById: (Long) -> MatchItem?,
    ): OddItem? {
        // A holder without a matchId, or one whose match the lookup cannot find, yields null and
        // is dropped.
        return oddItem.matchId?.let { matchId ->
            val game = getGameById(matchId)
                ?: return@let null // no game found

            findRelevant(oddItem, game)
        }
    }
    private fun findRelevant(
        oddItem: OddItemHolder,
        game: MatchItem,
    ): OddItem? {
        // On an id match, the odd from the current main oppty is returned as-is, and the holder's
        // stored values are not used.
        game.mainOppty
            ?.odds
            ?.firstOrNull { srvOddItem ->
                oddItem.id == srvOddItem.id
            }
            ?.let { return it } // same odd as last time

        // create new instance
        return attemptRecreationFromHolder(
            holder = oddItem,
            match = game,
        )
    }

    private fun attemptRecreationFromHolder(
        holder: OddItemHolder,
        match: MatchItem
    ): OddItem? {
        // A null or empty customBet selects a plain OddItem, anything else a custom-bet item.
        val isDefaultOddType = holder.customBet.isNullOrEmpty()

        val opptyInstance: OddItem? = holder.id?.let {
            if (isDefaultOddType) OddItem.create(it)
            else OddItem.createCustomBet(it)
        }

        return opptyInstance?.let { newInstance ->
            val valid = fillOppty(
                target = newInstance,
                holder = holder,
                match = match,
            )

            // The match is attached before the validity check, but an invalid instance is then
            // discarded, so callers get null.
            newInstance.oppty!!.match = match

            return@let newInstance.takeIf { valid }
        }
    }
}
