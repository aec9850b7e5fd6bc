/*
 * Builds and handles a limited-credit command on a value file. generateAPDU sends bytes 0x90 and
 * 0x1C with the file number as command header and value encoded in 4 bytes. The value file's
 * access rights choose between its communication mode and plain for both directions. Success means
 * passing the ISO 7816 status check, and no result is returned.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.SslPlatform;
import unnamed.CacheHolder;

class DESFireLightLimitedCreditOperationCommand extends AbstractMIFAREPrimeCommand
{
  private final byte fileNumber;
  private final int value;
  private final MFPDESFireFile.ValueFileSettings valueFileSettings;

  public DESFireLightLimitedCreditOperationCommand(byte fileNumber, int value, MFPDESFireFile.ValueFileSettings valueFileSettings)
  {
    this.fileNumber = fileNumber;
    this.value = value;
    this.valueFileSettings = valueFileSettings;
  }

  @Override
  public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format)
  {
    // (byte) -112 is 0x90 and 28 is 0x1C; the remaining two arguments are zero.
    MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 28, (byte) 0, (byte) 0);
    apdu.setCommandHeader(new byte[] { this.fileNumber });
    apdu.setCommandData(((SslPlatform) CacheHolder.getCache()).intToBytes(this.value, 4));
    return apdu;
  }

  @Override
  public MFPCard.CommunicationMode getCommandCommunicationMode(boolean secure)
  {
    // Command and response follow the same rule, and the secure flag is ignored.
    if (isAuthenticationRequired())
      return this.valueFileSettings.getCommunicationMode();
    return MFPCard.CommunicationMode.Plain;
  }

  @Override
  public MFPCard.CommunicationMode getResponseCommunicationMode(boolean secure)
  {
    if (isAuthenticationRequired())
      return this.valueFileSettings.getCommunicationMode();
    return MFPCard.CommunicationMode.Plain;
  }

  @Override
  public void handleResponse(ResponseAPDU response)
  {
    // The status check comes before setExecutionOver, so a check that throws leaves the command
    // not marked as over.
    Error.checkForISO7816Error(response.getResponseCode());
    setExecutionOver(true);
  }

  @Override
  public boolean isAuthenticationRequired()
  {
    // Authentication is skipped if either write or read-write access equals 14; with write 2 and
    // read-write 5 it returns true, so the file's communication mode applies.
    return (this.valueFileSettings.getWriteAccess() != 14) && (this.valueFileSettings.getReadWriteAccess() != 14);
  }

  @Override
  public Object returnResponse()
  {
    return null;
  }
}
