/*
 * Whether a purchase is for a single issue or for a subscription.
 */
package com.calnovo.services.model.request

enum class PurchaseMode { SINGLE_ISSUE, SUBSCRIPTION }
