/*
 * Stores player credentials encrypted under the key "key_login" and reads them back, each time
 * behind a biometric prompt that authorizes the cipher. To encrypt, a fresh cipher is wrapped in a
 * CryptoObject and the prompt is shown; on success the credentials become JSON and are encrypted.
 * The Base64 ciphertext and the cipher's IV are then saved under keys derived from the cage code.
 * To decrypt, the stored IV must exist first, because it rebuilds the cipher before the prompt;
 * the ciphertext is checked next and decrypted after success. If the key is invalidated, the key
 * and every stored credential entry are removed and code 21 is reported through the onResult
 * callback.
 */
package com.dalneria.security.authentication

import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dalneria.security.biometrics.BiometricProvider
import com.dalneria.security.cryptography.CryptographyManager
import com.dalneria.security.cryptography.EncryptedData
import java.util.Locale
import javax.crypto.IllegalBlockSizeException
import javax.inject.Named
import com.dalneria.data.storage.KeyValueStorage
import timber.log.Timber

class Authenticator(
    moshi: Moshi,
    private val biometricProvider: BiometricProvider,
    private val cryptographyManager: CryptographyManager,
    @Named("encrypted") private val keyValueStorage: KeyValueStorage
) {

    /**
     * Used both to turn credentials into JSON before encryption and to parse them after
     * decryption.
     */
    private val playerCredentialsAdapter: JsonAdapter<PlayerCredentials> =
        moshi.adapter(PlayerCredentials::class.java)

    fun authenticateToEncrypt(
        activity: FragmentActivity,
        dialogTitle: String,
        dialogSubTitle: String,
        dialogNegativeButtonText: String,
        playerCredentials: PlayerCredentials,
        cageCode: String?,
        onResult: (AuthenticatorResult) -> Unit
    ) {
        // The lambda runs when the manager reports the key as invalidated; a null cipher ends the
        // method with no further result.
        val cipher = cryptographyManager.getInitializedCipherForEncryption(KEY_NAME_LOGIN) {
            deleteData()
            onResult(
                Failure(
                    ERROR_CODE_KEY_INVALIDATED,
                    ERROR_MESSAGE_KEY_INVALIDATED
                )
            )
        }

        cipher?.let { initializedCipher ->
            val cryptoObject = BiometricPrompt.CryptoObject(initializedCipher)

            // The callback maps the biometric module's result types onto this package's Failure,
            // Cancelled and Success.
            biometricProvider.authenticate(
                activity,
                dialogTitle,
                dialogSubTitle,
                dialogNegativeButtonText,
                cryptoObject
            ) { biometricResult ->

                val result: AuthenticatorResult = when (biometricResult) {
                    is com.dalneria.security.biometrics.Failure -> Failure(
                        biometricResult.errorCode,
                        biometricResult.errorMessage
                    )
                    com.dalneria.security.biometrics.Cancelled -> {
                        Cancelled
                    }
                    is com.dalneria.security.biometrics.Success -> {
                        // Encrypts with the cipher handed back by the prompt, so the result is
                        // Success(playerCredentials) or a bare Failure().
                        saveEncryptedData(playerCredentials, biometricResult.cryptoObject, cageCode)
                    }
                }

                onResult(result)
            }
        }
    }

    /**
     * The cage code selects which pair of stored entries is read: "AB12" reads
     * "pref_key_player_credentials_initialization_vector_ab12".
     */
    fun authenticateToDecrypt(
        activity: FragmentActivity,
        cageCode: String?,
        dialogTitle: String,
        dialogSubTitle: String,
        dialogNegativeButtonText: String,
        onResult: (AuthenticatorResult) -> Unit
    ) {

        // Check if user credentials are stored
        val credentialExist: Boolean = getVectorByCageCode(cageCode).let { userVector ->
            keyValueStorage.getSharedPrefs().contains(userVector)
        }

        // A missing IV entry fails with code 20 before any key work or prompt happens.
        if (!credentialExist) {
            onResult(Failure(ERROR_CODE_NO_CREDENTIALS, ERROR_MESSAGE_NO_CREDENTIALS))
            return
        }

        // Initialize cipher for decryption
        val cipher = getVectorByCageCode(cageCode).let {
            // The IV is stored Base64; if the entry reads back null, cipher stays null and the
            // method ends without calling onResult.
            keyValueStorage.getString(it).let { base64UserVector ->
                base64UserVector?.decode()?.let { userVector ->
                    cryptographyManager.getInitializedCipherForDecryption(
                        KEY_NAME_LOGIN,
                        userVector
                    ) {
                        deleteData()
                        onResult(
                            Failure(
                                ERROR_CODE_KEY_INVALIDATED,
                                ERROR_MESSAGE_KEY_INVALIDATED
                            )
                        )
                    }
                }
            }
        }

        // Start biometric authentication
        cipher?.let { initializedCipher ->

            keyValueStorage.getString(getCredentialKeyCode(cageCode)).let {
                // A missing or blank ciphertext reports code 21 without wiping data; the return
                // leaves authenticateToDecrypt itself, since let is inline.
                if (it.isNullOrBlank()) {
                    onResult(
                        Failure(
                            ERROR_CODE_KEY_INVALIDATED,
                            ERROR_MESSAGE_KEY_INVALIDATED
                        )
                    )
                    return
                }
            }

            val cryptoObject = BiometricPrompt.CryptoObject(initializedCipher)
            biometricProvider.authenticate(
                activity,
                dialogTitle,
                dialogSubTitle,
                dialogNegativeButtonText,
                cryptoObject
            ) { biometricResult ->
                val result: AuthenticatorResult = when (biometricResult) {
                    is com.dalneria.security.biometrics.Failure -> Failure(
                        biometricResult.errorCode,
                        biometricResult.errorMessage
                    )
                    com.dalneria.security.biometrics.Cancelled -> Cancelled
                    is com.dalneria.security.biometrics.Success -> {
                        try {
                            // decryptData can return null when the ciphertext entry is gone or
                            // parsing yields null, giving Success(null).
                            Success(decryptData(biometricResult.cryptoObject, cageCode))
                        } catch (e: IllegalBlockSizeException) {
                            // Treated as a permanently invalidated key
                            deleteData()
                            Failure(
                                errorCode = ERROR_CODE_KEY_INVALIDATED,
                                errorMessage = ERROR_MESSAGE_KEY_INVALIDATED
                            )
                        }
                    }
                }
                onResult(result)
            }
        }
    }

    /**
     * Decodes the stored Base64 ciphertext, decrypts it with the prompt-authorized cipher and
     * parses the JSON; returns null when no entry exists. The !! relies on the CryptoObject having
     * been built from a cipher, as both callers do.
     */
    internal fun decryptData(cryptoObject: BiometricPrompt.CryptoObject, cageCode: String?): PlayerCredentials? {
        return keyValueStorage.getString(getCredentialKeyCode(cageCode))
            ?.let { encryptedDataBase64 ->
                val data: ByteArray = encryptedDataBase64.decode()
                val cipher = cryptoObject.cipher!!
                val decryptedData = cryptographyManager.decryptData(data, cipher)

                // Blank plaintext wipes the key and entries and returns empty credentials instead
                // of null.
                if (decryptedData.isNullOrBlank()) {
                    deleteData()
                    return@let PlayerCredentials("", "")
                } else {
                    return@let playerCredentialsAdapter.fromJson(decryptedData)
                }
            }
    }

    /**
     * Returns a Failure with null code and message when the CryptoObject holds no cipher or
     * encryption returns null.
     */
    internal fun saveEncryptedData(
        data: PlayerCredentials,
        cryptoObject: BiometricPrompt.CryptoObject,
        cageCode: String?
    ): AuthenticatorResult {
        cryptoObject.cipher?.let { cipher ->
            val userVector = cipher.iv.encode()
            val dataJson = playerCredentialsAdapter.toJson(data)
            val encryptedModel: EncryptedData = cryptographyManager.encryptData(
                dataJson,
                cipher
            ) ?: return Failure()

            // Save the encrypted data and the user vector to the shared preferences
            getCredentialKeyCode(cageCode).let {
                // Both writes overwrite any earlier entries for the same cage code.
                keyValueStorage.putString(it, encryptedModel.ciphertext.encode())
            }

            getVectorByCageCode(cageCode).let {
                keyValueStorage.putString(it, userVector)
            }

            return Success(data)
        } ?: return Failure()
    }

    // Delete all the data saved on shared preferences
    internal fun deleteData() {
        // The key goes first, so any entry left behind by a failed cleanup can no longer be
        // decrypted.
        cryptographyManager.deleteKey(KEY_NAME_LOGIN)
        deleteSavedData()
    }

    private fun deleteSavedData() {
        // If reading all entries throws NullPointerException, the method logs it and removes
        // nothing, though the key is already deleted.
        val sharedPreferences: Map<String, *> = try {
            keyValueStorage.getSharedPrefs().all
        } catch (e: NullPointerException) {
            Timber.d(e)
            return
        }

        if (sharedPreferences.keys.isEmpty()) return

        // Entries are removed for every cage code, not just one; IV keys also begin with the
        // credential prefix, so the first test alone matches both.
        sharedPreferences.keys.forEach { key ->
            // Delete saved data
            if (key.startsWith("pref_key_player_credentials_") ||
                key.startsWith("pref_key_player_credentials_initialization_vector_")
            ) {
                keyValueStorage.remove(key)
            }
        }
    }

    private fun getVectorByCageCode(cageCode: String?): String {
        // Locale.ROOT lowercasing maps "AB12" and "ab12" to one key; a null cage code yields the
        // suffix "null".
        return "$PREF_KEY_PLAYER_CREDENTIALS_INITIALIZATION_VECTOR${cageCode?.lowercase(Locale.ROOT)}"
    }

    private fun getCredentialKeyCode(cageCode: String?): String {
        return "$PREF_KEY_PLAYER_CREDENTIALS${cageCode?.lowercase(Locale.ROOT)}"
    }

    fun hasUserCredentials(cageCode: String?): Boolean {
        // Checks only the ciphertext key, while authenticateToDecrypt checks the IV key.
        getCredentialKeyCode(cageCode).let { key -> return keyValueStorage.getSharedPrefs().contains(key) }
    }

    private fun ByteArray.encode(): String {
        // Base64.DEFAULT adds line breaks to long output, which decode with the same flag accepts.
        return Base64.encodeToString(this, Base64.DEFAULT)
    }

    private fun String.decode(): ByteArray {
        return Base64.decode(this, Base64.DEFAULT)
    }

    companion object {
        private const val PREF_KEY_PLAYER_CREDENTIALS = "pref_key_player_credentials_"
        private const val PREF_KEY_PLAYER_CREDENTIALS_INITIALIZATION_VECTOR =
            "pref_key_player_credentials_initialization_vector_"
        private const val KEY_NAME_LOGIN = "key_login"
        /**
         * Code 20 means nothing is stored; code 21 means the key was invalidated or the ciphertext
         * is missing.
         */
        private const val ERROR_CODE_NO_CREDENTIALS = 20
        private const val ERROR_MESSAGE_NO_CREDENTIALS = "No saved credentials"
        private const val ERROR_CODE_KEY_INVALIDATED = 21
        private const val ERROR_MESSAGE_KEY_INVALIDATED = "Key permanently invalidated"
    }
}
