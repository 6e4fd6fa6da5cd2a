// Stands in for the Zendesk support SDK: records and logs what it is asked to show.
package standin.zendesk

import android.util.Log
import com.calnovo.baseapplication.z.a.ZendeskNav

class ZendeskStandIn : ZendeskNav.Zendesk {
  val requests = mutableListOf<Pair<String, ZendeskNav.Request>>()

  override fun showHelpCenter(request: ZendeskNav.Request) = record("help centre", request)

  override fun showContactForm(request: ZendeskNav.Request) = record("contact form", request)

  private fun record(what: String, request: ZendeskNav.Request) {
    requests += what to request
    Log.i("Zendesk", "$what: $request")
  }
}
