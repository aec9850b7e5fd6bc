/*
 * Value wrapper around one SubscriptionLog: equality, hash code and string form all come from the
 * log, so two Visitors holding equal logs are equal.
 */
package unnamed;

import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog;

public final class Visitor extends VisitorBase {
    public final SubscriptionLog log;

    public Visitor(SubscriptionLog subscriptionLog) {
        super();
        this.log = subscriptionLog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The log must be non-null, since equals and hashCode call it directly.
            return (obj instanceof Visitor) && this.log.equals(((Visitor) obj).log);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.log.hashCode();
    }

    @Override
    public final String toString() {
        return "Visitor(log=" + this.log + ")";
    }
}
