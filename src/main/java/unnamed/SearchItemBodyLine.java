/*
 * Value object pairing the index of a body line with the position where a query substring starts
 * in it, compared by both numbers.
 */
package unnamed;

public final class SearchItemBodyLine {
    public final int indexBodyLine;
    public final int indexStartOfQuerySubString;

    public SearchItemBodyLine(int indexBodyLine, int indexStartOfQuerySubString) {
        this.indexBodyLine = indexBodyLine;
        this.indexStartOfQuerySubString = indexStartOfQuerySubString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchItemBodyLine)) {
            return false;
        }
        SearchItemBodyLine searchItemBodyLine = (SearchItemBodyLine) obj;
        return this.indexBodyLine == searchItemBodyLine.indexBodyLine && this.indexStartOfQuerySubString == searchItemBodyLine.indexStartOfQuerySubString;
    }

    @Override
    public final int hashCode() {
        // Combines both indexes as 31 times the line index plus the start index, e.g. (2, 5) gives
        // 67; objects equal by equals therefore share a hash.
        return (this.indexBodyLine * 31) + this.indexStartOfQuerySubString;
    }

    @Override
    public final String toString() {
        return "SearchItemBodyLine(indexBodyLine=" + this.indexBodyLine + ", indexStartOfQuerySubString=" + this.indexStartOfQuerySubString + ")";
    }
}
