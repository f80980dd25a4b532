/** Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): a row of a sectioned list, either a header text or one item. Written from this app's callers. */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    /** A header row (when isHeader is true) with its text. */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /** An item row. */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
