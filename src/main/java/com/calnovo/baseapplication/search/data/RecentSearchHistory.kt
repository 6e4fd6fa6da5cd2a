/*
 * Exposes the search-suggestions authority and query-only database mode, and clears the saved
 * recent searches when asked.
 */
package com.calnovo.baseapplication.search.data

import android.content.Context
import android.content.SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
import android.provider.SearchRecentSuggestions
import com.pastel.journal.R
import com.calnovo.baseapplication.t.a.CalnovoRecentSearchHistory

class RecentSearchHistory(private val context: Context) : CalnovoRecentSearchHistory {

  override fun getRecentSearchAuthority(): String = context.getString(R.string.search_authority)

  override fun getRecentSearchMode() = DATABASE_MODE_QUERIES

  override fun clearRecentSearchHistory() {
    // Uses the same authority string and DATABASE_MODE_QUERIES that RecentSearchProvider passes to
    // setupSuggestions, so both work on one suggestions store.
    SearchRecentSuggestions(context,
        context.getString(R.string.search_authority), DATABASE_MODE_QUERIES)
        .clearHistory()
  }
}
