/*
 * Builds and handles a credit command for one file. generateAPDU sends bytes 0x90 and 0x0C with
 * the file number as command header and value encoded in 4 bytes. The file's access rights decide
 * whether command and response use the file's communication mode or plain. A response only needs
 * to pass the ISO 7816 status check, and nothing is returned.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.SslPlatform;
import unnamed.CacheHolder;

class DESFireLightCreditOperationCommand extends AbstractMIFAREPrimeCommand
{
  private final byte fileNumber;
  private final MFPDESFireFile.FileSettings fileSettings;
  private final int value;

  public DESFireLightCreditOperationCommand(byte fileNumber, int value, MFPDESFireFile.FileSettings fileSettings)
  {
    this.fileNumber = fileNumber;
    this.value = value;
    this.fileSettings = fileSettings;
  }

  @Override
  public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format)
  {
    // (byte) -112 is 0x90 and 12 is 0x0C; the remaining two arguments are zero.
    MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 12, (byte) 0, (byte) 0);
    apdu.setCommandHeader(new byte[] { this.fileNumber });
    apdu.setCommandData(((SslPlatform) CacheHolder.getCache()).intToBytes(this.value, 4));
    return apdu;
  }

  @Override
  public MFPCard.CommunicationMode getCommandCommunicationMode(boolean secure)
  {
    // Command and response follow the same rule, and the secure flag is ignored.
    if (isAuthenticationRequired())
      return this.fileSettings.getCommunicationMode();
    return MFPCard.CommunicationMode.Plain;
  }

  @Override
  public MFPCard.CommunicationMode getResponseCommunicationMode(boolean secure)
  {
    if (isAuthenticationRequired())
      return this.fileSettings.getCommunicationMode();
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
    // Authentication is skipped if either write or read-write access equals 14; write 14 with
    // read-write 0 gives false, so both directions use Plain.
    return (this.fileSettings.getWriteAccess() != 14) && (this.fileSettings.getReadWriteAccess() != 14);
  }

  @Override
  public Object returnResponse()
  {
    return null;
  }
}
