// Stand-in for the SenseTime SenseID SDK's result code type (vendor SDK, not served): only the type
// that LivenessResult holds.
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

public enum ResultCode {
}
