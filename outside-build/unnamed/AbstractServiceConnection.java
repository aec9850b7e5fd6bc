/*
 * Abstract base joining the ua interface with Android's ServiceConnection, adding no members.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ua, ServiceConnection {}
