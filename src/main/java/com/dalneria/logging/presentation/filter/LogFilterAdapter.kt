/*
 * Shows one checkbox per log filter and reports each toggle through checkedListener with the
 * filter's tag and its new enabled state. Each toggle also flips isEnabled on the LogFilter object
 * itself, so rebinding a row shows the current state.
 */
package com.dalneria.logging.presentation.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalneria.casino.databinding.ItemLogFilterBinding
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.logging.presentation.LogFilter

class LogFilterAdapter(
    private val filters: List<LogFilter>,
    private val checkedListener: (logTag: LogTag, isChecked: Boolean) -> Unit
): RecyclerView.Adapter<LogFilterAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLogFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class ViewHolder(private val binding: ItemLogFilterBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(filter: LogFilter) {
            // Clearing the listener first stops the isChecked assignment on a recycled row from
            // firing the previous filter's listener.
            binding.cbFilter.setOnCheckedChangeListener(null)
            binding.cbFilter.isChecked = filter.isEnabled
            binding.cbFilter.text = filter.logTag.name
            binding.cbFilter.setOnCheckedChangeListener { _, _ ->
                filter.isEnabled = !filter.isEnabled
                checkedListener.invoke(filter.logTag, filter.isEnabled)
            }
        }

    }
}
