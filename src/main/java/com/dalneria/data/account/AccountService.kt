package com.dalneria.data.account

import ai.f_2
import ai.s_2

import com.dalneria.data.account.entities.TimeResponse

import dc.n

interface AccountService {
    /**
     * cageId fills the {cageId} segment of the path.
     */
    @f_2("service/account/time/{cageId}")
    fun getTime(@s_2("cageId") cageId: Int): n<TimeResponse>
}
