// Stand-in for the SenseTime SenseID SDK's SignedObject (vendor SDK, not served): data and its
// signature, made by LivenessResult for each cropped image.
package com.sensetime.senseid.sdk.liveness.interactive;

public final class SignedObject {

    private final byte[] mContent;
    private final String mSign;

    public SignedObject(byte[] content, String sign) {
        mContent = content;
        mSign = sign;
    }
}
