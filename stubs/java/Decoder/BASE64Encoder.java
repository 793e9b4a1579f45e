// A stand-in for BASE64Encoder of the unserved "Decoder" jar: real Base64 through java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
