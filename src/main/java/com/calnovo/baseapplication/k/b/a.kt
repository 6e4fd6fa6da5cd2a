package com.calnovo.baseapplication.k.b

/** SearchFragmentListener: the host hears when the search tab is ready. */
interface a {
  fun onSearchFragmentLoaded()
}
