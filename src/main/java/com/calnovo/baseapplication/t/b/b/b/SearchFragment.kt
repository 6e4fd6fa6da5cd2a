/*
 * Runs a search screen that shows one of three things in a single container: a categories child
 * fragment, a search-results child fragment, or an empty-state view. The query comes from the
 * activity's toolbar SearchView. On a fresh start the presenter is asked to decide what to show,
 * and it calls back through showCategories or showEmptyView. The two child fragment references and
 * shouldShowCategories are the shared state. onSaveInstanceState writes them to the Bundle along
 * with the visible view and the query, and onActivityCreated reads them back through
 * restoreShowingFragment.
 */
package com.calnovo.baseapplication.t.b.b.b

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.calnovo.baseapplication.g.FragmentSearchContainerBinding
import com.pastel.journal.R
import com.calnovo.baseapplication.c.b.d.putFragmentSafe
import com.calnovo.baseapplication.c.b.d.remove
import com.calnovo.baseapplication.c.b.d.replace
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.t.b.b.b.e.newInstanceOfCategoriesFragment
import com.calnovo.baseapplication.t.b.b.b.f.newInstanceOfSearchResultsFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject
import com.calnovo.baseapplication.c.b.e.BaseFragment
import com.calnovo.baseapplication.home.domain.service.ConnectionStateListener
import com.calnovo.baseapplication.i.b.SearchComponent
import com.calnovo.baseapplication.i.c.SearchModule
import com.calnovo.baseapplication.k.b.SearchFragmentListener
import com.calnovo.baseapplication.t.b.a.SearchContainerPresenter
import com.calnovo.baseapplication.t.b.b.b.SearchContainerView
import com.calnovo.baseapplication.t.b.b.b.e.CategoriesFragment
import com.calnovo.baseapplication.t.b.b.b.f.SearchResultsFragment
import f.k.a.b.a.Analytics
import f.k.d.c.b.hide
import f.k.d.c.b.show

/**
 * Bundle keys shared by onSaveInstanceState and restoreShowingFragment. FRAGMENT_KEY holds either
 * a child fragment class name or the literal "empty_view".
 */
private const val RESULTS_FRAGMENT_KEY = "results_fragment"
private const val CATEGORIES_FRAGMENT_KEY = "categories_fragment"
private const val SEARCH_QUERY_KEY = "search_query"
private const val FRAGMENT_KEY = "showing_fragment"
private const val KEY_SHOW_CATEGORIES = "show_categories"

