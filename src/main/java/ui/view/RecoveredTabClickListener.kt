/*
 * One listener class serves three tabs, chosen by action: 0 selects images, 1 selects videos and
 * any other value selects other files. A click on the type that is already selected does nothing.
 * Otherwise the tab view's selected type is set, the tabs are redrawn and the optional tabListener
 * is told the new type.
 */
package ui.view

import android.view.View
import norririx.vn.melbenex.presentation.view.RecoveredTabView
import app.model.FileType

class RecoveredTabClickListener(
    private val tabView: RecoveredTabView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                RecoveredTabView.DEFAULT_STATE
                if (tabView.selectedType != FileType.IMAGE) {
                    tabView.selectedType = FileType.IMAGE
                    tabView.refreshTabs()
                    tabView.tabListener?.onTypeSelected(tabView.selectedType)
                }
            }
            1 -> {
                RecoveredTabView.DEFAULT_STATE
                if (tabView.selectedType != FileType.VIDEO) {
                    tabView.selectedType = FileType.VIDEO
                    tabView.refreshTabs()
                    tabView.tabListener?.onTypeSelected(tabView.selectedType)
                }
            }
            else -> {
                RecoveredTabView.DEFAULT_STATE
                // Negative or unexpected action values also end up here.
                if (tabView.selectedType != FileType.OTHER_FILE) {
                    tabView.selectedType = FileType.OTHER_FILE
                    tabView.refreshTabs()
                    tabView.tabListener?.onTypeSelected(tabView.selectedType)
                }
            }
        }
    }
}
