/*
 * Models a log record with a version, creator, optional browser, pages and comment, and a list of
 * entries; the secondary constructor builds one from captured HTTP transactions.
 */
package unnamed

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

data class HarLog(
    @field:o63("version") val version: String,
    @field:o63("creator") val creator: HarCreator,
    @field:o63("browser") val browser: HarBrowser?,
    @field:o63("pages") val pages: List<Any>?,
    @field:o63("entries") val entries: List<HarEntry>,
    @field:o63("comment") val comment: String?
) {
    /**
     * Sets version to 1.2, leaves browser, pages and comment null, and maps each transaction to an
     * entry in list order; an empty list gives empty entries.
     */
    constructor(info: List<HttpTransaction>, creator: HarCreator) : this(
        "1.2",
        creator,
        null,
        null,
        info.map { HarEntry(it) },
        null
    )

    /**
     * Replaces the data-class default so the text starts with Log rather than HarLog.
     */
    override fun toString(): String =
        "Log(version=$version, creator=$creator, browser=$browser, pages=$pages, entries=$entries, comment=$comment)"
}
