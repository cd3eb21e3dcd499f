/*
 * Tells DiffUtil how the old and new drawer lists relate, so the adapter gets only the inserts,
 * removals, moves and changes. Items match by equals. Matched items count as unchanged when their
 * selection, type, label, action, prize flag and counter all agree.
 */
package com.dalneria.presentation.drawermenu

import com.dalneria.casino.NavigationItem
import com.dalneria.core.base.BaseDiffUtilCallback

class NavigationMenuDiffUtils(private val oldList: List<NavigationItem>, private val newList: List<NavigationItem>) : BaseDiffUtilCallback<NavigationItem>(
    oldList, newList
) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * customImage and fullWidth are not among the fields compared here.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].isSelected == newList[newItemPosition].isSelected &&
                oldList[oldItemPosition].type == newList[newItemPosition].type &&
                oldList[oldItemPosition].label == newList[newItemPosition].label &&
                oldList[oldItemPosition].action == newList[newItemPosition].action &&
                oldList[oldItemPosition].prizeCounter == newList[newItemPosition].prizeCounter &&
                oldList[oldItemPosition].totalTokensCounter == newList[newItemPosition].totalTokensCounter
}
