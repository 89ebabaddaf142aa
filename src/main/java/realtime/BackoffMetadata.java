/*
 * Holds the Date at which a backoff period ends.
 */
package realtime;

import java.util.Date;

public class BackoffMetadata {
    public final Date backoffEnd;

    public BackoffMetadata(Date backoffEnd) {
        this.backoffEnd = backoffEnd;
    }
}
