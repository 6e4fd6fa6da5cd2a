// Stand-in for the store's in-app review flow: logs each request (tag "Review").
package standin.library

import android.util.Log
import f.k.f.a.ReviewInteractor

class InAppReviewStandIn : ReviewInteractor {
  override fun requestReview() {
    Log.i("Review", "requestReview")
  }
}
