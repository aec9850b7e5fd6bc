/*
 * Closeable source of SQL statements, each prepared from a query string.
 */
package unnamed;

public interface SqlStatementFactory extends AutoCloseable {
    
    SqlStatement prepareStatement(final String p0);
}
