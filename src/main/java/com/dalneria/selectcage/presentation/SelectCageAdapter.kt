/*
 * Shows a list of cages in a RecyclerView under one title row, which sits at position 0, so each
 * cage appears one position lower than its index. Assigning cages replaces the list and redraws
 * every row, and each cage row receives the two click callbacks so that its holder can report
 * taps.
 */
package com.dalneria.selectcage.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.databinding.ItemJurisdictionBinding
import com.dalneria.casino.databinding.ItemJurisdictionTitleBinding

internal class SelectCageAdapter(
    private val title: String,
    private val cageClick: (code: String) -> Unit,
    private val linkClick: (link: String, cageKey: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment triggers a full rebind of all rows, even when the new list equals the old
     * one.
     */
    var cages = emptyList<CageListItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The title header always occupies position 0, cages follow it
    override fun getItemCount() = cages.size + 1

    /**
     * Each cage's id is its hashCode, so an id stays the same across list replacements only while
     * that hashCode does.
     */
    override fun getItemId(position: Int): Long =
        if (position == 0) 0L else cages[position - 1].hashCode()
            .toLong()

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> VIEW_TYPE_TEXT_HEADER
        else -> VIEW_TYPE_JURISDICTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_JURISDICTION -> JurViewHolder(ItemJurisdictionBinding.inflate(layoutInflater, parent, false))
            else -> TitleViewHolder(
                ItemJurisdictionTitleBinding.inflate(layoutInflater, parent, false),
                title
            )
        }
    }

    /**
     * The title holder gets its text when it is created, so only cage rows are bound here;
     * position - 1 skips the header, e.g. position 3 binds cages[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JurViewHolder)
            holder.bind(
                cageItem = cages[position - 1],
                cageClick = cageClick,
                linkClick = linkClick
            )
    }

    companion object {
        private const val VIEW_TYPE_TEXT_HEADER = 1
        private const val VIEW_TYPE_JURISDICTION = 2
    }
}
