/*
 * Runs the contextual action bar for bulk actions on selected library items. The menu is inflated
 * once in onCreateActionMode. After that, onPrepareActionMode and onSelectedItemsChanged set up
 * the four items for the fixed libraryTab: each shown item gets an icon tinted by its enabled flag
 * and a click lambda that forwards to Listener. Callers store the enabled flags with the
 * set...Enabled methods, and must do so before onSelectedItemsChanged, because the flags are read
 * only while the menu is set up. Clicks are routed by item id to the stored lambdas.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.pastel.journal.R
import com.calnovo.sdk.R as SdkR
import com.calnovo.baseapplication.c.b.d.IconUtils
import com.calnovo.baseapplication.library.presentation.view.m.LibraryTab

class LibraryActionModeCallback(
    private val context: Context?,
    private val libraryTab: LibraryTab,
    private val libraryActionModeListener: Listener
) : ActionMode.Callback {

    companion object {

        /**
         * Keys into enabledIconsMap, one per bulk action; they are map keys, not menu item ids.
         */
        const val KEY_DOWNLOAD_MENU_ITEM = 0
        const val KEY_DELETE_MENU_ITEM = 1
        const val KEY_ARCHIVE_MENU_ITEM = 2
        const val KEY_UNARCHIVE_MENU_ITEM = 3
    }

    /**
     * Holds only flags that callers have set. A missing key reads as disabled through the
     * is...Enabled getters.
     */
    private val enabledIconsMap = mutableMapOf<Int, Boolean>()
    /**
     * These stay null until menu setup assigns them, so a click before then does nothing but is
     * still reported as handled.
     */
    private var downloadActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null
    private var archiveActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null

    /**
     * Returns true for the four known ids even when the matching lambda is null or empty, and
     * false for any other id.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when(item.itemId) {

            R.id.action_download -> {
                downloadActionListener?.invoke()
            }

            SdkR.id.action_delete -> {
                deleteActionListener?.invoke()
            }

            R.id.action_archive -> {
                archiveActionListener?.invoke()
            }

            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
            }

            else -> {
                return false
            }
        }

        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {

        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

        // Applies the same per-tab setup as onSelectedItemsChanged each time the framework
        // prepares the menu.
        setupActionMode(menu)

        return false
    }

    /**
     * Call after updating the enabled flags, so that icons are re-tinted and items enabled or
     * disabled for the current selection.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

    private fun setupActionMode(menu: Menu) {

        // Tabs other than these four leave the menu items and lambdas as they were.
        when(libraryTab) {
            LibraryTab.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTab.DOWNLOADED -> setUpDownloadedActionMode(menu)
            LibraryTab.ARCHIVED -> setUpArchivedActionMode(menu)
            LibraryTab.BOOKMARKS -> setUpBookmarksActionMode(menu)
            else -> { }
        }
    }

    /**
     * Issues tab: download, archive and delete are shown, and unarchive is hidden. For example, if
     * only the delete flag is true, download and archive still appear but are disabled with the
     * tertiary_label tint.
     */
    private fun setUpMagazineActionMode(menu: Menu) {

        menu.findItem(R.id.action_download).run {
            setupMenuItem(this,
                R.drawable.ic_action_download,
                isDownloadMenuItemEnabled()
            )
            downloadActionListener = {libraryActionModeListener.onBulkDownloadClicked()}
        }

        menu.findItem(R.id.action_archive).run {
            setupMenuItem(this, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
            archiveActionListener = {libraryActionModeListener.onBulkArchivedClicked()}
        }

        // Hidden actions get a listener that does nothing
        menu.findItem(R.id.action_unarchive).run {
            isVisible = false
            unArchiveActionListener = {}
        }

        menu.findItem(SdkR.id.action_delete).run {
            setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {libraryActionModeListener.onBulkDeleteClicked()}
        }
    }

    /**
     * Downloaded tab: archive, unarchive and delete are shown, and download is hidden.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {

        menu.findItem(R.id.action_download).run {
            isVisible = false
            downloadActionListener = {}
        }

        menu.findItem(R.id.action_archive).run {
            setupMenuItem(this, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
            archiveActionListener = {libraryActionModeListener.onBulkArchivedClicked()}
        }

        menu.findItem(R.id.action_unarchive).run {
            setupMenuItem(this, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
            unArchiveActionListener = {libraryActionModeListener.onBulkUnArchivedClicked()}
        }

        menu.findItem(SdkR.id.action_delete).run {
            setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {libraryActionModeListener.onBulkDeleteClicked()}
        }
    }

    /**
     * Archived tab: download, unarchive and delete are shown, and archive is hidden.
     */
    private fun setUpArchivedActionMode(menu: Menu) {

        menu.findItem(R.id.action_download).run {
            setupMenuItem(this, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
            downloadActionListener = {libraryActionModeListener.onBulkDownloadClicked()}
        }

        menu.findItem(R.id.action_archive).run {
            isVisible = false
            archiveActionListener = {}
        }

        menu.findItem(R.id.action_unarchive).run {
            setupMenuItem(this, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
            unArchiveActionListener = {libraryActionModeListener.onBulkUnArchivedClicked()}
        }

        menu.findItem(SdkR.id.action_delete).run {
            setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {libraryActionModeListener.onBulkDeleteClicked()}
        }
    }

    /**
     * Bookmarks tab: only delete is shown. This is the only setup that also sets delete visible
     * explicitly.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {

        menu.findItem(R.id.action_download).run {
            isVisible = false
            downloadActionListener = {}
        }

        menu.findItem(R.id.action_archive).run {
            isVisible = false
            archiveActionListener = {}
        }

        menu.findItem(R.id.action_unarchive).run {
            isVisible = false
            unArchiveActionListener = {}
        }

        menu.findItem(SdkR.id.action_delete).run {
            isVisible = true
            setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled())
            deleteActionListener = {libraryActionModeListener.onBulkDeleteClicked()}
        }
    }

    /**
     * Enabled items get the secondary_label tint and disabled ones tertiary_label. The enabled
     * state is set in every case, but the icon is replaced only when context is non-null and
     * tintIcon returns non-null; otherwise the item keeps its current icon.
     */
    private fun setupMenuItem(menuItem: MenuItem, iconId: Int, isEnabled: Boolean) {

        val colorId = if(isEnabled) SdkR.color.secondary_label else SdkR.color.tertiary_label

        menuItem.isEnabled = isEnabled

        context?.let {
            IconUtils.tintIcon(it, iconId, colorId)?.run {
                menuItem.icon = this
            }
        }
    }

    /**
     * Only stores the flag. The menu changes at the next onSelectedItemsChanged or prepare pass.
     */
    fun setDownloadMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[KEY_DOWNLOAD_MENU_ITEM] = isEnabled
    }

    fun setDeleteMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[KEY_DELETE_MENU_ITEM] = isEnabled
    }

    fun setArchiveMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[KEY_ARCHIVE_MENU_ITEM] = isEnabled
    }

    fun setUnarchiveMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[KEY_UNARCHIVE_MENU_ITEM] = isEnabled
    }

    /**
     * Returns false when the flag was never set, as do the other three getters.
     */
    fun isDownloadMenuItemEnabled(): Boolean {
        return enabledIconsMap[KEY_DOWNLOAD_MENU_ITEM]?: false
    }

    fun isDeleteMenuItemEnabled(): Boolean {
        return enabledIconsMap[KEY_DELETE_MENU_ITEM]?: false
    }

    fun isArchiveMenuItemEnabled(): Boolean {
        return enabledIconsMap[KEY_ARCHIVE_MENU_ITEM]?: false
    }

    fun isUnarchiveMenuItemEnabled(): Boolean {
        return enabledIconsMap[KEY_UNARCHIVE_MENU_ITEM]?: false
    }

    /**
     * Receives the forwarded bulk actions. onDestroyActionMode is called when the action mode
     * ends, whatever the tab.
     */
    interface Listener {
        fun onBulkDownloadClicked()
        fun onBulkDeleteClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()
        fun onDestroyActionMode()
    }
}
