package com.dalneria.domain.account

import com.dalneria.data.account.entities.TimeResponse

import dc.j_2

interface AccountServiceFactory {
    /**
     * Exposes the time result typed as TimeResponse; implementations decide how it is produced.
     */
    val time: j_2<TimeResponse>
}
