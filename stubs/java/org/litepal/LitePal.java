// Stand-in for LitePal (org.litepal), the SQLite ORM, which isn't served: the app only initializes it and stores
// nothing through it.
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
    }
}
