// Stands in for the reader SDK's customization: the reader supports every navigation option.
package standin.reader

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor

class ReaderCustomizationStandIn : ReaderCustomizationInteractor {
  override fun getHowToNavigateOptions() = ReaderCustomizationInteractor.HowToNavigateOption.values().toList()
}
