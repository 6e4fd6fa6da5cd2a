package com.calnovo.baseapplication.search.data

import android.content.SearchRecentSuggestionsProvider
import com.pastel.journal.R

/**
 * ContentProvider used to retrieve the custom suggestions from the app
 */
class RecentSearchProvider : SearchRecentSuggestionsProvider() {
  override fun onCreate(): Boolean {
    // Uses the same authority string and mode as RecentSearchHistory, so both address one
    // suggestions store.
    setupSuggestions(context?.applicationContext?.getString(R.string.search_authority),
        SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES)
    return super.onCreate()
  }
}
