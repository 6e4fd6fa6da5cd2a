// Stands in for the Calnovo reader SDK's reading mode.
package com.calnovo.sdk.presentation.reader.view.custom

enum class ReadMode(val value: Int) { PDF(0), TEXT(1) }
