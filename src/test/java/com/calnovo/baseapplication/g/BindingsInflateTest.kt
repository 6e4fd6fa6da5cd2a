/*
 * Robolectric tests for the generated view bindings. The first test inflates each listed binding
 * by reflection under AppTheme, checks that its root and each public instance field are non-null,
 * and descends into nested bindings. The second removes a required view from a layout and checks
 * that bind() fails with a message naming the missing id.
 */
package com.calnovo.baseapplication.g

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
  /**
   * Whitespace-separated class names in package com.calnovo.baseapplication.g; splitting on \s+
   * turns the multi-line text into a list.
   */
  private val names = """ActivityAddPaymentMethodBinding ActivityChangePasswordBinding ActivityFreeTrialBinding
    ActivityGiapMigrationInfoBinding ActivityPaymentSummaryBinding BillingInfoFormViewBinding BottomSheetIssueOptionsBinding
    CardFormViewBinding ClickableNavigationItemBinding CouponLoadingButtonBinding DialogFragmentCouponCodeBinding
    DialogFragmentReadLatestSubscriptionBinding DialogFragmentSubscriptionOptionsBinding FilterOptionViewHolderBinding
    FragmentForgotPasswordBinding FragmentLibraryBinding FragmentOnboardingStepBinding FragmentSigninBinding FragmentSignupBinding
    IssueMoreInfoBinding ItemLibraryPublicationIssuesBinding MultipleLineNavigationItemBinding PaymentMethodCallToActionBinding
    PurchaseCartViewBinding PurchasePaymentSummaryViewBinding TitleSectionPreferencesItemBinding TocStoryRecyclerItemBinding
    VersionNavigationItemBinding ViewThirdPartyLibraryItemBinding FragmentStorefrontBinding RegularNavigationItemBinding
    ActivityPublicationItemsBinding DropdownNavigationItemBinding InternationalStoresRecyclerItemBinding SelectAllViewBinding
    ActivityPurchaseConfirmationBinding EmptyLibraryBinding FragmentSearchContainerBinding ActivityThirdPartyLibrariesBinding""".split(Regex("\\s+"))

  /**
   * The theme is set before create(), so layouts that use theme attributes can inflate.
   */
  private val activity: Activity = Robolectric.buildActivity(Activity::class.java).also { it.get().setTheme(R.style.AppTheme) }.create().get()

  private fun assertBound(binding: ViewBinding, path: String) {
    assertNotNull(path, binding.root)
    // Only public non-static fields are checked, which are the bound views and nested bindings; a
    // null field is reported by its dotted path.
    binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
      val value = it.get(binding)
      assertNotNull("$path.${it.name}", value)
      if (value is ViewBinding) assertBound(value, "$path.${it.name}")
    }
  }

  @Test
  fun everyBindingInflatesWithAllItsViews() {
    val inflater = LayoutInflater.from(activity)
    // Guards the list: adding or removing a name must also change this count.
    assertEquals(39, names.size)
    names.forEach {
      val binding = Class.forName("com.calnovo.baseapplication.g.$it")
          .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, inflater, null, false)
      assertBound(binding as ViewBinding, it)
    }
  }

  @Test
  fun missingViewIsNamed() {
    val summary = LayoutInflater.from(activity).inflate(R.layout.activity_payment_summary, null)
    // Detaching the view from its parent makes the lookup in bind() find nothing.
    summary.findViewById<View>(R.id.payment_summary_view_id).let { (it.parent as ViewGroup).removeView(it) }
    try {
      ActivityPaymentSummaryBinding.bind(summary)
      fail("bound without payment_summary_view_id")
    } catch (e: NullPointerException) {
      // The message names the full resource name of the missing id.
      assertEquals("Missing required view with ID: com.pastel.journal:id/payment_summary_view_id", e.message)
    }
  }
}
