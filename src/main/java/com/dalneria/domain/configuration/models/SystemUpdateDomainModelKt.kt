/*
 * Java callers reach the zero constant DEFAULT_VALUE through the SystemUpdateDomainModelKt class
 * named here.
 */
@file:JvmName("SystemUpdateDomainModelKt")

package com.dalneria.domain.configuration.models

const val DEFAULT_VALUE = 0L
