/*
 * Resolves string-resource ids to names and logs them through Analytics. Event calls resolve the
 * name id and each attribute key id, and screen calls resolve the section and screen ids. Clicks
 * and add-to-library clicks are logged as ordinary events.
 */
package com.calnovo.analytics.domain.repository

import android.content.Context
import android.util.SparseArray
import f.k.a.b.a.Analytics

class LogAnalyticsRepository(private val context: Context) : CalnovoAnalyticsRepository {
  override fun trackClick(nameId: Int, attributes: SparseArray<String>?) = trackEvent(nameId, attributes)

  override fun trackEvent(nameId: Int, attributes: SparseArray<String>?) =
      Analytics.logEvent(getString(nameId), params(attributes))

  override fun trackEvent(name: String) = Analytics.logEvent(name, emptyMap())

  override fun trackScreen(sectionId: Int, screenId: Int) = Analytics.track(getString(sectionId), getString(screenId))

  override fun trackAddToLibraryClick(nameId: Int, attributes: SparseArray<String>) = trackEvent(nameId, attributes)

  override fun getString(id: Int): String = context.getString(id)

  /**
   * A null array gives the range 0 until 0, so the lambda never runs and the !! is never reached.
   * Two keys that resolve to the same string keep the later value.
   */
  private fun params(attributes: SparseArray<String>?): Map<String, String> =
      (0 until (attributes?.size() ?: 0)).associate { getString(attributes!!.keyAt(it)) to attributes.valueAt(it) }
}
