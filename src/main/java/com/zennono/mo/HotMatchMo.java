package com.zennono.mo;

/**
 * Element type read from JSON with its parent model. No caller reads a field of it yet.
 */
public class HotMatchMo {
}
