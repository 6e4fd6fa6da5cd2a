/*
 * Exception that carries only an internal error code string and no message.
 */
package com.calnovo.services.model.exception

class GigyaException(val internalCode: String) : Exception()
