/*
 * StorefrontAdapter calls this when a banner card is tapped.
 */
package com.calnovo.baseapplication.k.b.c.c.a

import com.calnovo.baseapplication.k.a.e.BannerEntity

interface BannerClickListener {
  fun onBannerClickedListener(bannerItem: BannerEntity)
}
