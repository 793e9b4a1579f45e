// Stand-in for the SenseTime SenseID SDK's VerifiedFrame (vendor SDK, not served): only the type that
// LivenessResult's frame list holds.
package com.sensetime.senseid.sdk.liveness.interactive;

public final class VerifiedFrame {
}
