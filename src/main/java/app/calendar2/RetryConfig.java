/*
 * Holds retry settings: a delay in seconds that defaults to 5, and a retry count that stays 0
 * until set.
 */
package app.calendar2;

public final class RetryConfig {
    public long delaySeconds = 5;
    /**重试次数*/
    public int retryCount;

    public final long getDelaySeconds() {
        return this.delaySeconds;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setDelaySeconds(long j) {
        this.delaySeconds = j;
    }

    public final void setRetryCount(int i) {
        this.retryCount = i;
    }
}
