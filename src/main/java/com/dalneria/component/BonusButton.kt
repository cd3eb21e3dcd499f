/*
 * A bonus navigation button showing the currency sign from the string repository in a badge, plus
 * a badge image and progress bar for the bonus state. The sign subscription starts in init, is
 * disposed on detach and renewed on reattach. The badge image and sign are shown only while the
 * balance is positive or a bonus is active; setBonusProgress marks the bonus active, and turning
 * it inactive resets progress to zero.
 */
package com.dalneria.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dalneria.casino.R
import com.dalneria.casino.databinding.NavBonusButtonBinding
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject

@AndroidEntryPoint
class BonusButton : Hilt_BonusButton {

    @Inject
    lateinit var stringResourceRepository: StringResourceRepository

    private val binding = NavBonusButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var currencySignDisposable: Disposable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Needs stringResourceRepository to be set by the time this block runs; binding is declared
     * above, so the callback can already write to it.
     */
    init {
        observeCurrencySign()
    }

    private fun observeCurrencySign() {
        currencySignDisposable = stringResourceRepository
            .observeStringResource(StringResourceKey.ANDROID_CURRENCY_SIGN)
            .subscribe({ currencySign: String ->
                binding.bonusBadgeTv.text = currencySign
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes only when the earlier subscription was disposed, which happens in
        // onDetachedFromWindow.
        if (currencySignDisposable?.isDisposed == true) {
            observeCurrencySign()
        }
    }

    override fun onDetachedFromWindow() {
        currencySignDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private var activeBonus = false
    private var bonusBalance: Double = 0.0

    /**
     * Active wins over balance for the image. Example: inactive with balance 5.0 shows the
     * inactive badge; inactive with balance 0 hides image and sign and leaves the image unchanged.
     */
    private fun updateBonusImage() {
        when {
            activeBonus -> {
                binding.bonusBadgeIv.setImageResource(R.drawable.nav_bonus_badge_active)
            }
            bonusBalance > 0 -> binding.bonusBadgeIv.setImageResource(R.drawable.nav_bonus_badge_inactive)
        }

        val show = bonusBalance > 0 || activeBonus
        binding.bonusBadgeIv.visibility = if (show) View.VISIBLE else View.GONE
        binding.bonusBadgeTv.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Progress is reset only on the change to inactive, but the image is refreshed on every call.
     */
    fun setActiveBonus(isActiveBonus: Boolean) {
        if (activeBonus != isActiveBonus) {
            activeBonus = isActiveBonus
            if (!activeBonus) {
                resetBonusProgress()
            }
        }
        updateBonusImage()
    }

    fun setBonusBalance(balance: Double) {
        bonusBalance = balance
        updateBonusImage()
    }

    /**
     * Any progress value, including 0, marks the bonus active first.
     */
    fun setBonusProgress(bonusProgress: Int) {
        setActiveBonus(true)
        binding.bonusPb.progress = bonusProgress
    }

    private fun resetBonusProgress() {
        binding.bonusPb.progress = 0
    }

    fun setPadding(padding: Int) {
        binding.root.setPadding(padding, 0, padding, 0)
    }

    fun setText(text: String) {
        binding.labelTv.text = text
    }

}
