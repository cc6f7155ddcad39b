package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's LitePalSupport (2.x API): the base of model classes. save() inserts a new
 * row, or updates the row this object was saved to or read from.
 */
public class LitePalSupport {
    /** Row id, 0 until the object is saved or read; kept by LitePal. */
    long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }
}
