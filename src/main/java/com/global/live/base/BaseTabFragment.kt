package com.global.live.base

/**
 * A main-screen tab that takes popups into its list and tells when its new-user guide has been
 * decided.
 */
abstract class BaseTabFragment : BaseFragment() {

    /** Puts a popup item the server sent into the tab's list. */
    abstract fun insertDataInList(data: Any?)

    /** Called with whether the new-user guide was shown; null removes it. */
    abstract fun setInitGuideCallback(callback: ((Boolean) -> Unit)?)

    /** Whether the new-user guide has already been decided. */
    abstract fun isInitGuideCallbackInvoke(): Boolean
}
