/*
 * Converts dp and sp values to whole pixels, using the display metrics of the context that the
 * implementer supplies as ktxContext.
 */
package com.dalneria.utils.ui

import android.content.Context
import android.util.TypedValue

interface ResourceKtx {
    val ktxContext: Context

    /**
     * The fraction is cut off, not rounded: at density 1.5, 3.dp gives 4.5, which is returned as
     * 4.
     */
    val Int.dp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            ktxContext.resources.displayMetrics
        ).toInt()

    val Float.dp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            ktxContext.resources.displayMetrics
        ).toInt()

    /**
     * Sp scaling also follows the user's font size setting.
     */
    val Int.sp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(),
            ktxContext.resources.displayMetrics
        ).toInt()

    val Float.sp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this,
            ktxContext.resources.displayMetrics
        ).toInt()
}
