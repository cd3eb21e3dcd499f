/*
 * Forwards non-null byte arrays to the one registered listener; null input, or input with no
 * listener set, is dropped and not kept.
 */
package com.dalneria.casino

class MiSnapBackData {
	private var listener: BackDataChangeListener? = null

	fun set(backData: ByteArray?) {
		if (backData != null) {
			if (listener != null)
				listener!!.onBackDataChanged(backData)
		}
	}

	fun setBackDataChangeListener(listener: BackDataChangeListener) {
		this.listener = listener
	}

	// interface
	interface BackDataChangeListener {
		fun onBackDataChanged(newBackData: ByteArray?)
	}
}
