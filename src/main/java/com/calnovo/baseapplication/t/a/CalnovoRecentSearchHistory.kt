/*
 * A recent-search store, described by an authority and a mode, which can be cleared.
 */
package com.calnovo.baseapplication.t.a

interface CalnovoRecentSearchHistory {
  fun getRecentSearchAuthority(): String
  fun getRecentSearchMode(): Int
  fun clearRecentSearchHistory()
}
