// Stand-in for the backend server's failures: a test or a try sets the kind, and the next backend call fails with it.
package standin.backend

import com.calnovo.core.domain.exception.CalnovoErrorType

object BackendFailures {
  enum class Kind { NETWORK, SERVER }

  var next: Kind? = null

  fun check() {
    val kind = next ?: return
    next = null
    throw if (kind == Kind.NETWORK) CalnovoErrorType.NetworkError()
    else CalnovoErrorType.ApiError("500", "Server error")
  }
}
