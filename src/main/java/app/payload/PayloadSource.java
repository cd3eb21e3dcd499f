package app.payload;

/**
 * Represents some payload source that provides a checksum and a body.
 */
public interface PayloadSource {

    /**
     * Body bytes; getChecksum supplies the matching checksum.
     */
    byte[] getBody();

    byte[] getChecksum();
}
