/*
 * A closed set of two singleton token kinds, so a when over them can be exhaustive.
 */
package com.dalneria.domain.model

sealed class TokenType {

    object CustomTokens : TokenType()
    object LoyaltyTokens : TokenType()
}
