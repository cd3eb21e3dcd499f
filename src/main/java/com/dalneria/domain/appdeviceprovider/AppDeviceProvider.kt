/*
 * Declares a contract exposing a single read-only deviceUuid string to its callers.
 */
package com.dalneria.domain.appdeviceprovider

interface AppDeviceProvider {
    val deviceUuid: String
}
