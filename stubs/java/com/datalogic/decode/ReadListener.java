// Stand-in for the Datalogic decode SDK's ReadListener (com.datalogic.decode): called on each good read.
package com.datalogic.decode;

public interface ReadListener {
    void onRead(DecodeResult result);
}
