package f.k.d.c.b

import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity

/** Shows (true) or hides the activity's loading dialog. */
fun AppCompatActivity.showLoadingDialog(show: Boolean) {
  (this as? BaseActivity)?.showLoadingDialog(show)
}

/** Hides the activity's loading dialog. */
fun AppCompatActivity.hideLoadingDialog() = showLoadingDialog(false)
