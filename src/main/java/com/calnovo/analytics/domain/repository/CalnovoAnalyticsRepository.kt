package com.calnovo.analytics.domain.repository

import android.util.SparseArray

/** Analytics over string-resource names: ids are resolved to the event and parameter names. */
interface CalnovoAnalyticsRepository {
  fun trackClick(nameId: Int, attributes: SparseArray<String>? = null)

  fun trackEvent(nameId: Int, attributes: SparseArray<String>? = null)

  fun trackEvent(name: String)

  fun trackScreen(sectionId: Int, screenId: Int)

  fun trackAddToLibraryClick(nameId: Int, attributes: SparseArray<String>)

  fun getString(id: Int): String
}
