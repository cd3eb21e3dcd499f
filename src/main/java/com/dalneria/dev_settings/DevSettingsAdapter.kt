/*
 * Renders menu entries in a RecyclerView, one row per item showing its title, and reports the item
 * of a tapped row through the supplied callback. The list is replaced wholesale through the items
 * property, and the item count and bound rows are read straight from that list.
 */
package com.dalneria.dev_settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.databinding.ItemDevSettingBinding

class DevSettingsAdapter(
    private val clickAction: (DevSettingItem) -> Unit
) : RecyclerView.Adapter<DevSettingsAdapter.ViewHolder>() {
    var items = emptyList<DevSettingItem>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemDevSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run { ViewHolder(this) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ItemDevSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(devSettingItem: DevSettingItem) {
            binding.title.text = devSettingItem.title
            binding.root.setOnClickListener {
                // The item is looked up by the holder's position at click time, not taken from the
                // item captured when the row was bound.
                clickAction(items[adapterPosition])
            }
        }

    }
}
