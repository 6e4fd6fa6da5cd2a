/*
 * A fragment implementing this is told by MultisubscriptionDialog when a purchase ends paid.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface PurchaseListener {
  fun onPurchaseCompleted()
}
