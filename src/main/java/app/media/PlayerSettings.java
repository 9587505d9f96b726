/*
 * A plain mutable holder with no logic of its own; callers read and write each value through its
 * getter and setter. By default it is not playing, not muted, not recording and not full screen,
 * with controls shown. Speed starts at 1.0, definition at null, screenMode at 1 and bufferLevel at
 * 4.
 */
package app.media;

/**
 * State of one video player panel (CustomCommonVideoOperateView): play, mute, record, full screen
 * and controls flags, playback speed, definition (stream) and the number of video slots.
 */
public class PlayerSettings {
    private boolean playing;
    private boolean muted;
    private boolean recording;
    private boolean fullscreen;
    private boolean controlsVisible = true;
    /**
     * A boxed Float, so setPlaybackSpeed may store null, and a caller that unboxes it to float
     * must allow for that.
     */
    private Float playbackSpeed = 1.0F;
    /**
     * Null until set; this class picks no default definition.
     */
    private String definition;
    // Play state: 1 stopped, 2 loading, 3 playing. A panel starts stopped, so its Play button opens the channels from the start.
    private int screenMode = 1;
    private int bufferLevel = 4;

    public boolean isPlaying() { return playing; }
    public void setPlaying(boolean playing) { this.playing = playing; }

    public boolean isMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }

    public boolean isRecording() { return recording; }
    public void setRecording(boolean recording) { this.recording = recording; }

    public boolean isFullscreen() { return fullscreen; }
    public void setFullscreen(boolean fullscreen) { this.fullscreen = fullscreen; }

    public boolean isControlsVisible() { return controlsVisible; }
    public void setControlsVisible(boolean controlsVisible) { this.controlsVisible = controlsVisible; }

    public Float getPlaybackSpeed() { return playbackSpeed; }
    public void setPlaybackSpeed(Float playbackSpeed) { this.playbackSpeed = playbackSpeed; }

    public String getDefinition() { return definition; }
    public void setDefinition(String definition) { this.definition = definition; }

    public int getScreenMode() { return screenMode; }
    public void setScreenMode(int screenMode) { this.screenMode = screenMode; }

    /** The number of video slots shown at once; it starts at MultiLayerVideoView's 4. */
    public int getBufferLevel() { return bufferLevel; }
    public void setBufferLevel(int bufferLevel) { this.bufferLevel = bufferLevel; }
}
