package com.dalneria.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dalneria.casino.LoyaltyLevelColorItem
import com.dalneria.casino.databinding.NavMyaccButtonBinding
import com.dalneria.utils.ui.loadFrom
import timber.log.Timber

/**
 * Toolbar button of the player's account: label, avatar, loyalty level with its star and the
 * progress bar towards the next level, coloured by the loyalty colour item matching the level.
 */
class MyAccountButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = NavMyaccButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var loyaltyColorItems: List<LoyaltyLevelColorItem> = emptyList()
    private var level = 0
    private var avatarUrl = ""

    var text: CharSequence
        get() = binding.labelTv.text
        set(value) {
            binding.labelTv.text = value
        }

    /**
     * Shows the loyalty [level] and the progress [xp] (0 to 100) of the bar towards the next level.
     */
    fun setLevel(level: Int, xp: Int) {
        this.level = level
        binding.loyaltyLevelTv.text = level.toString()
        binding.loyaltyPb.progress = xp
        applyLevelColors()
    }

    fun setLoyaltyColorItems(loyaltyLevelColorItems: List<LoyaltyLevelColorItem>?) {
        loyaltyColorItems = loyaltyLevelColorItems.orEmpty()
        applyLevelColors()
    }

    fun setAvatarImage(url: String) {
        if (url.isBlank() || url == avatarUrl) return
        avatarUrl = url
        binding.avatarIv.loadFrom(url, onError = { Timber.e(it, "Avatar image") })
    }

    fun setPadding(padding: Int) {
        binding.root.setPadding(padding, 0, padding, 0)
    }

    private fun applyLevelColors() {
        val item = loyaltyColorItems.firstOrNull { it.checkLevel(level) } ?: return
        parseColor(item.starColor)?.let { binding.loyaltyBadgeIv.setColorFilter(it) }
        parseColor(item.textColor)?.let { binding.loyaltyLevelTv.setTextColor(it) }
    }

    private fun parseColor(hex: String): Int? =
        try {
            Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Loyalty colour $hex")
            null
        }
}
