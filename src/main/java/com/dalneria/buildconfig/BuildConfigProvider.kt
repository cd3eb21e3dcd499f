/*
 * Reports the jurisdiction path for this build, which is always the jurisdictionsBR constant, and
 * exposes the generated debugging flag from BuildConfig.
 */
package com.dalneria.buildconfig

import com.dalneria.casino.BuildConfig

class BuildConfigProvider : BuildConfigFacade {
    override fun getJurisdiction(): String {
        return PATH_CAGE_RI
    }

    fun isDebuggingEnabled(): Boolean {
        return BuildConfig.IS_DEBUGGING_ENABLED
    }

    companion object {
        const val PATH_CAGE = "jurisdictions"
        const val PATH_CAGE_SH = "jurisdictionsSH"
        const val PATH_CAGE_RI = "jurisdictionsBR"
    }
}
