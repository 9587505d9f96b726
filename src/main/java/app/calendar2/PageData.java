/*
 * Carries one page of results: an items list of type T along with descriptive text fields and
 * numeric counters and timestamps, all public and mutable. Items has only a getter, so callers
 * fill the list in place. Name, description and url have only setters in this class.
 */
package app.calendar2;

import java.util.ArrayList;

public final class PageData<T> {
    /**
     * Starts as an empty list and stays non-null unless the public field is reassigned; getItems
     * hands back this same list, so changes made through it show up here.
     */
    public ArrayList<T> items = new ArrayList<T>();
    public String label;
    /**
     * Size, count and total are plain values that nothing here ties to the items list length; each
     * holds only what a caller sets.
     */
    public long size;
    public String icon;
    public String title;
    public String subtitle;
    public String summary;
    public long count;
    public long updatedTime;
    public String name;
    public String description;
    public long total;
    public String url;
    public long createdTime;

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long j) {
        this.size = j;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    public final long getCount() {
        return this.count;
    }

    public final void setCount(long j) {
        this.count = j;
    }

    public final long getUpdatedTime() {
        return this.updatedTime;
    }

    public final void setUpdatedTime(long j) {
        this.updatedTime = j;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final void setCreatedTime(long j) {
        this.createdTime = j;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setTotal(long j) {
        this.total = j;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
