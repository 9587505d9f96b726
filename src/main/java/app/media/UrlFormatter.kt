/*
 * Cleans video urls before use: normalizeUrl trims, returns null for null or blank input and turns
 * every remaining space into %20, and format just delegates to it.
 */
package app.media

/**
 * Video urls as the players and the download use them: surrounding blanks removed and spaces
 * inside the path encoded; null or blank stays null.
 */
object UrlFormatter {

    fun normalizeUrl(url: String?): String? {
        val trimmed = url?.trim()
        if (trimmed.isNullOrEmpty()) return null
        return trimmed.replace(" ", "%20")
    }

    fun format(url: String?): String? = normalizeUrl(url)
}
