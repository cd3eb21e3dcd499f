/*
 * Holds one string map for a single read: getAndClearParams returns a copy and then resets the
 * store to empty.
 */
package com.dalneria.data.repository

import com.dalneria.domain.contracts.PrefillParamsRepository

class PrefillParamsRepositoryImpl : PrefillParamsRepository {

	private var params = mapOf<String, String>()

	override fun getAndClearParams(): Map<String, String> =
		params.toMap().also { clearParams() }

	override fun saveParams(params: Map<String, String>) {
		this.params = params
	}

	override fun clearParams() {
		params = mapOf()
	}
}
