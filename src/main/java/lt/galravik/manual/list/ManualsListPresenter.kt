/*
 * Declares what a manuals list screen forwards to its presenter: loading and refreshing, menu and
 * navigation clicks, and filtering by year, type and downloaded state.
 */
package lt.galravik.manual.list

interface ManualsListPresenter {

    fun onManualClick(manual: Manual)

    fun load()

    fun refresh()

    fun privacyPolicyClicked()

    fun settingsClicked()

    fun feedbackClicked()

    fun filterManualsClicked()

    fun downloadedManualsClicked()

    fun allManualsClicked()

    fun filter(year: String, type: String, showOnlyDownloaded: Boolean)

    fun updateView()
}
