/*
 * Base for activities that exposes the application's dependency component and builds one
 * ActivityModule per activity on first use. It owns a single reusable loading dialog, which is
 * dismissed when the activity is destroyed. The toolbar's home item is handled as a back press.
 */
package com.calnovo.baseapplication.base.presentation.activity

import android.app.Dialog
import android.content.DialogInterface
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.i.c.ActivityModule

abstract class BaseActivity : AppCompatActivity() {
  val applicationComponent: ApplicationComponent
    get() = (application as CalnovoApplication).applicationComponent

  val activityModule: ActivityModule by lazy { ActivityModule(this) }

  private var loadingDialog: Dialog? = null

  /** The blocking loading dialog; cancelling it reaches every fragment that listens for a cancel. */
  fun showLoadingDialog(show: Boolean) {
    if (!show) {
      loadingDialog?.dismiss()
      return
    }
    val dialog = loadingDialog ?: Dialog(this).apply {
      setContentView(ProgressBar(context))
      // Only fragments listed directly by supportFragmentManager that implement OnCancelListener
      // receive the cancel.
      setOnCancelListener { dialog ->
        supportFragmentManager.fragments.filterIsInstance<DialogInterface.OnCancelListener>().forEach { it.onCancel(dialog) }
      }
    }.also { loadingDialog = it }
    // The dialog is created once and then reused, and a finishing activity gets no new window.
    if (!dialog.isShowing && !isFinishing) dialog.show()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onDestroy() {
    loadingDialog?.dismiss()
    super.onDestroy()
  }
}
