package com.dalneria.core.base
