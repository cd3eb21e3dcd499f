package com.dalneria.configuration

/**
 * TEMP: minimal stand-in for the configuration area's ConfigurationRepository (issue 4, the real
 * one is out of the build) with only the members the auth area calls; dropped at merge.
 */
class ConfigurationRepository(private val cageCode: String?, private val googleSignIn: Boolean) {
    fun getCageCode(): String? = cageCode
    fun supportsGoogleSignIn() = googleSignIn
}
