/*
 * Track-playback listener that reports the current point index and a play status, which is
 * STATUS_PLAYING (2) or STATUS_STOP (1). The same constants are repeated on the nested Companion,
 * which is reachable through COMPANION.
 */
package com.ww.tracknew.utils.map.interfaces;

/**
 * @描述 轨迹回放，index
 */
public interface TravelPlayBackListener {
    int STATUS_PLAYING = 2;
    int STATUS_STOP = 1;
    Companion COMPANION = Companion.$$INSTANCE;

    void currentIndex(int index);

    void playStatus(int status);

    final class Companion {

        /**
         * 轨迹回放-播放中
         */
        public static final int STATUS_PLAYING = 2;


        /**
         * 轨迹回放-已停止
         */
        public static final int STATUS_STOP = 1;
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
