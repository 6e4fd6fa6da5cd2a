package com.calnovo.services.model.mapper

import com.calnovo.baseapplication.k.a.e.d_2
import com.calnovo.services.model.response.BannerDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.StorefrontRowDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsstandsApiConverterTest {
  @Test
  fun bannersWithoutTheirDataAndRowsLeftEmptyAreDroppedAndCategoriesCloseTheList() {
    assertNull(NewsstandsApiConverter.toBanner(BannerDto(1, "video", "Unknown kind")))
    assertNull(NewsstandsApiConverter.toBanner(BannerDto(2, "product", "No issue")))
    assertNull(NewsstandsApiConverter.toBanner(BannerDto(3, "screen", "No screen")))
    val banners = StorefrontRowDto("top", "", "banner", banners = listOf(
      BannerDto(4, "screen", "Library", destScreen = "library", condition = "signedIn"),
      BannerDto(5, "screen", "More", destScreen = "more")))
    val onlyHidden = StorefrontRowDto("hidden", "", "banner", banners = listOf(BannerDto(6, "link", "In", condition = "signedIn")))
    val rows = NewsstandsApiConverter.toStorefront(listOf(banners, onlyHidden, StorefrontRowDto("empty", "Empty", "issues")),
      "Categories", listOf(CategoryDto(1, "News")), signedIn = false, subscribed = false)
    assertEquals(listOf("top", "categories"), rows.map { it.code })
    assertEquals(listOf("more"), rows[0].items.map { (it as d_2).destScreen })
    assertEquals("Categories", rows[1].title)
    assertEquals(listOf("top"), NewsstandsApiConverter.toStorefront(listOf(banners), "Categories", emptyList(), true, false).map { it.code })
  }
}
