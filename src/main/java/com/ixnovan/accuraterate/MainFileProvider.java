/*
 * Empty FileProvider subclass; all content-URI sharing behaviour comes from the androidx base
 * class.
 */
package com.ixnovan.accuraterate;

import androidx.core.content.FileProvider;

public class MainFileProvider extends FileProvider {
}
