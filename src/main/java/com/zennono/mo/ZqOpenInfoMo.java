/*
 * Holds one public string identifier, with no accessors or behaviour.
 */
package com.zennono.mo;

public class ZqOpenInfoMo {

    public String sourceMatchId;
}
