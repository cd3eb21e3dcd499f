/*
 * A closed set of screen orientation choices: portrait, landscape or default.
 */
package com.dalneria.utils.ui

sealed class Orientation {
    object PORTRAIT : Orientation()
    object LANDSCAPE : Orientation()
    object DEFAULT : Orientation()
}
