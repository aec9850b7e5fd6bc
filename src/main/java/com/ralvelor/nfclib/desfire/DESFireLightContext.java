/*
 * Eagerly created singleton that holds one settable logger; getLogger returns null until setLogger
 * has been called.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.Logger4;

class DESFireLightContext
{
  private static final DESFireLightContext ourInstance = new DESFireLightContext();
  private Logger4 mLogger;

  private DESFireLightContext()
  {
  }

  public static DESFireLightContext getInstance()
  {
    return ourInstance;
  }

  public Logger4 getLogger()
  {
    return this.mLogger;
  }

  public void setLogger(Logger4 logger)
  {
    this.mLogger = logger;
  }
}
