package com.briberex.mimolite.quotations.viewmodel

import unnamed.HandleCodes
import java.math.BigDecimal

/** The number a quote field holds, for sorting; null (sorted first) when it is not a number. */
internal fun String.change(): BigDecimal? = HandleCodes.parseBigDecimal(this)
