/*
 * A logo navigation button with an optional second logo loaded from a URL chosen by page type.
 * setDualBranding stores the model and page type, then updateDualLogo picks the URL, loads it only
 * when it differs from the last one, and shows or hides the second logo and divider while
 * re-constraining the main logo's end. Calling updateDualLogo again with another page type
 * switches the second logo.
 */
package com.dalneria.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalneria.casino.databinding.NavLogoButtonBinding
import com.dalneria.domain.configuration.models.LogoFileDomainModel
import com.dalneria.utils.ui.loadFrom
import timber.log.Timber

class LogoButton : ConstraintLayout {

    private val binding = NavLogoButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setArrowVisibility(shouldShow: Boolean) {
        binding.arrowIv.visibility = if (shouldShow) VISIBLE else GONE
    }

    fun setDividerVisibility(shouldShow: Boolean) {
        binding.logoDividerView.visibility = if (shouldShow) VISIBLE else GONE
    }

    /**
     * pageType defaults to "CASINO"; only "CASINO" and "SPORTSBOOK" match a specific logo.
     */
    private var dualBranding: LogoFileDomainModel? = null
    /**
     * URL of the image last loaded, used to skip reloading the same image.
     */
    private var currentDualLogoImgUrl: String = ""
    private var pageType: String = "CASINO"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * If both sportBook and casino are blank, default is used whatever the page type; otherwise
     * the page's own URL is used even if blank. Example: sportBook "" with casino set on a
     * "SPORTSBOOK" page gives "", hiding the second logo; a null model also gives "".
     */
    private fun getDualBrandingUrl(dualBranding: LogoFileDomainModel?) =
        dualBranding?.run {
            if (sportBook.isBlank() && casino.isBlank()) {
                default
            } else {
                if (isSportsPageType()) {
                    sportBook
                } else if (isCasinoPageType()) {
                    this.casino
                } else ""
            }
        } ?: ""

    fun setDualBranding(dualBranding: LogoFileDomainModel, pageType: String) {
        this.pageType = pageType
        this.dualBranding = dualBranding
        updateDualLogo()
    }

    /**
     * Copies the current constraints, then frees the main logo's end when the second logo shows or
     * pins it to the parent's end when it hides, and writes them back.
     */
    fun setDualLogoVisibility(show: Boolean) {
        binding.dualLogoIv.visibility = if (show) VISIBLE else GONE
        binding.logoDividerView.visibility = if (show) VISIBLE else GONE

        val set = ConstraintSet()
        set.clone(binding.clRootNavLogo)
        if (show) {
            set.clear(binding.logoIv.id, ConstraintSet.END)
        } else {
            set.connect(
                binding.logoIv.id,
                ConstraintSet.END,
                binding.clRootNavLogo.id,
                ConstraintSet.END
            )
        }
        set.applyTo(binding.clRootNavLogo)
    }

    fun setText(text: String) {
        binding.tvLogoButton.text = text
        binding.tvLogoButton.setAllCaps(true)
        binding.tvLogoButton.visibility = VISIBLE
    }

    /**
     * Defaults to the stored page type. The URL is recorded once loading starts, so a repeat with
     * the same URL, even after a blank one hid the logo, starts no new load; load errors are only
     * logged.
     */
    fun updateDualLogo(pageType: String = this.pageType) {
        this.pageType = pageType
        val dualBrandingUrl = getDualBrandingUrl(dualBranding)

        val urlIsNotBlank = !dualBrandingUrl.isBlank()
        if (urlIsNotBlank) {
            if (currentDualLogoImgUrl != dualBrandingUrl) {
                binding.dualLogoIv.loadFrom(dualBrandingUrl, onError = {
                    Timber.e(it)
                })
                currentDualLogoImgUrl = dualBrandingUrl
            }
        }
        setDualLogoVisibility(urlIsNotBlank)
    }

    /**
     * Exact, case-sensitive match.
     */
    private fun isCasinoPageType(): Boolean {
        return pageType == "CASINO"
    }

    private fun isSportsPageType(): Boolean {
        return pageType == "SPORTSBOOK"
    }

    fun setPadding(padding: Int) {
        binding.root.setPadding(padding, 0, padding, 0)
    }
}
