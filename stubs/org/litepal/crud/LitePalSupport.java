/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.guolindev:core, not served): a row that saves itself through the
 * LitePal stand-in.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts this row, or updates it when it was saved before. */
    public boolean save() {
        return LitePal.save(this);
    }
}
