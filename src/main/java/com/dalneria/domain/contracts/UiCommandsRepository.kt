package com.dalneria.domain.contracts

import com.dalneria.domain.model.UICommand
import fg.f_2

interface UiCommandsRepository {

    /**
     * A vararg lets one call enqueue several commands. A call with no arguments passes an empty
     * array.
     */
    fun enqueue(vararg commands: UICommand)
    fun getCommandsQueue(): f_2<List<UICommand>>
}
