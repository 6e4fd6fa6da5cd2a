/*
 * Shows the storefront as a RecyclerView of lists and forwards user actions to an injected
 * StorefrontPresenter. The presenter calls back into this fragment through the StorefrontView
 * methods to deliver list data, errors and loading state. onActivityCreated fixes the required
 * order: it injects the component, builds the adapter, wires swipe-to-refresh and only then asks
 * the presenter to load. Incoming lists are copied into one mutable dataset that the adapter also
 * holds, so updates happen in place and are followed by a notify. Clicks on items and banners are
 * sent to the presenter and also logged to Analytics with a parameter map built here, and category
 * clicks are passed on to the presenter.
 */
package com.calnovo.baseapplication.k.b.c.d

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnovo.baseapplication.g.FragmentStorefrontBinding
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R
import com.calnovo.baseapplication.c.a.i.BaseListEntity
import com.calnovo.baseapplication.c.a.i.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.c.b.a.RecyclerItemClickContract.RecyclerItemClickListener
import com.calnovo.baseapplication.c.b.e.BaseFragment
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView.ViewAllClickListener
import com.calnovo.baseapplication.i.b.StorefrontComponent
import com.calnovo.baseapplication.i.c.FragmentModule
import com.calnovo.baseapplication.i.c.StorefrontModule
import com.calnovo.baseapplication.issue.presentation.view.custom.MultisubscriptionDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.PurchaseListener
import com.calnovo.baseapplication.k.a.e.BannerEntity
import com.calnovo.baseapplication.k.a.e.CampaignBanner
import com.calnovo.baseapplication.k.a.e.TargetBanner
import com.calnovo.baseapplication.k.a.e.ScreenBanner
import com.calnovo.baseapplication.k.a.e.LinkBanner
import com.calnovo.baseapplication.k.a.e.ProductBanner
import com.calnovo.baseapplication.k.a.e.StoryEntity
import com.calnovo.baseapplication.k.a.e.ListBanner
import com.calnovo.baseapplication.k.b.c.StorefrontView
import com.calnovo.baseapplication.k.b.c.StorefrontPresenter
import com.calnovo.baseapplication.k.b.c.c.a.BannerClickListener
import com.calnovo.baseapplication.k.b.c.c.b.CategoryClickListener
import com.calnovo.baseapplication.k.b.c.c.StorefrontAdapter
import com.calnovo.baseapplication.m.a.r.CategoryEntity
import com.calnovo.baseapplication.m.b.a.IssueEntity
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.mapper.NewsstandsApiConverter

import f.k.a.b.a.Analytics
import f.k.d.c.b.SnackbarUtils
import f.k.d.c.b.ensureLayoutManager
import f.k.d.c.b.hideLoadingDialog
import f.k.d.c.b.showLoadingDialog
import f.k.d.c.b.startGhostMode
import f.k.d.c.b.stopGhostMode

import javax.inject.Inject

/**
 * Bundle key that onSaveInstanceState uses to store the current dataset.
 */
private const val ARGS_DATA_SET = "recyclers_dataset"

