/*
 * One row of the licences screen: a library name and its licence text.
 */
package com.calnovo.baseapplication.settings.presentation.h

data class ThirdPartyLicense(val name: String, val license: String)
