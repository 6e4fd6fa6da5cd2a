package com.calnovo.baseapplication.k.b.c.c.b

import com.calnovo.baseapplication.m.a.r.a as CategoryEntity

/** CategoryClickListener. */
interface a {
  fun onCategoryClickedListener(category: CategoryEntity, position: Int)
}
