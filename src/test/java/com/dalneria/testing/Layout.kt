package com.dalneria.testing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * How a laid-out screen fails to place its views: each pair of shown views with a size that overlap ("a over b"),
 * and each such view that lies partly outside [root] ("a outside"). Only leaves count (views with no children), so a
 * view on its own ground is not a fault; [allowed] names pairs that overlap by design, as "a over b".
 */
fun layoutFaults(root: View, allowed: Set<String> = emptySet()): List<String> {
    val leaves = mutableListOf<Pair<String, Rect>>()
    fun collect(view: View) {
        if (!view.isShown || view.width == 0 || view.height == 0) return
        if (view is ViewGroup && view.childCount > 0) return (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        leaves += name to Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
    collect(root)
    val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
    val bounds = Rect(rootAt[0], rootAt[1], rootAt[0] + root.width, rootAt[1] + root.height)
    val faults = leaves.filterNot { bounds.contains(it.second) }.map { "${it.first} outside" }.toMutableList()
    for (i in leaves.indices) for (j in i + 1 until leaves.size) {
        val (a, b) = leaves[i] to leaves[j]
        val pair = "${a.first} over ${b.first}"
        if (Rect.intersects(a.second, b.second) && pair !in allowed && "${b.first} over ${a.first}" !in allowed) faults += pair
    }
    return faults
}
