package f.k.f.a

/** Asks the store's in-app review flow to show its rating prompt. */
interface ReviewInteractor {
  fun requestReview()
}
