/*
 * Identity infix function; wrapping a when here forces it to be exhaustive.
 */
package com.dalneria.extensions

object Do {
    infix fun <T> exhaustive(any: T): T = any
}
