/*
 * Shows each SendNotificationField as a text input with the field's title as its hint. Every edit
 * is reported through valueChanged together with the item at the holder's current position. The
 * owner assigns items and must call a notify method itself.
 */
package com.dalneria.dev_settings.notification

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.databinding.ItemOutlinedEtBinding

class SendNotificationAdapter(val valueChanged: (SendNotificationField, String) -> Unit) :
    RecyclerView.Adapter<SendNotificationAdapter.ViewHolder>() {

    var items: List<SendNotificationField> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOutlinedEtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: ItemOutlinedEtBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The holder keeps its watcher so the next bind can remove it. Otherwise recycled holders
         * would stack watchers, and setText would report the new value as a user edit.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(sendNotificationField: SendNotificationField) {
            binding.apply {
                tilParam.hint = sendNotificationField.title
                textWatcher?.let { etParam.removeTextChangedListener(it) }
                etParam.setText(sendNotificationField.value)
                textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // unused
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // unused
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The item is looked up at edit time, not taken from the bound field. The
                        // reported field therefore carries the value from the last bind, while s
                        // holds the new text.
                        valueChanged.invoke(items[adapterPosition], s.toString())
                    }

                }.also { etParam.addTextChangedListener(it) }
            }
        }
    }

}
