package com.ralvelor.nfclib;

/**
 * Card types the library tells apart. Code switches on the ordinal (0-2 DESFire EV1-EV3, 6-9 and 13
 * Ultralight family, 26-28 MIFARE Classic, 44 Plus SL1, 53 DESFire Light), so the order is fixed.
 * Constants known only by their short name keep that name; for the others the short name is an alias.
 */
public enum CardType {
    DESFireEV1, DESFireEV2, DESFireEV3, DESFireEV3C, MifareDUOX, MIFAREIdentity,
    MIFAREUltralight, MIFAREUltralightC, n, l, NTagXDNA, NTAG424DNA, NTAG424DNATT, m,
    p, q, s, t, w, x, y, z, A, B, C, E,
    MIFAREMini, MIFAREClassic, MIFAREClassicEV1,
    H, H0, I0, J0, K0, L0, O, P, Q, R, T, V0, W0, X, Y,
    PlusSL1,
    Z, a1, b1, c1, d1, e1, ICodeSLIXS, UnknownCard,
    DESFireLight;

    public static final CardType c = DESFireEV1;
    public static final CardType d = DESFireEV2;
    public static final CardType F = DESFireEV3;
    public static final CardType g = MifareDUOX;
    public static final CardType h = MIFAREIdentity;
    public static final CardType j = MIFAREUltralight;
    public static final CardType k = MIFAREUltralightC;
    public static final CardType G = NTagXDNA;
    public static final CardType Y0 = NTAG424DNA;
    public static final CardType L = MIFAREClassic;
    public static final CardType N = MIFAREClassicEV1;
    public static final CardType O0 = PlusSL1;
    public static final CardType K = UnknownCard;
    public static final CardType X0 = DESFireLight;

    /** Counters the callers step on each detection. */
    public static int i1;
    public static int j1;

    /** The description, read directly by some callers. */
    public final String b = name();

    public String getDescription() {
        return b;
    }

    public String getTagName() {
        return name();
    }

    public String d() {
        return getTagName();
    }
}
