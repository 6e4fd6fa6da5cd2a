/*
 * Nested CalnovoException subclasses for a network failure and an API error with an optional code
 * and message.
 */
package com.calnovo.core.domain.exception

sealed class CalnovoErrorType {
  class NetworkError : CalnovoException()

  class ApiError(private val code: String?, message: String?) : CalnovoException(message) {
    fun getErrorCode(): String? = code

    fun getErrorMessage(): String? = message
  }
}
