/*
 * Base fragment whose subclass supplies its view binding. onCreateView asks attachBinding to add a
 * binding to a list, keeps the first one and returns its root. Afterwards binding throws when
 * there is no binding, while withBinding silently skips its block. A subclass-provided errorView
 * is filled with a title, a message, an image and a retry button, and at most one indefinite
 * snackbar is kept at a time.
 */
package com.calnovo.baseapplication.c.b.e

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.g.ErrorViewBinding
import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R
import f.k.d.c.b.SnackbarUtils
import f.k.d.c.b.hide
import f.k.d.c.b.show

/** Base fragment over a view binding, with the shared error view and snackbar. */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
  /**
   * The class's simple name, used in the no-view exception message.
   */
  protected val TAG: String = javaClass.simpleName
  protected abstract val presenter: Any
  private var currentBinding: B? = null
  private var snackbar: Snackbar? = null

  val binding: B
    get() = currentBinding ?: throw IllegalStateException("$TAG has no view")

  open var errorView: View? = null

  abstract fun attachBinding(list: MutableList<B>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val list = mutableListOf<B>()
    attachBinding(list, inflater, container, false)
    // attachBinding must add at least one binding, since an empty list throws
    // IndexOutOfBoundsException. Any extra entries are ignored.
    currentBinding = list[0]
    return list[0].root
  }

  fun withBinding(block: B.() -> Unit) {
    currentBinding?.block()
  }

  fun applicationComponent(): ApplicationComponent =
      (requireActivity().application as CalnovoApplication).applicationComponent

  open fun initializeInjector() {}

  fun hideErrorView() {
    errorView?.hide()
  }

  fun showUnexpectedErrorView(retry: () -> Unit) =
      showErrorView(R.string.error_view_unexpected_title, R.string.error_view_unexpected_message, R.drawable.error_view_unexpected, retry)

  fun showNetworkErrorView(retry: () -> Unit) =
      showErrorView(R.string.error_view_network_title, R.string.error_view_network_message, R.drawable.error_view_network, retry)

  private fun showErrorView(title: Int, message: Int, image: Int, retry: () -> Unit) {
    // Without an errorView nothing is shown, and retry is never wired.
    val view = errorView ?: return
    with(ErrorViewBinding.bind(view)) {
      emptyStateViewTitleTv.setText(title)
      emptyStateViewMessageTv.setText(message)
      emptyStateViewImageIv.setImageResource(image)
      emptyStateViewCtaB.setText(R.string.retry)
      emptyStateViewCtaB.setOnClickListener {
        // The error view is hidden before retry runs, so retry can show it again.
        hideErrorView()
        retry()
      }
      emptyStateViewCtaB.show()
    }
    view.show()
  }

  /** An indefinite snackbar with one action; [maxLines] is the most lines its message takes. */
  fun showSnackbar(
      message: String,
      actionText: String,
      action: View.OnClickListener,
      maxLines: Int = resources.getInteger(R.integer.snackbar_max_lines)
  ) {
    // Dismisses any earlier snackbar so that only the newest one stays on screen.
    clearSnackBar()
    // If SnackbarUtils.make returns null, snackbar stays null and nothing is shown.
    snackbar = SnackbarUtils.make(requireActivity(), message, Snackbar.LENGTH_INDEFINITE, maxLines)
        ?.setAction(actionText, action)
        ?.also { it.show() }
  }

  fun clearSnackBar() {
    snackbar?.dismiss()
    snackbar = null
  }
}
