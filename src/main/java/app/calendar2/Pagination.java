/*
 * Tracks paging state for a list of PointInfo2 results: the current page number, the last loaded
 * PageData and a loading flag that callers set around a request. The field starts at DEFAULT_PAGE
 * (1), but the only constructor overwrites it with its argument.
 */
package app.calendar2;

import app.geo2.PointInfo2;

public final class Pagination {
    /**
     * Kotlin-style companion whose getters forward to the static getters, so both paths return the
     * same values, 1 and 2.
     */
    public static final Defaults Companion = new Defaults((kotlin.jvm.internal.DefaultConstructorMarker) null);
    public static final int DEFAULT_PAGE = 1;
    public static final int DEFAULT_SIZE = 2;
    public PageData<PointInfo2> data;
    public boolean loading;
    public int page = DEFAULT_PAGE;

    public Pagination(int i) {
        this.page = i;
    }

    public final int getPage() {
        return this.page;
    }

    public final PageData<PointInfo2> getData() {
        return this.data;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean z) {
        this.loading = z;
    }

    public final void setData(PageData<PointInfo2> pageData) {
        this.data = pageData;
    }

    public static final class Defaults {
        public Defaults() {
        }

        public final int getDefaultPage() {
            return Pagination.getDefaultPage();
        }

        public final int getDefaultSize() {
            return Pagination.getDefaultSize();
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final int getDefaultPage() {
        return DEFAULT_PAGE;
    }

    public static final int getDefaultSize() {
        return DEFAULT_SIZE;
    }
}
