/*
 * Abstract holder for the four Firebase connection strings that each subclass must supply.
 */
package com.dalneria.configuration

abstract class FirebaseConfiguration {
    abstract fun getApiKey(): String
    abstract fun getProjectId(): String
    abstract fun getApplicationId(): String
    abstract fun getDatabaseUrl(): String
}