class SearchFragment : BaseFragment<FragmentSearchContainerBinding>(), SearchContainerView,
    ConnectionStateListener {
    @Inject
    lateinit var injectedPresenter: SearchContainerPresenter
    /**
     * Set to true by showCategories and to false by showEmptyView, and carried across recreation
     * through KEY_SHOW_CATEGORIES.
     */
    private var shouldShowCategories = false
    /**
     * Set to null whenever another view takes the container, so the next search builds a new
     * results fragment.
     */
    private var searchResultsFragment: SearchResultsFragment? = null
    private var categoriesFragment: CategoriesFragment? = null
    private var listener: SearchFragmentListener? = null
    /**
     * Reads currentFocus again when it runs, not when it is posted, so the keyboard is hidden only
     * if something still holds focus then.
     */
    private val hideKeyboardRunnable = Runnable {
        activity?.apply {
            if (currentFocus != null) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus?.windowToken, 0
                )
            }
        }
    }

    override val presenter: SearchContainerPresenter
        get() = injectedPresenter

    /**
     * The categories instance is reused across switches, while the results reference is dropped so
     * a later search starts fresh. Menu options are turned off here and turned back on only by
     * showSearchResultsFragment.
     */
    private fun showCategoriesFragment(clearFocus: Boolean) {
        if (clearFocus) clearSearchFocus()
        clearSearchText()
        searchResultsFragment = null

        if (null == categoriesFragment) {
            categoriesFragment = newInstanceOfCategoriesFragment()
        }

        childFragmentManager.replace(R.id.search_fragment_container, categoriesFragment)

        setHasOptionsMenu(false)
    }

    /**
     * The params are ignored, so every call sends the same two analytics strings.
     */
    override fun trackScreen(vararg params: String) {
        Analytics.track(
            getString(R.string.an_search),
            getString(R.string.an_search_query)
        )
    }

    /**
     * Focus and the empty, error and snackbar views are always cleared, but a search runs only for
     * a non-null query of at least 2 characters. For example, "a" stops after clearing, while "ab"
     * puts the text into the SearchView without submitting it (false) and then shows the results.
     */
    fun performSearch(query: String?) {
        hideEmptyView()
        hideErrorView()
        clearSnackBar()
        clearSearchFocus()

        query?.let {
            if (query.length >= 2) {
                activity?.findViewById<SearchView>(R.id.top_searchview)?.setQuery(query, false)
                showSearchResultsFragment(it)
            }
        }
    }

    /**
     * Records which child is visible, and categories win if both report visible. If neither is
     * visible, "empty_view" is stored and restore shows the empty state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var key = "empty_view"
        if (categoriesFragment != null && categoriesFragment?.isVisible == true) {
            key = CategoriesFragment::class.java.name
        } else if (searchResultsFragment != null && searchResultsFragment?.isVisible == true) {
            key = SearchResultsFragment::class.java.name
        }
        outState.putString(FRAGMENT_KEY, key)
        // Falls back to "" when the activity or its SearchView is gone.
        val query = activity?.findViewById<SearchView>(R.id.top_searchview)?.query?.toString() ?: ""
        outState.putString(SEARCH_QUERY_KEY, query)
        outState.putBoolean(KEY_SHOW_CATEGORIES, shouldShowCategories)
        // Both child references are stored under keys that restoreShowingFragment reads back with
        // getFragment.
        childFragmentManager.putFragmentSafe(
            outState,
            RESULTS_FRAGMENT_KEY, searchResultsFragment
        )
        childFragmentManager.putFragmentSafe(
            outState,
            CATEGORIES_FRAGMENT_KEY, categoriesFragment
        )
    }

    override fun showCategories(clearFocus: Boolean) {
        shouldShowCategories = true
        showCategoriesFragment(clearFocus)
    }

    /**
     * Showing the empty state also removes the results fragment and clears the search text through
     * hideSearchResultFragment.
     */
    override fun showEmptyView() {
        shouldShowCategories = false
        withBinding {
            viewstubEmptyView.emptyStateViewCtaB.hide()
            viewstubEmptyView.emptyStateViewTitleTv.text = getString(R.string.search_title)
            viewstubEmptyView.emptyStateViewMessageTv.text = getString(R.string.search_message)
            viewstubEmptyView.emptyStateViewImageIv.setImageResource(R.drawable.empty_state_search)
            hideSearchResultFragment()
            viewstubEmptyView.errorView.show()
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Drops the child references before the superclass teardown.
     */
    override fun onDestroy() {
        categoriesFragment = null
        searchResultsFragment = null
        super.onDestroy()
    }

    override fun initializeInjector() {
        SearchComponent.builder()
            .applicationComponent(applicationComponent())
            .searchModule(SearchModule(this))
            .build()
            .inject(this)
    }

    /**
     * The injector runs before the binding is inflated, so injectedPresenter is set before
     * onActivityCreated uses presenter.
     */
    override fun attachBinding(
        list: MutableList<FragmentSearchContainerBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        initializeInjector()
        list.add(FragmentSearchContainerBinding.inflate(layoutInflater, container, attachToRoot))
    }

    /**
     * listener is set only when the host is a HomeActivity; otherwise onSearchFragmentLoaded is
     * never called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            listener = context
        }
    }

    /**
     * The SearchView is configured before any state is restored, so the restore steps that clear
     * or set the query act on a configured view. KEY_SHOW_CATEGORIES is cast straight to Boolean,
     * so it must be in any saved Bundle, and onSaveInstanceState always writes it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureSearchView()
        if (savedInstanceState != null) {
            shouldShowCategories = savedInstanceState[KEY_SHOW_CATEGORIES] as Boolean
            restoreShowingFragment(savedInstanceState)
        } else {
            presenter.shouldShowCategories(true)
        }
        listener?.onSearchFragmentLoaded()
    }

    /**
     * Styles the SearchView and back button found inside the activity's toolbar. If the activity,
     * toolbar or a view is missing, that part is skipped.
     */
    private fun configureSearchView() {
        activity?.apply host@{
            val toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)

            toolbar?.findViewById<SearchView>(R.id.top_searchview)?.apply {
                // Associate searchable configuration with the SearchView
                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                setSearchableInfo(searchManager.getSearchableInfo(componentName))
                maxWidth = Int.MAX_VALUE
                isIconified = false
                setIconifiedByDefault(false)
                // The SearchView starts expanded (not iconified) but not focusable, so the
                // keyboard does not open just because the screen appears.
                isFocusable = false
                val searchPlate = findViewById<EditText>(R.id.search_src_text)
                searchPlate.setTextColor(ContextCompat.getColor(this@host, R.color.label))
                searchPlate.setHintTextColor(ContextCompat.getColor(this@host, R.color.tertiary_label))
                searchPlate.setHint(R.string.a11y_search_hint)
                // From API Q the cursor drawable is set through the public setter. Older versions
                // write the TextView field mCursorDrawableRes by reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    searchPlate.setTextCursorDrawable(R.drawable.cursor)
                } else {
                    val cursorDrawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    cursorDrawableField.isAccessible = true
                    cursorDrawableField[searchPlate] = R.drawable.cursor
                }

                val searchMagIcon = findViewById<ImageView>(R.id.search_mag_icon)
                searchMagIcon.setColorFilter(
                    ContextCompat.getColor(this@host, R.color.label),
                    PorterDuff.Mode.SRC_ATOP
                )

                val clearButton = this.findViewById<ImageView>(R.id.search_close_btn)
                clearButton.setColorFilter(
                    ContextCompat.getColor(this@host, R.color.high_emphasis),
                    PorterDuff.Mode.SRC_ATOP
                )
                clearButton.contentDescription =
                    clearButton.context.getString(R.string.a11y_search_clear_button)

                // Leaves the new search box with no focus and no text.
                clearSearchFocus()
                clearSearchText()
            }

            // Back clears focus, which schedules the keyboard hide, before handing off to the
            // activity's back handling.
            toolbar?.findViewById<ImageButton>(R.id.toolbar_action_back)?.apply {
                setOnClickListener {
                    clearSearchFocus()
                    this@host.onBackPressed()
                }
                setColorFilter(
                    ContextCompat.getColor(this@host, R.color.label),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Cancels a keyboard hide posted by clearSearchFocus, using the view that currently has
        // focus.
        activity?.currentFocus?.removeCallbacks(hideKeyboardRunnable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Categories reload only for request code 1012 with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            categoriesFragment?.injectedPresenter?.loadCategories()
        }
    }

    /**
     * Connection-available is forwarded only to children that are added, while onConnectionLost
     * below forwards to both children without that check.
     */
    override fun onConnectionAvailable() {
        categoriesFragment?.run {
            if (isAdded) {
                onConnectionAvailable()
            }
        }
        searchResultsFragment?.run {
            if (isAdded) {
                onConnectionAvailable()
            }
        }
    }

    override fun onConnectionLost() {
        categoriesFragment?.onConnectionLost()
        searchResultsFragment?.onConnectionLost()
    }

    /**
     * An existing results fragment is reused. If it is visible it searches right away; otherwise
     * it only stores the query through updateSearchQuery. A newly created fragment is not yet
     * visible, so it takes the second path. Menu options are turned back on here.
     */
    private fun showSearchResultsFragment(query: String) {
        if (null == searchResultsFragment) {
            searchResultsFragment = newInstanceOfSearchResultsFragment(query)
        }

        searchResultsFragment?.run {
            if (isVisible) {
                performSearch(query)
            } else {
                updateSearchQuery(query)
            }
        }

        childFragmentManager.replace(R.id.search_fragment_container, searchResultsFragment)

        setHasOptionsMenu(true)
    }

    /**
     * Clears the query, removes the results fragment and forgets it, so the next search creates a
     * new one.
     */
    private fun hideSearchResultFragment() {
        clearSearchFocus()
        clearSearchText()

        childFragmentManager.remove(searchResultsFragment)
        searchResultsFragment = null

        setHasOptionsMenu(false)
    }

    private fun hideEmptyView() {
        withBinding {
            viewstubEmptyView.errorView.visibility = View.GONE
        }
    }

    /**
     * Clears focus from the fragment's root view. The keyboard hide is posted only when some view
     * in the activity still has focus.
     */
    private fun clearSearchFocus() {
        withBinding {
            root.clearFocus()
        }
        // Hiding keyboard
        activity?.currentFocus?.also {
            // The keyboard is hidden 50 ms later, not at once. The hideKeyboardRunnable reads currentFocus
            // again when it runs and does nothing if focus is gone by then.
            it.postDelayed(hideKeyboardRunnable, 50)
        }
    }

    private fun clearSearchText() {
        activity?.findViewById<SearchView>(R.id.top_searchview)?.setQuery("", false)
    }

    /**
     * Restores the child references from the Bundle. A new categories fragment is made when the
     * flag is set but none was saved.
     */
    private fun restoreShowingFragment(savedInstanceState: Bundle) {
        categoriesFragment = this.childFragmentManager.getFragment(
            savedInstanceState,
            CATEGORIES_FRAGMENT_KEY
        ) as CategoriesFragment?
        searchResultsFragment = this.childFragmentManager.getFragment(
            savedInstanceState,
            RESULTS_FRAGMENT_KEY
        ) as SearchResultsFragment?

        if (shouldShowCategories && null == categoriesFragment) {
            categoriesFragment = newInstanceOfCategoriesFragment()
        }

        // Restores the visible view from the saved key. Restoring categories clears the query
        // text, while restoring results searches again with the saved query, with no 2-character
        // check. An unknown key leaves the container as it is.
        when (savedInstanceState[FRAGMENT_KEY]) {
            CategoriesFragment::class.java.name -> showCategoriesFragment(true)
            SearchResultsFragment::class.java.name -> showSearchResultsFragment(savedInstanceState[SEARCH_QUERY_KEY] as String)
            "empty_view" -> showEmptyView()
        }
    }
}
