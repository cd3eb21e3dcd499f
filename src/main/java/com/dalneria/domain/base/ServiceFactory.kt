/*
 * Marker interface that service factories extend; it declares no members.
 */
package com.dalneria.domain.base

interface ServiceFactory
