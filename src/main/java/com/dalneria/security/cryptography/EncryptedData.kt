/*
 * Holds a ciphertext together with the IV needed to decrypt it. Equality and hashing compare array
 * contents, since generated data class members would compare the arrays by reference.
 */
package com.dalneria.security.cryptography

data class EncryptedData(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray,
) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> {
                other as EncryptedData
                ciphertext.contentEquals(other.ciphertext) && initializationVector.contentEquals(other.initializationVector)
            }
        }

    override fun hashCode(): Int {
        var result = ciphertext.contentHashCode()
        result = 31 * result + initializationVector.contentHashCode()
        return result
    }
}
