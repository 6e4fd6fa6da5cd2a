package f.k.e.c

import android.content.Context
import com.pastel.journal.R

/** The newsstand the app shows: the one configured for this build. */
class NewsstandsDatabaseRepository(private val context: Context) {
  data class Newsstand(val id: Int)

  fun getCurrentNewsstand() = Newsstand(context.resources.getInteger(R.integer.config_newsstand_id))
}
