// Stand-in for the EltaLia reader API's ReaderProfile (com.eltalia.barcode.decoderparams): a per-app profile.
package com.eltalia.barcode.decoderparams;

public class ReaderProfile {
    public String sProfile;
    public String sPackage;
    public boolean bProfileEnable;
}
