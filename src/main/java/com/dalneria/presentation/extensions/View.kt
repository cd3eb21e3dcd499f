/*
 * Converts dp to pixels by the system display density, truncating: 10 at density 2.75 gives 27.
 */
package com.dalneria.presentation.extensions

import android.content.res.Resources

fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
