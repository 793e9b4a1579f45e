// Stand-in for the SenseTime SenseID interactive liveness SDK's OnLivenessListener (vendor SDK, not
// served): only the type that OnAdvancedLivenessListener extends.
package com.sensetime.senseid.sdk.liveness.interactive;

public interface OnLivenessListener {
}
