/*
 * Binds one cage row in a RecyclerView list and sends taps to the two callbacks the caller passes
 * in. A row whose item has anotherApp set shows the brand name and link icon, and any tap on it
 * calls linkClick with the link and code. Other rows hide both views, and a tap calls cageClick
 * with the code only.
 */
package com.dalneria.selectcage.presentation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.dalneria.casino.databinding.ItemJurisdictionBinding
import com.dalneria.presentation.extensions.toPx

class JurViewHolder(private val binding: ItemJurisdictionBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(
        cageItem: CageListItem,
        cageClick: (String) -> Unit,
        linkClick: (String, String) -> Unit
    ) {
        // Set on every bind because RecyclerView reuses holders, so a recycled row never keeps
        // another item's selected state.
        itemView.isSelected = cageItem.isSelected
        binding.tvJurisdictionTitle.text = cageItem.title

        binding.tvJurisdictionBrandName.apply {
            text = cageItem.brandName
            isVisible = cageItem.anotherApp
        }
        binding.tvJurisdictionTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The title sits 9 dp from the top when the brand line is visible and 11 dp when it is
            // hidden, with the value passed through toPx.
            topMargin = if (cageItem.anotherApp) TOP_MARGIN_WITH_BRAND_DP.toPx()
            else TOP_MARGIN_WITHOUT_BRAND_DP.toPx()
        }

        binding.ivLink.apply {
            isVisible = cageItem.anotherApp
            // The listener is replaced on each bind, so a reused holder never fires with the
            // previous item's link or code.
            setOnClickListener { linkClick(cageItem.link, cageItem.code) }
        }

        // Items of another app open their link, the rest select the cage
        itemView.setOnClickListener {
            if (cageItem.anotherApp) {
                linkClick(cageItem.link, cageItem.code)
            } else {
                cageClick(cageItem.code)
            }
        }
    }

    companion object {
        private const val TOP_MARGIN_WITH_BRAND_DP = 9
        private const val TOP_MARGIN_WITHOUT_BRAND_DP = 11
    }
}
