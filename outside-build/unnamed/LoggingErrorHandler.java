/*
 * Handles every throwable by logging it with the inherited context and returning true to report it
 * as handled.
 */
package unnamed;

public class LoggingErrorHandler extends ErrorHandler {
    @Override
    public final boolean handleError(Throwable th) {
        ExceptionHandler.log(context, th);
        return true;
    }

    public LoggingErrorHandler(ExecutionContext executionContext, boolean active) {
        super(executionContext, active);
    }
}
