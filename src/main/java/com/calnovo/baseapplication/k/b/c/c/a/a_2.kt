package com.calnovo.baseapplication.k.b.c.c.a

import com.calnovo.baseapplication.k.a.e.a as BannerEntity

/** BannerClickListener. */
interface a_2 {
  fun onBannerClickedListener(bannerItem: BannerEntity)
}
