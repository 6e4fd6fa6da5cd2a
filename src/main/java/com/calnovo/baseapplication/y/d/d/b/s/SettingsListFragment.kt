/*
 * Hosts a settings list for a presenter set from outside: onViewCreated wires the list,
 * pull-to-refresh and progress view, then calls presenter.onViewCreated. The presenter answers
 * through setup, the loading methods and the error methods, and setup, hideLoading and the error
 * path each stop the refresh spinner.
 */
package com.calnovo.baseapplication.y.d.d.b.s

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnovo.baseapplication.y.d.d.b.NotificationsView
import com.calnovo.baseapplication.y.d.d.b.SupportView
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListPresenter
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R

/** A settings list: rows from the presenter, pull to refresh, loading and error display. */
open class SettingsListFragment : Fragment(), NotificationsView, SupportView {
  /** Set by the host before the view is created. */
  lateinit var presenter: SettingsListPresenter
  /**
   * Created with the fragment, so it keeps its rows when the view is recreated.
   */
  private val adapter = SettingsListAdapter()
  /**
   * Null until the view exists, so callbacks before then do nothing.
   */
  private var swipe: SwipeRefreshLayout? = null
  private var progress: View? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.fragment_settings_list, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<RecyclerView>(R.id.settings_list_rv).also {
      it.layoutManager = LinearLayoutManager(context)
      it.adapter = adapter
    }
    swipe = view.findViewById<SwipeRefreshLayout>(R.id.settings_list_swipe).apply { setOnRefreshListener { presenter.onRefresh() } }
    progress = view.findViewById(R.id.settings_list_progress)
    // Called last, so the presenter's first callbacks find the views.
    presenter.onViewCreated()
  }

  override fun onDestroy() {
    (presenter as? f.k.d.c.e.BasePresenter)?.onDestroy()
    super.onDestroy()
  }

  override fun setup(items: List<SettingsListItem?>) {
    swipe?.isRefreshing = false
    // Null slots are dropped: [title, null, toggle] shows two rows.
    adapter.items = items.filterNotNull()
  }

  override fun showLoading() {
    progress?.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    progress?.visibility = View.GONE
    swipe?.isRefreshing = false
  }

  override fun onNetworkError() = showError(R.string.network_error)

  override fun onUnexpectedError() = showError(R.string.unexpected_error)

  private fun showError(message: Int) {
    swipe?.isRefreshing = false
    // Without a view the message is skipped.
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
  }
}
