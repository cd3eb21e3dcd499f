/*
 * A navigation button view that picks its icon, sizing and text slot from a type string and
 * restyles itself when selected. setType sets the icon and the type-specific layout;
 * toggleSelected flips the active flag and then refreshes the bottom border, text colour and icon,
 * so casino and sports swap to their selected drawables. setText chooses its text view by the
 * current type, so it should run after setType, and changeColor later colours whichever view that
 * call chose. The badge is created only by initBadgeView, and setBadgeText does nothing before it.
 */
package com.dalneria.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dalneria.casino.R
import com.dalneria.casino.databinding.NavBaseButtonBinding

class BaseButton : RelativeLayout {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; context is usable
     * because the super constructor has already run.
     */
    private val binding = NavBaseButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var badgeView: BadgeView? = null
    /**
     * Guards setBadgeText so badge text is ignored until initBadgeView has built the badge.
     */
    private var badgeViewInitialised: Boolean = false

    /**
     * Cached width of the inner wrapper; 0 means resizeBorder has not yet copied a measured width.
     */
    private var bottomViewWidth: Int = 0
    /**
     * Expected to be one of the companion constants; any other string gives no icon and no layout
     * changes.
     */
    private var type = MENU_TYPE
    private var isActive = false

    @ColorInt
    private val defaultTextColor: Int = ContextCompat.getColor(context, R.color.menuWhite)

    @ColorInt
    private val selectedTextColor: Int = ContextCompat.getColor(context, R.color.menuGold)

    /**
     * Remembers the label last chosen by setText so changeColor colours the same view.
     */
    private var textViewToUse: TextView? = binding.tvBaseButton

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Casino and sports icons depend on isActive, which is why toggleSelected calls this again; an
     * unknown type passes 0 as the resource id.
     */
    private fun setImage() {
        binding.ivBaseButton.setImageResource(
            when (type) {
                MENU_TYPE -> {
                    R.drawable.nav_burger_icon
                }
                CHAT_TYPE -> {
                    R.drawable.nav_chat_icon
                }
                CASINO_TYPE -> {
                    if (isActive) {
                        R.drawable.nav_casino_selected_icon
                    } else {
                        R.drawable.nav_casino_icon
                    }
                }
                SPORTS_TYPE -> {
                    if (isActive) {
                        R.drawable.nav_sportsbook_selected_icon
                    } else {
                        R.drawable.nav_sportsbook_icon
                    }
                }
                else -> 0
            }
        )

    }

    /**
     * Only chat and menu alter the inflated layout; casino and sports keep it as is.
     */
    private fun setSpecifics() {
        when (type) {
            CHAT_TYPE -> {
                val params = binding.ivBaseButton.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    context.resources.getDimension(R.dimen.chat_button_top_margin).toInt(), 0, 0
                )
                binding.ivBaseButton.layoutParams = params
                // Height is written into the params object already set on the view, so
                // requestLayout below is what applies it.
                binding.ivBaseButton.layoutParams.height =
                    context.resources.getDimension(R.dimen.chat_button_height).toInt()
                binding.ivBaseButton.requestLayout()

                binding.rlBaseButton.setPadding(0, 0, 0, 0)
                binding.rlBaseButtonInnerWrapper.setPadding(
                    context.resources.getDimension(R.dimen.chat_left_padding).toInt(), 0, 0, 0
                )

                binding.rlBaseButtonInnerWrapper.requestLayout()
                binding.rlBaseButton.requestLayout()

                // The background view is shown only for the chat type.
                binding.vBaseButtonBg.visibility = VISIBLE
            }
            MENU_TYPE -> {
                binding.ivBaseButton.layoutParams.width =
                    context.resources.getDimension(R.dimen.menu_burger_image_width).toInt()
                binding.ivBaseButton.layoutParams.height =
                    context.resources.getDimension(R.dimen.menu_burger_image_height).toInt()
            }
        }
    }

    private fun toggleBottomBorder(showBottomBorder: Boolean) {
        binding.vBaseButton.visibility = if (showBottomBorder) VISIBLE else GONE
    }

    /**
     * Each call builds a new BadgeView on rlBaseButton with badge colour, 8sp text, top-right
     * position and margins from dimens.
     */
    fun initBadgeView() {
        badgeViewInitialised = true
        badgeView = BadgeView(context, binding.rlBaseButton).apply {
            this.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.menuItemBadgeColor))
        }
        badgeView?.textSize = 8.0f
        badgeView?.setBadgePosition(BadgeView.POSITION_TOP_RIGHT)

        // margin_1 is used vertically and margin_2 horizontally.
        val marginVertical: Int =
            context.resources.getDimension(R.dimen.menu_badge_margin_1).toInt()
        val marginHorizontal: Int =
            context.resources.getDimension(R.dimen.menu_badge_margin_2).toInt()
        badgeView?.apply {
            badgeMarginHorizontal = marginHorizontal
            badgeMarginVertical = marginVertical
        }
    }

    /**
     * Returns true once the border width is known; false while the wrapper is unmeasured so the
     * caller can retry. Example: wrapper width 0 gives false; after layout at 120 px the border is
     * set to 120 and later calls return true without measuring again.
     */
    fun resizeBorder(): Boolean {
        if (bottomViewWidth == 0) {
            if (binding.rlBaseButtonInnerWrapper.width > 0) {
                bottomViewWidth = binding.rlBaseButtonInnerWrapper.width
                binding.vBaseButton.layoutParams.width = bottomViewWidth
                binding.vBaseButton.requestLayout()

                return true
            }
            return false
        }
        return true
    }

    fun setBadgeText(text: String) {
        if (badgeViewInitialised) {
            // Empty text becomes "0", and "0" hides the badge; "3" shows it.
            badgeView?.text = text.takeUnless { it.isEmpty() } ?: "0"
            badgeView?.visibility = if ("0" == badgeView?.text) GONE else VISIBLE
        }
    }

    /**
     * Casino and sports use the side label; a label chosen by an earlier call stays visible.
     */
    fun setText(text: String) {
        textViewToUse = binding.tvBaseButton
        if (type == CASINO_TYPE || type == SPORTS_TYPE) {
            textViewToUse = binding.tvSideBaseButton
        }
        textViewToUse?.text = text
        textViewToUse?.visibility = VISIBLE
    }

    fun setType(typeToBe: String) {
        type = typeToBe

        setImage()
        setSpecifics()
    }

    /**
     * Acts only on a change, so calling with false on a fresh button leaves border, colour and
     * icon untouched.
     */
    fun toggleSelected(isActive: Boolean) {
        if (this.isActive != isActive) {
            this.isActive = isActive
            toggleBottomBorder(isActive)
            changeColor()
            setImage()
        }
    }

    private fun changeColor() {
        @ColorInt val menuItemColor: Int =
            if (isActive) selectedTextColor else defaultTextColor
        textViewToUse?.setTextColor(menuItemColor)
    }

    /**
     * Same inset on left and right, none on top and bottom.
     */
    fun setPadding(padding: Int) {
        binding.rlBaseButton.setPadding(padding, 0, padding, 0)
    }

    companion object {
        const val MENU_TYPE = "MENU_BTN"
        const val CHAT_TYPE = "CHAT_BTN"
        const val CASINO_TYPE = "CASINO_BTN"
        const val SPORTS_TYPE = "SPORTS_BTN"
    }

}
