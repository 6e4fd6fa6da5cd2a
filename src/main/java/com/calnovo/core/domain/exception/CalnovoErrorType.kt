package com.calnovo.core.domain.exception

sealed class CalnovoErrorType {
  class NetworkError : CalnovoException()

  class ApiError(private val code: String?, message: String?) : CalnovoException(message) {
    fun c(): String? = code

    fun b(): String? = message
  }
}
