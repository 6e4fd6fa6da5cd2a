package com.calnovo.baseapplication.issue.presentation.view.custom

/** PurchaseListener. */
interface t {
  fun onPurchaseCompleted()
}
