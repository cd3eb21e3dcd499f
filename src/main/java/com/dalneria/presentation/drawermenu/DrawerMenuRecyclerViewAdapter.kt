/*
 * Shows drawer navigation items as separator dividers or clickable entries with icon, label and an
 * optional counter badge. updateData diffs the new list against the held one and dispatches only
 * the changes. Rows read the adapter's click handler when tapped, so a handler set after binding
 * still applies.
 */
package com.dalneria.presentation.drawermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.NavigationItem
import com.dalneria.casino.databinding.ItemDrawerMenuBinding
import com.dalneria.presentation.extensions.clearAndAddAll
import com.dalneria.utils.ui.loadFrom

class DrawerMenuRecyclerViewAdapter : RecyclerView.Adapter<DrawerMenuRecyclerViewAdapter.ViewHolder>() {

    /**
     * Gets the tapped item and its isSelected value. While null, taps do nothing.
     */
    private var onClickListener: ((NavigationItem, isActive: Boolean) -> Unit)? = null
    private val items = arrayListOf<NavigationItem>()

    fun updateData(navigationItems: List<NavigationItem>) {
        // The diff must run while items still holds the old entries, because the callback reads
        // this same list. Refilling items before dispatching keeps the item count in step with the
        // notifications.
        val utils = NavigationMenuDiffUtils(items, navigationItems)
        val result = DiffUtil.calculateDiff(utils)
        items.clearAndAddAll(navigationItems)
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDrawerMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    fun setOnClickListener(listener: (NavigationItem, isActive: Boolean) -> Unit) {
        onClickListener = listener
    }

    inner class ViewHolder(private val binding: ItemDrawerMenuBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NavigationItem) {
            val isSeparator = item.type == ITEM_TYPE_SEPARATOR
            // Rows are recycled, so each bind sets every view state again.
            itemView.isSelected = item.isSelected

            binding.actionItem.isGone = isSeparator

            // For example, a SEPARATOR item with fullWidth true shows only dividerLong and hides
            // actionItem.
            binding.dividerLong.isVisible = isSeparator && item.fullWidth
            binding.dividerShort.isVisible = isSeparator && !item.fullWidth

            if (isSeparator) {
                onBindSeparator()
            } else {
                onBindItem(item)
            }
        }

        private fun onBindSeparator() = with(itemView) {
            // Clears any listener left over from a recycled entry row, so separators do not
            // respond to taps.
            setOnClickListener(null)
        }

        private fun onBindItem(item: NavigationItem) = with(binding) {
            with(itemView) {
                setOnClickListener {
                    onClickListener?.invoke(item, item.isSelected)
                }
            }
            ivIcon.loadFrom(item.customImage)
            tvLabel.text = item.label

            tvMyPrizesBadge.apply {
                // When prizeCounter is false, the badge is hidden and the counter is ignored.
                if (item.prizeCounter) {
                    isVisible = true
                    text = item.totalTokensCounter.toString()
                } else {
                    isGone = true
                }
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_SEPARATOR = "SEPARATOR"
    }

}
