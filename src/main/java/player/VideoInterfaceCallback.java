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
}
