package com.dalneria.selectcage.presentation

import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.databinding.ItemJurisdictionTitleBinding

/**
 * ViewHolder that shows the given title text in the jurisdiction list
 */
class TitleViewHolder(
    binding: ItemJurisdictionTitleBinding,
    title: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Title is set once here; a recycled holder always keeps this text.
     */
    init {
        binding.tvDescription.text = title
    }
}
