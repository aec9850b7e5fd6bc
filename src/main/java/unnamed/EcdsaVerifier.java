package unnamed;

/**
 * ECDSA check of a card signature against a hex public key (MifareDUOX); SignatureVerifier is one.
 */
public interface EcdsaVerifier {
    boolean verifyEcdsa(String publicKey, byte[] signature, byte[] hashedMessage);
}
