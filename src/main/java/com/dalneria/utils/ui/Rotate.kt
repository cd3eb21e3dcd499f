/*
 * Two rotation directions, left and right, with no default value.
 */
package com.dalneria.utils.ui

import android.annotation.SuppressLint

@SuppressLint("EnumDefaultValueDetector")
enum class Rotate {
    LEFT,
    RIGHT
}
