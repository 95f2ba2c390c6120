package app.ui

/** Which home page is shown. */
class HomePager {
    var page = HomePage.HOME

    fun currentPage() = page
}
