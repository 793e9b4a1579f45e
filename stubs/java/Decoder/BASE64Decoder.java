// A stand-in for BASE64Decoder of the unserved "Decoder" jar: real Base64 through java.util.Base64
// (the MIME decoder, so line breaks in the input are skipped).
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        return Base64.getMimeDecoder().decode(data);
    }
}
