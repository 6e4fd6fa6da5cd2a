/*
 * Sends swipe-to-refresh gestures to the fragment's refresh(), which ignores them before
 * injection.
 */
package com.calnovo.baseapplication.k.b.c.d

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class StorefrontRefreshListener(private val fragment: StorefrontFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.refresh()
    }
}
