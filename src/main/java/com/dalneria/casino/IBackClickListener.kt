/*
 * Lets a fragment consume Back; returning false passes it to navigation.
 */
package com.dalneria.casino

interface IBackClickListener {
	fun backClicked(): Boolean

}
