// Stands in for the Calnovo reader SDK's auto-delete setting of downloaded issues.
package com.calnovo.sdk.presentation.reader.view.custom

enum class AutoDeleteMode { NEVER, WEEK, MONTH }
