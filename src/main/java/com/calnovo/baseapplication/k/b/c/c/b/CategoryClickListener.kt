/*
 * StorefrontAdapter calls this with the tapped category and its index in the row.
 */
package com.calnovo.baseapplication.k.b.c.c.b

import com.calnovo.baseapplication.m.a.r.CategoryEntity

interface CategoryClickListener {
  fun onCategoryClickedListener(category: CategoryEntity, position: Int)
}
