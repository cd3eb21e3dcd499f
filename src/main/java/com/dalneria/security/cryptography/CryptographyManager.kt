/*
 * Contract for encrypting and decrypting strings with a named keystore key: callers first obtain
 * an initialized cipher, then pass it to encryptData or decryptData.
 */
package com.dalneria.security.cryptography

import javax.crypto.Cipher

interface CryptographyManager {
    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String?
    fun encryptData(plaintext: String, cipher: Cipher): EncryptedData?
    fun deleteKey(keyName: String)
    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray, onError: () -> Unit): Cipher?
    fun getInitializedCipherForEncryption(keyName: String, onError: () -> Unit): Cipher?
}
