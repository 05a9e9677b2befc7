/*
 * Keeps coupon items in a mutable set backed by a map keyed on each item's id, so it stores at
 * most one item per id. Adding and removing items, and the id-based helpers, work by id. The
 * contains, containsAll, retainAll and removeAll calls compare whole items by their own equality.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import kotlinx.serialization.Serializable

@Serializable
class CouponItems() : MutableSet<CouponItem> {

    private val items: MutableMap<Long, CouponItem> = mutableMapOf()

    constructor(items: Collection<CouponItem>) : this() {
        addAll(items)
    }

    override val size: Int
        get() = items.size

    override fun clear() = items.clear()

    override fun addAll(elements: Collection<CouponItem>): Boolean {
        var changed = false
        // changed turns true once any single add succeeds, so an empty collection or one with only
        // known ids returns false.
        elements.forEach { if (add(it)) changed = true }
        return changed
    }

    override fun add(element: CouponItem): Boolean {
        // A known id is rejected and the stored item is kept: adding two items with id 5 keeps the
        // first and returns false for the second.
        return if (items.containsKey(element.id)) {
            false
        } else {
            items[element.id] = element
            true
        }
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): MutableIterator<CouponItem> {
        // Calling remove on this iterator deletes the entry from the backing map.
        return items.values.iterator()
    }

    override fun retainAll(elements: Collection<CouponItem>): Boolean {
        return items.values.retainAll(elements.toSet())
    }

    override fun removeAll(elements: Collection<CouponItem>): Boolean {
        return items.values.removeAll(elements.toSet())
    }

    override fun remove(element: CouponItem): Boolean {
        return items.remove(element.id) != null
    }

    override fun containsAll(elements: Collection<CouponItem>): Boolean {
        return items.values.containsAll(elements)
    }

    override fun contains(element: CouponItem): Boolean {
        return items.values.contains(element)
    }

    override fun toString(): String {
        return items.values.toString()
    }

    operator fun get(id: Long): CouponItem? {
        return items[id]
    }

    /**
     * Unlike add, this overwrites an existing entry, and it keys the entry on the given id rather
     * than on item.id.
     */
    operator fun set(id: Long, item: CouponItem) {
        items[id] = item
    }

    fun update(item: CouponItem): Boolean {
        // The item is replaced only when its id is already present; otherwise nothing is stored
        // and the call returns false.
        return if (items[item.id] != null) {
            items[item.id] = item
            true
        } else false
    }

    fun removeById(id: Long): Boolean {
        return items.remove(id) != null
    }

    fun containsId(id: Long): Boolean {
        return items.containsKey(id)
    }

}
