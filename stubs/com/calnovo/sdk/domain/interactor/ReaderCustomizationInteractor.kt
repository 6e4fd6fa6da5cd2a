// Stands in for the Calnovo reader SDK's customization interactor.
package com.calnovo.sdk.domain.interactor

interface ReaderCustomizationInteractor {
  enum class HowToNavigateOption { TAP_ON, SWIPE, PDF_MODE, TEXT_MODE, TEXT_TOOLS, BOOKMARK, CONTENT_OVERVIEW }

  fun getHowToNavigateOptions(): List<HowToNavigateOption>
}
