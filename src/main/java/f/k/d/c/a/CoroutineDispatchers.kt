/*
 * Main and io dispatchers as open properties that subclasses or constructor arguments can replace.
 */
package f.k.d.c.a

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatchers(
    open val main: CoroutineDispatcher = Dispatchers.Main,
    open val io: CoroutineDispatcher = Dispatchers.IO
)
