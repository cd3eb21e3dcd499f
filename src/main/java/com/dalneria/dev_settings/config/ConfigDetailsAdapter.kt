/*
 * Binds a list of ConfigField items to outlined text inputs, one row per field, with the title as
 * the hint and the value as the text. Each row reports every text change through valueChanged,
 * together with the ConfigField it was bound to. The caller owns items and must notify the adapter
 * after replacing it.
 */
package com.dalneria.dev_settings.config

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.databinding.ItemOutlinedEtBinding

class ConfigDetailsAdapter(
    val valueChanged: (ConfigField, String) -> Unit
) : RecyclerView.Adapter<ConfigDetailsAdapter.ViewHolder>() {

    var items: List<ConfigField> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOutlinedEtBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(
        private val binding: ItemOutlinedEtBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var watcher: TextWatcher? = null

        fun bind(configField: ConfigField) {
            binding.apply {
                tilParam.hint = configField.title
                // Removing the previous watcher first keeps setText below from reporting the new
                // item's text under the old row's field when a holder is recycled.
                watcher?.let { etParam.removeTextChangedListener(it) }
                etParam.setText(configField.value)
                // Attached after setText, so filling in the stored value reports nothing and only
                // user edits reach valueChanged.
                etParam.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                    override fun afterTextChanged(s: Editable?) {
                        valueChanged(configField, s.toString())
                    }
                }.also { watcher = it })
            }
        }
    }
}
