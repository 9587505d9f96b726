/*
 * Final holder for version-check data: a boxed newAppears flag, a URL and a version string, all
 * null until set.
 */
package com.ww.appcore.bean;

public final class AppVersionBean {
    private Boolean newAppears;
    private String url;
    private String version;

    /**
     * Returns a Boolean that may be null; unboxing it directly, as in an if test, throws
     * NullPointerException when it was never set.
     */
    public final Boolean getNewAppears() {
        return this.newAppears;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setNewAppears(Boolean newAppears) {
        this.newAppears = newAppears;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
