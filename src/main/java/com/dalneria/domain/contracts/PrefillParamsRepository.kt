/*
 * Declares storage of string-to-string parameters that can be saved, read while being cleared, or
 * cleared.
 */
package com.dalneria.domain.contracts

interface PrefillParamsRepository {

    fun saveParams(params: Map<String, String>)
    fun getAndClearParams(): Map<String, String>
    fun clearParams()
}
