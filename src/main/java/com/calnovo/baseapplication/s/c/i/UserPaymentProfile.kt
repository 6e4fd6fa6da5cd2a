/*
 * A payment method as the add form builds it: provider, card holder names and last four digits or
 * a PayPal email, and billing address.
 */
package com.calnovo.baseapplication.s.c.i

data class UserPaymentProfile(
    val id: Long,
    val provider: String,
    val firstName: String?,
    val lastName: String?,
    val last4: String?,
    val emailPaypal: String?,
    val address: String?,
    val city: String?,
    val provinceCode: String?,
    val countryCode: String?,
    val postalCode: String?
)
