package com.dalneria.buildconfig

/** The build's facts that the configuration reads: the Realtime Database path of the jurisdictions list. */
interface BuildConfigFacade {
    fun getJurisdiction(): String
}