class StorefrontFragment : BaseFragment<FragmentStorefrontBinding>(), StorefrontView, RecyclerItemClickListener,
        BannerClickListener, ViewAllClickListener,
        DialogInterface.OnCancelListener,
        PurchaseListener, CategoryClickListener {

    /**
     * Set by setupComponent during onActivityCreated, so it is unset before that, and refresh has
     * to check isInitialized before using it.
     */
    @Inject
    public override lateinit var presenter: StorefrontPresenter

    /**
     * The same list instance is passed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list. It stays null until
     * initRecyclerView runs.
     */
    private var dataset: MutableList<BaseListEntity>? = null
    private var adapter: StorefrontAdapter? = null
    /**
     * Holds the dialog opened by onSubscriptionDeeplinkOpened, so that purchase completion and
     * activity results can reach it later.
     */
    private var multisubscriptionDialog: MultisubscriptionDialog? = null

    override val sourceScreen: String
        get() = getString(R.string.an_storefront)

    override val viewContext: Context?
        get() = context

    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        // The error view always comes from the binding
        set(value) {}

    /**
     * Adds exactly one binding for this fragment's layout to the list that BaseFragment supplies.
     */
    override fun attachBinding(
        list: MutableList<FragmentStorefrontBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(FragmentStorefrontBinding.inflate(layoutInflater, container, attachToRoot))
    }

    private fun initRecyclerView() {
        // It is created as an ArrayList so that the cast below, and the cast in
        // onSaveInstanceState, succeed.
        dataset = ArrayList()

        // Adapter
        adapter = StorefrontAdapter(
            requireContext(),
            dataset as ArrayList<BaseListEntity>,
            this,
            this,
            this,
            this,
            presenter.hasCategories
        )

        withBinding {
            with(recyclerView) {
                adapter = this@StorefrontFragment.adapter
                // The adapter is set first, and then a layout manager is added if the RecyclerView
                // has none.
                ensureLayoutManager()
            }
        }
    }

    private fun initSwipeToRefresh() {
        withBinding {
            with(swipeRefreshLayout) {
                // Swipe gestures go through the listener to refresh(), which does nothing until
                // the presenter exists.
                setOnRefreshListener(StorefrontRefreshListener(this@StorefrontFragment))
                setColorSchemeResources(R.color.colorAccent)
            }
        }
    }

    private fun hideLoadingAndErrorView() {
        hideLoading()
        hideErrorView()
    }

    /**
     * Clears the three loading indicators: the swipe spinner, the ghost placeholders and the
     * activity's loading dialog. The dialog is cleared only when the host is an AppCompatActivity.
     */
    override fun hideLoading() {
        withBinding {
            swipeRefreshLayout.let {
                if (it.isRefreshing) {
                    it.setRefreshing(false)
                }
            }
            recyclerView.stopGhostMode()
            (activity as? androidx.appcompat.app.AppCompatActivity)?.hideLoadingDialog()
        }
    }

    /**
     * The snackbar is shown only while attached to an activity, and its line count is capped by
     * the snackbar_max_lines integer resource.
     */
    override fun showMagazineSubscriptionError() {
        activity?.let {
            SnackbarUtils.make(
                it,
                getString(R.string.unexpected_error),
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.show()
        }
    }

    /**
     * Builds the component from the application component and two modules bound to this fragment,
     * then injects presenter. Every use of presenter depends on this running first.
     */
    private fun setupComponent() {
        StorefrontComponent
            .builder()
            .applicationComponent(applicationComponent())
            .fragmentModule(FragmentModule(this))
            .storefrontModule(StorefrontModule(this))
            .build()
            .inject(this)
    }

    /**
     * The order matters: injection, then the adapter (which reads presenter.hasCategories), then
     * the refresh listener, then the load request whose results need the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupComponent()
        initRecyclerView()
        initSwipeToRefresh()

        presenter.loadStorefront()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Clearing and refilling the shared list keeps the adapter's reference valid, and the full
     * notify rebinds every row. An empty result leaves the list with no children, so later errors
     * show the full-screen error view.
     */
    override fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>) {
        hideLoadingAndErrorView()

        dataset?.clear()
        dataset?.addAll(storefrontEntity)
        adapter?.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the list that is shown now, or null if initRecyclerView has not run yet.
        outState.putParcelableArrayList(ARGS_DATA_SET, dataset as ArrayList<BaseListEntity>?)
        super.onSaveInstanceState(outState)
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
        listCode: String,
        position: Int,
        listType: String,
        listTitle: String
    ) {
        // The ids are turned into strings once for the recommendation and default branches, and
        // the article branch reads them again from the same item.
        val publicationId = calnovoBaseRecyclerItem.publicationId.toString()
        val issueId = calnovoBaseRecyclerItem.issueId.toString()
        // listType decides both the cast and the presenter call: "recommendation" and any unknown
        // type cast to IssueEntity, and "article" casts to StoryEntity. An item of a different
        // class throws ClassCastException.
        when (listType) {
            "recommendation" -> {
                with(calnovoBaseRecyclerItem as IssueEntity) {
                    presenter.onClickRecommendationItem(
                        view,
                        this,
                        getString(R.string.an_value_open_issue_profile_source_screen_shop)
                    )
                }
                // Passes the recommended-issues label, which replaces listTitle as the logged list
                // name inside trackClickStorefrontCard. The empty article id is still logged
                // because it is not null.
                trackClickStorefrontCard(
                    listCode,
                    publicationId,
                    issueId,
                    "",
                    position,
                    listType,
                    listTitle,
                    getString(R.string.an_list_recommended_issues)
                )
            }
            "article" -> {
                with(calnovoBaseRecyclerItem as StoryEntity) {
                    presenter.onClickStoryItem(this)
                    // Only this branch logs a real article id, taken from the story's id.
                    trackClickStorefrontCard(
                        listCode,
                        calnovoBaseRecyclerItem.publicationId.toString(),
                        calnovoBaseRecyclerItem.issueId.toString(),
                        calnovoBaseRecyclerItem.id.toString(),
                        position,
                        listType,
                        listTitle,
                        null
                    )
                }
            }
            else -> {
                with(calnovoBaseRecyclerItem as IssueEntity) {
                    presenter.onClickIssueItem(
                        view,
                        calnovoBaseRecyclerItem,
                        getString(R.string.an_value_open_issue_profile_source_screen_shop)
                    )
                }
                trackClickStorefrontCard(
                    listCode,
                    publicationId,
                    issueId,
                    "",
                    position,
                    listType,
                    listTitle,
                    null
                )
            }
        }
    }

    override fun onViewAllClicked(
        code: String,
        listTitle: String,
        listType: String,
        headerListPosition: Int
    ) {
        presenter.onViewAllClicked(code, listTitle, listType, headerListPosition)
    }

    /**
     * The presenter acts on the click before the analytics parameters are built.
     */
    override fun onBannerClickedListener(bannerItem: BannerEntity) {
        presenter.onClickBannerItem(bannerItem)
        // The type checks are separate ifs, so a banner that matches several of them keeps the
        // values from the last match. A banner that matches none logs only its id and condition.
        val params = HashMap<String, String>()
        params[getString(SdkR.string.an_param_banner_id)] = bannerItem.id.toString()
        if (bannerItem is TargetBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type1)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
        }
        if (bannerItem is LinkBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type3)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
        }
        // Logs the same type value as LinkBanner and adds the campaign code, or an empty string if
        // the code is null.
        if (bannerItem is CampaignBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type3)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
            params[getString(SdkR.string.an_param_banner_campaign_id)] = bannerItem.campaignCode ?: ""
        }
        if (bannerItem is ListBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type4)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
        }
        if (bannerItem is ProductBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type2)
            // A product banner logs a fixed product-page screen label, not a value taken from the
            // banner.
            params[getString(R.string.an_param_banner_dest_screen)] =
                getString(R.string.an_screen_product_page)
        }
        if (bannerItem is ScreenBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type5)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.destScreen
        }

        // Any trackCondition other than the four listed values is logged as the empty-condition
        // string.
        params[getString(R.string.an_param_banner_condition)] = when (bannerItem.trackCondition) {
            NewsstandsApiConverter.ConditionType.SignedOut -> getString(R.string.an_param_banner_condition_signed_out)
            NewsstandsApiConverter.ConditionType.SignedIn -> getString(R.string.an_param_banner_condition_signed_in)
            NewsstandsApiConverter.ConditionType.Subscribed -> getString(R.string.an_param_banner_condition_subscription)
            NewsstandsApiConverter.ConditionType.NotSubscribed -> getString(R.string.an_param_banner_condition_no_subscription)
            else -> getString(R.string.an_param_banner_condition_empty)
        }

        Analytics.logEvent(getString(R.string.an_click_banner_top), params)
    }

    private fun trackClickStorefrontCard(
        listCode: String,
        publicationId: String,
        issueId: String,
        articleId: String?,
        clickedCardPosition: Int,
        clickedCardType: String,
        clickedListName: String,
        recommendedListName: String?
    ) {
        // Keys come from string resources, some in the app and some in SdkR, so the key names are
        // set outside this file.
        val params = HashMap<String, String>()
        params[getString(R.string.an_param_publication_id)] = publicationId
        params[getString(SdkR.string.an_param_list_id)] = listCode
        params[getString(R.string.an_param_issue_id)] = issueId
        // The article id key is added only when the value is not null. Issue clicks pass "", so
        // the key is present but empty.
        articleId?.let { params[getString(R.string.an_param_article_id)] = it }
        params[getString(R.string.an_param_clicked_card_position)] = clickedCardPosition.toString()
        params[getString(R.string.an_param_clicked_list_name)] = clickedListName
        params[getString(R.string.an_param_clicked_card_type)] = clickedCardType
        params[getString(SdkR.string.an_param_source_screen)] = getString(R.string.an_storefront)
        // This overwrites the clicked_list_name written above. For example, a recommendation click
        // titled "For you" logs the recommended-issues label, not "For you".
        recommendedListName?.let {
            params[getString(R.string.an_param_clicked_list_name)] = it
        }
        Analytics.logEvent(getString(R.string.an_click_storefront_card), params)
    }

    override fun onCategoryClickedListener(category: CategoryEntity, position: Int) {
        presenter.onClickCategory(category, position)
    }

    /**
     * When connectivity returns, the same path as a swipe-to-refresh is used.
     */
    override fun onConnectionAvailable() {
        refresh()
    }

    /**
     * childCount counts the rows laid out right now. With none on screen a full-screen error with
     * retry replaces the list, and otherwise a snackbar keeps the current content visible.
     */
    override fun onUnexpectedError() {
        if (context != null) {
            if (binding.recyclerView.childCount == 0) {
                showUnexpectedErrorView { presenter.loadStorefront() }
            } else {
                showSnackbar(
                    getString(R.string.unexpected_error),
                    getString(R.string.retry),
                    View.OnClickListener { presenter.loadStorefront() }
                )
            }
        }
    }

    /**
     * Uses the same on-screen test as onUnexpectedError but with network-error wording.
     */
    override fun onNetworkError() {
        if (context != null) {
            if (binding.recyclerView.childCount == 0) {
                showNetworkErrorView { presenter.loadStorefront() }
            } else {
                showSnackbar(
                    getString(R.string.network_error),
                    getString(R.string.retry),
                    View.OnClickListener { presenter.loadStorefront() }
                )
            }
        }
    }

    override fun onConnectionLost() {
        // No-op
    }

    /**
     * A null cause is passed, so only the message-only log line is written.
     */
    override fun onGetStoryNetworkError(storyEntity: StoryEntity) {
        onGetStoryError(storyEntity, getString(R.string.network_error), null)
    }

    override fun onGetStoryUnexpectedError(storyEntity: StoryEntity) {
        onGetStoryError(storyEntity, getString(R.string.unexpected_error), null)
    }

    fun onGetStoryError(
        storyEntity: StoryEntity,
        message: String,
        cause: Throwable?
    ) {
        // The stack trace is logged only when a cause is given.
        cause?.run { Log.e(TAG, "Story request error", this) } ?: Log.e(TAG, "Story request error")
        if (context != null) {
            // The loading dialog is hidden before the snackbar, whose retry repeats the same story
            // click through the presenter.
            showLoading(false)
            showSnackbar(message, getString(R.string.retry), View.OnClickListener {
                presenter.onClickStoryItem(storyEntity)
            }, 2)
        }
    }

    override fun showLoading(show: Boolean) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.showLoadingDialog(show)
    }

    /**
     * The error view is hidden first, so the placeholders are not covered by a stale error.
     */
    override fun showGhostMode() {
        hideErrorView()
        binding.recyclerView.startGhostMode()
    }

    /**
     * Each deeplink creates and shows a new dialog and replaces the stored reference, and any
     * earlier dialog is not dismissed here.
     */
    override fun onSubscriptionDeeplinkOpened(categoryPosition: Int) {
        multisubscriptionDialog = MultisubscriptionDialog.newInstance(null, categoryPosition, null, null)
        multisubscriptionDialog?.show(requireFragmentManager(), MultisubscriptionDialog.TAG)
    }

    override fun onPurchaseCompleted() {
        // Dismisses the dialog only if it is still attached, so a dialog that is already gone or
        // was never shown is skipped.
        multisubscriptionDialog?.takeIf { it.isAdded }?.dismissDialog()
    }

    fun refresh() {
        // refresh can come from the swipe listener or from a restored connection before
        // onActivityCreated has injected the presenter.
        if (!::presenter.isInitialized) {
            // No-op in case the fragment is not initialized yet
            return
        }
        presenter.onSwipedToRefresh()
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        presenter.onLoadingCancelled()
    }

    /**
     * The screen is logged each time the fragment resumes, so returning to it counts again.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    fun trackScreen(vararg params: String) {
        // Always logs the same shop and storefront pair.
        Analytics.track(
            getString(R.string.an_shop),
            getString(R.string.an_storefront)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the storefront when one of these requests returns a success-like result
        if ((resultCode == Activity.RESULT_OK || resultCode == 1000 || resultCode == 1001)
            &&
            (requestCode == 1001 || requestCode == 1011 || requestCode == 1012)
        ) {
            presenter.loadStorefront()
        }
        // The dialog receives every result, including ones that do not trigger a reload, so its
        // own purchase flow can react.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
    }

}
