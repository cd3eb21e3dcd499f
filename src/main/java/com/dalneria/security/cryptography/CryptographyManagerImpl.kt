/*
 * Encrypts and decrypts strings with AES-256 in GCM mode, using keys held in the Android keystore.
 * A caller first asks for a cipher initialized for one direction. That step looks up the named key
 * or generates it, and if init fails it logs, deletes the key, calls onError and returns null. The
 * cipher then goes to encryptData, whose result carries the generated IV, or to decryptData, which
 * needs a cipher built with that same IV. Errors in both data methods are logged and turned into
 * null.
 */
package com.dalneria.security.cryptography

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptographyManagerImpl(private val logger: Logger) : CryptographyManager {
    /**
     * Runs the whole plaintext through doFinal and pairs the ciphertext with the IV the cipher
     * chose during init, which decryption must supply later; any exception yields null.
     */
    override fun encryptData(plaintext: String, cipher: Cipher): EncryptedData? =
        runCatching {
            val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.defaultCharset()))
            EncryptedData(ciphertext, cipher.iv)
        }.onFailure { logger.log(LogLevel.Error, LogTag.CRYPTOGRAPHY_MANAGER, throwable = it) }.getOrNull()

    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String? =
        runCatching {
            cipher.doFinal(ciphertext).toString(Charset.defaultCharset())
        }.onFailure { logger.log(LogLevel.Error, LogTag.CRYPTOGRAPHY_MANAGER, throwable = it) }.getOrNull()

    /**
     * Key lookup or creation happens before runCatching, so keystore exceptions there reach the
     * caller instead of onError. Initializing without parameters lets the provider pick a random
     * IV.
     */
    override fun getInitializedCipherForEncryption(keyName: String, onError: () -> Unit): Cipher? {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        return runCatching {
            cipher.apply {
                init(Cipher.ENCRYPT_MODE, secretKey)
            }
        }.onFailure {
            logger.log(LogLevel.Error, LogTag.CRYPTOGRAPHY_MANAGER, throwable = it)
            // Any init failure deletes the key, so the next request generates a new one and data
            // encrypted under the old key can no longer be decrypted.
            when (it) {
                is KeyPermanentlyInvalidatedException -> deleteKey(keyName)
                else -> deleteKey(keyName)
            }
            onError()
        }.getOrNull()
    }

    override fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray, onError: () -> Unit): Cipher? {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        return runCatching {
            // 128 is the GCM authentication tag length in bits; initializationVector must be the
            // IV returned in EncryptedData at encryption time, or doFinal fails tag verification
            // and decryptData returns null.
            cipher.apply { init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector)) }
        }.onFailure {
            logger.log(LogLevel.Error, LogTag.CRYPTOGRAPHY_MANAGER, throwable = it)
            when (it) {
                is KeyPermanentlyInvalidatedException -> deleteKey(keyName)
                else -> deleteKey(keyName)
            }
            onError()
        }.getOrNull()
    }

    override fun deleteKey(keyName: String) {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            load(null)
            deleteEntry(keyName)
        }
    }

    private fun getCipher(): Cipher = Cipher.getInstance("${ENCRYPTION_ALGORITHM}/${ENCRYPTION_BLOCK_MODE}/${ENCRYPTION_PADDING}")

    /**
     * Returns the stored key under keyName if one exists, otherwise generates a new AES key of
     * KEY_SIZE bits in the keystore, limited to GCM without padding and usable for both encrypting
     * and decrypting.
     */
    private fun getOrCreateSecretKey(keyName: String): SecretKey =
        (KeyStore.getInstance(ANDROID_KEYSTORE).run {
            load(null)
            getKey(keyName, null)
        } as SecretKey?) ?: KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_SIZE)
            // Every use of the key then requires the user to have authenticated first; keystore
            // cipher operations fail without it.
            setUserAuthenticationRequired(true)
            build()
        }.run {
            KeyGenerator.getInstance(ENCRYPTION_ALGORITHM, ANDROID_KEYSTORE).apply {
                // this@run is the KeyGenParameterSpec built above; generateKey also stores the new
                // key in the keystore under keyName.
                init(this@run)
            }.generateKey()
        }

    companion object {
        private const val TAG = "CryptographyManager"
        private const val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
        /**
         * GCM needs no block padding, so padding is none.
         */
        private const val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
        private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        private const val KEY_SIZE = 256
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
