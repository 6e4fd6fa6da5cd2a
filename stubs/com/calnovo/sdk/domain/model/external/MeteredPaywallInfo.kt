// Stand-in for the reader SDK's metered paywall settings handed to the reader with an article.
package com.calnovo.sdk.domain.model.external

data class MeteredPaywallInfo(val title: String, val articleStartText: String?)
