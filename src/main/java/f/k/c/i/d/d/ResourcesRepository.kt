/*
 * String and boolean resource lookups behind an interface; the Android implementation reads them
 * from the given Context.
 */
package f.k.c.i.d.d

import android.content.Context

interface ResourcesRepository {
  fun getString(id: Int): String

  fun getBoolean(id: Int): Boolean
}

class AndroidResourcesRepository(private val context: Context) : ResourcesRepository {
  override fun getString(id: Int): String = context.getString(id)

  override fun getBoolean(id: Int) = context.resources.getBoolean(id)
}
