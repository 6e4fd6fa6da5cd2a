/*
 * Shares an issue as plain text through a chooser. The subject is the publication name, and the
 * body is the share_issue_text string formatted with the issue and publication names.
 */
package f.k.k.d.a

import android.content.Context
import android.content.Intent
import com.pastel.journal.R
import f.k.k.e.IssueShareData

interface SharingRepository {
  fun shareIssue(data: IssueShareData)
}

/** Shares an issue as text through the system share sheet. */
class SharingRepositoryImpl(private val context: Context) : SharingRepository {
  override fun shareIssue(data: IssueShareData) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
      .putExtra(Intent.EXTRA_SUBJECT, data.publicationName)
      .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_issue_text, data.issueName, data.publicationName))
    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an activity.
    context.startActivity(
      Intent.createChooser(send, context.getString(R.string.share_issue_title)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
  }
}
