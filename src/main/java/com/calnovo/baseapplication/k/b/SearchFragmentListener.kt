package com.calnovo.baseapplication.k.b

/** The host hears when the search tab is ready. */
interface SearchFragmentListener {
  fun onSearchFragmentLoaded()
}
