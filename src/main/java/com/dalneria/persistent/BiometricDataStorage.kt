/*
 * Keeps biometric prompt state per cageCode as JSON in key-value storage, so the suggestion dialog
 * stops appearing after repeated declines or an explicit rejection. Each updating method reads the
 * current record through getBiometricJurisdiction, changes one field with copy and writes the
 * whole record back. reset deletes the record, so the next read starts from defaults.
 */
package com.dalneria.persistent

import timber.log.Timber
import com.dalneria.data.storage.KeyValueStorage
import com.dalneria.security.biometrics.BiometricJurisdiction
import com.squareup.moshi.Moshi
import java.io.IOException

class BiometricDataStorage(
    private val keyValueStorage: KeyValueStorage,
    moshi: Moshi
) {

    private val biometricAdapter = moshi.adapter(BiometricJurisdiction::class.java)

    private fun getBiometricJurisdiction(cageCode: String): BiometricJurisdiction {
        // A missing entry becomes an empty string, which Moshi rejects with an IOException, so
        // both missing and unreadable records fall back to a fresh default jurisdiction.
        val jsonBiometric = keyValueStorage.getString(getPrefKeyCode(cageCode)) ?: ""

        return try {
            biometricAdapter.fromJson(jsonBiometric) ?: BiometricJurisdiction()
        } catch (e: IOException) {
            Timber.e(e, "BiometricDataStorage parse exception")
            BiometricJurisdiction()
        }
    }

    fun increaseBiometricDeclineCount(cageCode: String) {
        val jurisdiction = getBiometricJurisdiction(cageCode)
        val updatedJurisdiction = jurisdiction.copy(declineCount = jurisdiction.declineCount + 1)
        val updateJson = biometricAdapter.toJson(updatedJurisdiction)
        keyValueStorage.putString(getPrefKeyCode(cageCode), updateJson)
    }

    fun shouldShowSuggestionDialog(cageCode: String): Boolean {
        val jurisdiction = getBiometricJurisdiction(cageCode)
        // With the limit of 2, counts 0 and 1 still show the dialog; after the second decline it
        // stays hidden, as it does once userRejection is set.
        return jurisdiction.declineCount < MAXIMUM_BIOMETRIC_DECLINE_COUNT
                && !jurisdiction.userRejection
    }

    fun setUserRejectBiometrics(cageCode: String) {
        val jurisdiction = getBiometricJurisdiction(cageCode).copy(userRejection = true)
        val updateJson = biometricAdapter.toJson(jurisdiction)
        keyValueStorage.putString(getPrefKeyCode(cageCode), updateJson)
    }

    fun reset(cageCode: String) {
        keyValueStorage.remove(getPrefKeyCode(cageCode))
    }

    /**
     * Lowercasing makes codes that differ only in case, such as ABC and abc, share one entry.
     */
    private fun getPrefKeyCode(cageCode: String) = PREF_KEY_BIOMETRIC_JURISDICTION + cageCode.lowercase()

    companion object {
        private const val PREF_KEY_BIOMETRIC_JURISDICTION = "pref_key_biometric_jurisdiction_"
        private const val MAXIMUM_BIOMETRIC_DECLINE_COUNT = 2
    }
}
