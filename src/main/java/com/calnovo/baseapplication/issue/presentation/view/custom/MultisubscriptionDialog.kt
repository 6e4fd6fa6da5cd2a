/*
 * Builds the subscription offers dialog. onCreateView fills its texts from the arguments, and
 * loadOffers fetches the current newsstand's offers on the io dispatcher, reorders them for the
 * campaign and lists them as cards. Tapping a card calls buy, which starts the Play purchase.
 * Every coroutine runs in one scope that onDestroy cancels, and every dependency comes from the
 * application component.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.g.DialogFragmentSubscriptionOptionsBinding
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.k.b.c.c.CardsAdapter
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.SubscriptionDto
import com.pastel.journal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The newsstand's subscription offers, those of [ARG_CAMPAIGN] first; buying one
 * runs the Google Play purchase flow, and a paid purchase tells the PurchaseListener among the fragments.
 */
class MultisubscriptionDialog : DialogFragment() {
  /**
   * Looked up through the activity on each use, so it may only be read while the dialog is
   * attached; requireActivity throws otherwise.
   */
  private val component get() = (requireActivity().application as CalnovoApplication).applicationComponent
  /**
   * Has no dispatcher of its own, so each launch names main explicitly; the SupervisorJob keeps
   * one failed coroutine from cancelling the others.
   */
  private val scope = CoroutineScope(SupervisorJob())

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DialogFragmentSubscriptionOptionsBinding.inflate(inflater, container, false)
    val args = arguments ?: Bundle()
    with(binding) {
      subscriptionTitle.text = args.getString(ARG_TITLE) ?: getString(R.string.subscription_options_title)
      subscriptionInfo.text = args.getString(ARG_MESSAGE) ?: getString(R.string.subscription_options_info)
      subscriptionInfo2.setText(R.string.subscription_options_info_2)
      autorenewalDisclaimer.setText(R.string.subscription_options_disclaimer)
      val navigator = AppNavigator(requireActivity())
      termsLink.setOnClickListener { navigator.openUrl(component.configurationRepository.getTermsOfServiceUrl()) }
      privacyPolicyLink.setOnClickListener { navigator.openUrl(component.configurationRepository.getPrivacyPolicyUrl()) }
      rvSubscriptionOptions.layoutManager = LinearLayoutManager(context)
    }
    // A missing position argument reads as 0, so the list then starts at the top.
    loadOffers(binding, args.getString(ARG_CAMPAIGN), args.getInt(ARG_POSITION))
    return binding.root
  }

  private fun loadOffers(binding: DialogFragmentSubscriptionOptionsBinding, campaign: String?, position: Int) {
    val dispatchers = component.coroutineDispatchers
    scope.launch(dispatchers.main) {
      // Sorting by a Boolean puts false first and keeps ties in order. With campaign "C1", offers
      // whose first price carries coupon code "C1" move ahead and the rest keep the service's
      // order. With no campaign every key is true and nothing moves.
      val offers = try {
        withContext(dispatchers.io) {
          component.newsstandsService.getSubscriptionOffers(component.newsstandsDatabaseRepository.getCurrentNewsstand().id)
        }.sortedBy { campaign == null || it.prices?.firstOrNull()?.couponDto?.campaignCode != campaign }
      } catch (e: Exception) {
        // On failure, the second info line shows the error text and the list gets no adapter; only
        // NetworkError has its own message.
        binding.subscriptionInfo2.setText(
          if (e is CalnovoErrorType.NetworkError) R.string.network_error else R.string.unexpected_error)
        return@launch
      }
      // Cards are built in the order of offers, so the index a card reports is the index into
      // offers that buy receives. A missing first price leaves the card without a subtitle.
      binding.rvSubscriptionOptions.adapter = CardsAdapter(offers.map {
        val price = it.prices?.firstOrNull()
        it.product.name to price?.let { p -> getString(R.string.subscription_price, p.price, p.frequency) }
      }) { _, index -> buy(offers[index]) }
      // Runs after the adapter is set, so the position counts in the sorted list.
      binding.rvSubscriptionOptions.scrollToPosition(position)
    }
  }

  private fun buy(offer: SubscriptionDto) {
    scope.launch(component.coroutineDispatchers.main) {
      // Only a purchase that returns true goes on; a false result leaves the dialog open.
      if (component.googlePlayBilling.purchase(requireActivity(), offer.product.sku)) {
        // The first fragment in the fragment manager that implements PurchaseListener is told. The
        // dialog dismisses itself only when no such fragment is found.
        requireFragmentManager().fragments.filterIsInstance<PurchaseListener>().firstOrNull()?.onPurchaseCompleted() ?: dismissDialog()
      }
    }
  }

  /**
   * Allowing state loss lets the dialog close even after its state has been saved.
   */
  fun dismissDialog() = dismissAllowingStateLoss()

  override fun onDestroy() {
    // Cancels loads and purchases still waiting, so none of them touches the views once the dialog
    // is gone.
    scope.cancel()
    super.onDestroy()
  }

  companion object {
    const val TAG = "MultisubscriptionDialog"
    private const val ARG_TITLE = "title"
    private const val ARG_POSITION = "category_position"
    private const val ARG_CAMPAIGN = "campaign_code"
    private const val ARG_MESSAGE = "message"

    /** Null [title] / [message]: the default texts; [categoryPosition]: the offer the list starts at. */
    fun newInstance(title: String?, categoryPosition: Int, campaignCode: String?, message: String?) = MultisubscriptionDialog().apply {
      // All four arguments are stored even when null; onCreateView falls back to the default texts
      // for null ones.
      arguments = Bundle().apply {
        putString(ARG_TITLE, title)
        putInt(ARG_POSITION, categoryPosition)
        putString(ARG_CAMPAIGN, campaignCode)
        putString(ARG_MESSAGE, message)
      }
    }
  }
}
