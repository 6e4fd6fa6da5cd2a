/*
 * Maps a numeric settings-row id to a SettingsItem that holds a localized title, an icon resource
 * and the same id.
 */
package com.calnovo.baseapplication.settings.presentation.h

import android.content.res.Resources
import android.view.Menu
import com.pastel.journal.R

class SettingsItemFactory(val res: Resources) {

  /**
   * Ids 1, 5 and 10 use Menu.NONE instead of a drawable. Id 8 is not mapped, so like any other
   * unknown id it yields a placeholder item with id 99, and the returned id differs from the one
   * requested.
   */
  fun getSettingsItem(id: Int) =
      when (id) {
        1 -> SettingsItem(res.getString(R.string.support_title), Menu.NONE,
            1)
        2 -> SettingsItem(res.getString(R.string.faq_s_help_item), R.drawable.help,
            2)
        3 -> SettingsItem(res.getString(R.string.how_to_navigate_item), R.drawable.navigate,
            3)
        4 ->
          SettingsItem(res.getString(R.string.legal_information_item), R.drawable.info,
              4)
        5 ->
          SettingsItem(res.getString(R.string.settings_title), Menu.NONE,
              5)
        6
        -> SettingsItem(res.getString(R.string.preferences_item), R.drawable.ic_settings_black_24_px,
            6)
        7
        -> SettingsItem(res.getString(R.string.payment_information_item), R.drawable.ic_payment_black_24_px,
            7)
        9 -> SettingsItem(res.getString(R.string.international_stores_item),
            R.drawable.ic_store_black_24_px, 9)
        10 -> SettingsItem(
            res.getString(R.string.powered_by_calnovo_pro) + " v1.50.4", Menu.NONE,
            10)
        11
        -> SettingsItem(res.getString(R.string.authentication_sign_in_tab), R.drawable.ic_account_circle_black_24_px,
            11)
        // This has the same title and icon as id 11; only the id differs.
        12 -> SettingsItem(res.getString(R.string.authentication_sign_in_tab),
            R.drawable.ic_account_circle_black_24_px, 12)
        13 -> SettingsItem(res.getString(R.string.contact_us_item), R.drawable.contact,
            13)
        14 -> SettingsItem(res.getString(R.string.auth_restore_purchases_button),
            R.drawable.ic_baseline_restore_24px, 14)
        15 -> SettingsItem(res.getString(R.string.external_url_title),
            R.drawable.external_url, 15)
        else -> SettingsItem("Unknown SettingsItemFactory type", Menu.NONE, 99)
      }
}
