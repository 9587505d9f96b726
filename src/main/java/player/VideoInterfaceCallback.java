package player;

/**
 * Events of the video widgets (MultiLayerVideoView, CustomCommonVideoOperateView) for the screen
 * that shows them. Every method does nothing by default; a screen overrides the ones it needs.
 */
public class VideoInterfaceCallback {

    /** Playback started (true) or stopped (false). */
    public void onVideoPlayStatusChanged(boolean isPlaying) {
    }

    /** The player entered (true) or left (false) full screen. */
    public void onFullScreenChanged(boolean isFullScreen) {
    }

    /** The user asked to save the shown media: isImageFile, and the file path or url. */
    public void onDownload(boolean isImageFile, String filePath) {
    }

    /** The screen mode of the controls changed. */
    public void onStateChanged(int state) {
    }

    /** The play button was tapped: true to play, false to pause. */
    public void onPlayButtonClicked(boolean play) {
    }

    /** The replay video started (true) or paused (false) playing. */
    public void onPlayingChanged(boolean playing) {
    }

    /** The replay video speed changed, e.g. 1.0, 2.0 or 4.0. */
    public void onSpeedChanged(float speed) {
    }

    /** The video is loading (true) or not; message is the status text shown, or null. */
    public void onVideoStatusChanged(boolean isLoading, String message) {
    }
}
