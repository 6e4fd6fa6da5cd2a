/*
 * Open base exception for the app's errors; its message may be null.
 */
package com.calnovo.core.domain.exception

open class CalnovoException(message: String? = null) : Exception(message)
