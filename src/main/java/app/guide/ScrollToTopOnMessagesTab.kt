/*
 * Given a tab position, scrolls the messages list back to its first item when the view model names
 * that position messages_recover.
 */
package app.guide

class ScrollToTopOnMessagesTab(private val fragment: MessagesRecoverFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (fragment.viewModel.nameForIndex(position) == "messages_recover") {
            // Scroll to top
            fragment.binding.rvList.scrollToPosition(0)
        }
    }
}
