// Stand-in for the Datalogic decode SDK's ToneNotificationMode (com.datalogic.decode.configuration).
package com.datalogic.decode.configuration;

public enum ToneNotificationMode {
    NONE,
    OFF
}
