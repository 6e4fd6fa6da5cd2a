// Stand-in for Google Play billing: records and logs each purchase flow, which always ends unpaid.
package standin.billing

import android.app.Activity
import android.util.Log
import com.calnovo.baseapplication.issue.domain.GooglePlayBilling

class PlayBilling : GooglePlayBilling {
  val requested = mutableListOf<String>()

  override suspend fun purchase(activity: Activity, sku: String): Boolean {
    requested += sku
    Log.i("Billing", "purchase $sku unpaid")
    return false
  }

  override fun hasActiveSubscription() = false
}
