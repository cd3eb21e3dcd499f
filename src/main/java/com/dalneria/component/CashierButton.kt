/*
 * A cashier navigation button showing the balance prefixed by the currency sign from the string
 * repository. Each setBalance disposes the earlier subscription, stores the request and subscribes
 * again; every emitted sign removes a matching leading character from the balance, drops decimals
 * of long balances on narrow screens, and writes sign plus balance to the label. Detach disposes
 * the subscription and attach replays the stored request. toggleBalance switches between the icon
 * and the balance text.
 */
package com.dalneria.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dalneria.casino.databinding.NavCashierButtonBinding
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class CashierButton : Hilt_CashierButton {

    @Inject
    lateinit var stringResourceRepository: StringResourceRepository

    private val binding = NavCashierButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last formatted balance, without the currency sign.
     */
    private var balance: String = "0.00"
    /**
     * Starts disposed so setBalance can dispose it unconditionally and onAttachedToWindow sees it
     * as needing a subscription.
     */
    private var currencySignTranslationDisposable: Disposable = Disposable.disposed()

    /**
     * Requested values kept so onAttachedToWindow can replay the last setBalance.
     */
    private var requestedBalance: String = balance
    private var requestedScreenWidth: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Runs after the property initialisers, so binding and the disposable already exist.
        initView()
    }

    private fun initView() {
        // Layout previews skip the repository subscription.
        if (isInEditMode) {
            return
        }

        setBalance(balance, 0)
    }

    private fun removeDecimalsFromLargeBalance(
        balance: String,
        screenWidth: Int
    ): String {
        // Counts digits only. Example: "1,234,567,890.50" has 12 digits; at width 360 it becomes
        // "1,234,567,890", at width 375 it keeps its decimals.
        val digitRegex = Pattern.compile("[^\\d]")
        val numericBalance = digitRegex.matcher(balance).replaceAll("")

        // for small screen we need to remove the decimal part in case balance is big
        var wholeBalance = balance
        if (screenWidth < 375 && numericBalance.length > 9 && wholeBalance.contains('.')) {
            wholeBalance = wholeBalance.substring(
                startIndex = 0,
                endIndex = wholeBalance.indexOf('.')
            )
        }
        return wholeBalance
    }

    fun setBalance(balance: String, screenWidth: Int) {
        currencySignTranslationDisposable.dispose()
        requestedBalance = balance
        requestedScreenWidth = screenWidth

        currencySignTranslationDisposable = stringResourceRepository
            .observeStringResource(StringResourceKey.ANDROID_CURRENCY_SIGN)
            .subscribe({
                var balanceToSet = balance

                // A leading character equal to the sign's first character is dropped to avoid
                // showing the sign twice: "$12.00" with sign "$" is shown as "$12.00".
                if (balance.isNotEmpty() &&
                    balance[0] == it[0]
                ) {
                    balanceToSet = balanceToSet.substring(1)
                }

                this.balance = balanceToSet
                this.balance = removeDecimalsFromLargeBalance(
                    balanceToSet,
                    screenWidth
                )

                binding.balanceTv.text = StringBuilder().append(it)
                    .append(this.balance).toString()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes only after the subscription was disposed, never in edit mode.
        if (!isInEditMode && currencySignTranslationDisposable.isDisposed) {
            setBalance(requestedBalance, requestedScreenWidth)
        }
    }

    override fun onDetachedFromWindow() {
        currencySignTranslationDisposable.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * True shows the balance and hides the icon; false does the reverse.
     */
    fun toggleBalance(showCurrentBalance: Boolean) {
        binding.iconIv.visibility = if (showCurrentBalance) View.GONE else View.VISIBLE
        binding.balanceTv.visibility = if (showCurrentBalance) View.VISIBLE else View.GONE
    }

    fun setPadding(padding: Int) {
        binding.root.setPadding(padding, 0, padding, 0)
    }

    fun setText(text: String) {
        binding.labelTv.text = text
    }
}
