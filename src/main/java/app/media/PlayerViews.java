/*
 * Caches every control of the video panel, so other code asks this holder instead of calling
 * findViewById again. bindViews must run on the inflated root before any getter is used; until
 * then every getter returns null. Calling bindViews again on another root replaces every
 * reference. Most controls come as a pair of fields, a plain one and a Land one, and the two are
 * separate views, so a change made to one is not seen on the other.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ww.appcore.R;
import com.ww.appcore.video.widget.MultiLayerVideoView;
import com.ww.appcore.video.widget.ReplayTimeView;

/**
 * The views of a video operate panel (portrait and landscape controls), looked up once by
 * bindViews from the panel's inflated layout. A view the layout does not hold stays null.
 */
public class PlayerViews {
    /**
     * Fields typed as plain View accept any widget from the layout, and callers must cast to use
     * widget-specific methods. The narrower types below are cast inside bindViews instead.
     */
    private View bottomShadow;
    private View bottomShadowLand;
    private View controlLayout;
    private TextView currentTimeText;
    private TextView currentTimeTextLand;
    private ImageView downloadButton;
    private ImageView downloadButtonLand;
    private View expandArrow;
    private View expandArrowLayout;
    private ImageView finishLandButton;
    private ImageView fullScreenButton;
    /**
     * landControls and portraitControls are looked up separately, so each orientation's group of
     * controls can be shown or hidden on its own.
     */
    private View landControls;
    private View loadingView;
    private ImageView muteButton;
    private ImageView muteButtonLand;
    private ImageView playNextButton;
    private ImageView playNextButtonLand;
    private ImageView playPreviousButton;
    private ImageView playPreviousButtonLand;
    private ImageView playingButton;
    private View portraitControls;
    private ImageView recordButton;
    private ImageView recordButtonLand;
    /**
     * recordTimeText, replayTimeView, speakButton, splitScreenButton, talkButton, playingButton
     * and fullScreenButton have no Land field, so each is a single view.
     */
    private TextView recordTimeText;
    private ReplayTimeView replayTimeView;
    private TextView resolutionText;
    private TextView resolutionTextLand;
    private ImageView screenImage;
    private ImageView screenImageLand;
    private ImageView screenshotButton;
    private ImageView screenshotButtonLand;
    private SeekBar seekBar;
    private SeekBar seekBarLand;
    private ImageView speakButton;
    private TextView speedText;
    private TextView speedTextLand;
    private ImageView splitScreenButton;
    private ImageView talkButton;
    private View topLayout;
    private View topShadow;
    private View topShadowLand;
    /**
     * The one field typed to the library's multi-layer video widget. It is null when the root has
     * no video_view id.
     */
    private MultiLayerVideoView videoView;
    private ImageView voiceButton;
    private ImageView voiceButtonLand;

    /**
     * findViewById infers its return type from each field. A view of another class under one of
     * these ids therefore throws ClassCastException here, not at first use.
     */
    public void bindViews(View root) {
        // Searches the root's whole subtree. An id missing from the layout leaves its field null
        // instead of failing, so one method can bind layouts that lack some controls.
        bottomShadow = root.findViewById(R.id.bottom_shadow);
        bottomShadowLand = root.findViewById(R.id.bottom_shadow_land);
        controlLayout = root.findViewById(R.id.control_layout);
        currentTimeText = root.findViewById(R.id.current_time_text);
        currentTimeTextLand = root.findViewById(R.id.current_time_text_land);
        downloadButton = root.findViewById(R.id.download_button);
        downloadButtonLand = root.findViewById(R.id.download_button_land);
        expandArrow = root.findViewById(R.id.expand_arrow);
        expandArrowLayout = root.findViewById(R.id.expand_arrow_layout);
        finishLandButton = root.findViewById(R.id.finish_land_button);
        fullScreenButton = root.findViewById(R.id.full_screen_button);
        landControls = root.findViewById(R.id.land_controls);
        loadingView = root.findViewById(R.id.loading_view);
        muteButton = root.findViewById(R.id.mute_button);
        muteButtonLand = root.findViewById(R.id.mute_button_land);
        playNextButton = root.findViewById(R.id.play_next_button);
        playNextButtonLand = root.findViewById(R.id.play_next_button_land);
        playPreviousButton = root.findViewById(R.id.play_previous_button);
        playPreviousButtonLand = root.findViewById(R.id.play_previous_button_land);
        playingButton = root.findViewById(R.id.playing_button);
        portraitControls = root.findViewById(R.id.portrait_controls);
        recordButton = root.findViewById(R.id.record_button);
        recordButtonLand = root.findViewById(R.id.record_button_land);
        recordTimeText = root.findViewById(R.id.record_time_text);
        // The view under replay_time_view must be a ReplayTimeView, or the cast on this assignment
        // throws.
        replayTimeView = root.findViewById(R.id.replay_time_view);
        resolutionText = root.findViewById(R.id.resolution_text);
        resolutionTextLand = root.findViewById(R.id.resolution_text_land);
        screenImage = root.findViewById(R.id.screen_image);
        screenImageLand = root.findViewById(R.id.screen_image_land);
        screenshotButton = root.findViewById(R.id.screenshot_button);
        screenshotButtonLand = root.findViewById(R.id.screenshot_button_land);
        seekBar = root.findViewById(R.id.seek_bar);
        seekBarLand = root.findViewById(R.id.seek_bar_land);
        speakButton = root.findViewById(R.id.speak_button);
        speedText = root.findViewById(R.id.speed_text);
        speedTextLand = root.findViewById(R.id.speed_text_land);
        splitScreenButton = root.findViewById(R.id.split_screen_button);
        talkButton = root.findViewById(R.id.talk_button);
        topLayout = root.findViewById(R.id.top_layout);
        topShadow = root.findViewById(R.id.top_shadow);
        topShadowLand = root.findViewById(R.id.top_shadow_land);
        // The view under video_view must be a MultiLayerVideoView for this assignment to succeed.
        videoView = root.findViewById(R.id.video_view);
        voiceButton = root.findViewById(R.id.voice_button);
        voiceButtonLand = root.findViewById(R.id.voice_button_land);
    }

    /**
     * Each getter returns the reference stored by the last bindViews, or null before it, and never
     * looks the view up again.
     */
    public View getBottomShadow() {
        return bottomShadow;
    }

    public View getBottomShadowLand() {
        return bottomShadowLand;
    }

    public View getControlLayout() {
        return controlLayout;
    }

    public TextView getCurrentTimeText() {
        return currentTimeText;
    }

    public TextView getCurrentTimeTextLand() {
        return currentTimeTextLand;
    }

    public ImageView getDownloadButton() {
        return downloadButton;
    }

    public ImageView getDownloadButtonLand() {
        return downloadButtonLand;
    }

    public View getExpandArrow() {
        return expandArrow;
    }

    public View getExpandArrowLayout() {
        return expandArrowLayout;
    }

    public ImageView getFinishLandButton() {
        return finishLandButton;
    }

    public ImageView getFullScreenButton() {
        return fullScreenButton;
    }

    public View getLandControls() {
        return landControls;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public ImageView getMuteButton() {
        return muteButton;
    }

    public ImageView getMuteButtonLand() {
        return muteButtonLand;
    }

    public ImageView getPlayNextButton() {
        return playNextButton;
    }

    public ImageView getPlayNextButtonLand() {
        return playNextButtonLand;
    }

    public ImageView getPlayPreviousButton() {
        return playPreviousButton;
    }

    public ImageView getPlayPreviousButtonLand() {
        return playPreviousButtonLand;
    }

    /**
     * Unlike most controls, the play button has only this portrait field; no landscape play field
     * exists.
     */
    public ImageView getPlayingButton() {
        return playingButton;
    }

    public View getPortraitControls() {
        return portraitControls;
    }

    public ImageView getRecordButton() {
        return recordButton;
    }

    public ImageView getRecordButtonLand() {
        return recordButtonLand;
    }

    public TextView getRecordTimeText() {
        return recordTimeText;
    }

    public ReplayTimeView getReplayTimeView() {
        return replayTimeView;
    }

    public TextView getResolutionText() {
        return resolutionText;
    }

    public TextView getResolutionTextLand() {
        return resolutionTextLand;
    }

    public ImageView getScreenImage() {
        return screenImage;
    }

    public ImageView getScreenImageLand() {
        return screenImageLand;
    }

    public ImageView getScreenshotButton() {
        return screenshotButton;
    }

    public ImageView getScreenshotButtonLand() {
        return screenshotButtonLand;
    }

    /**
     * The two seek bars are separate views, so progress set on one is not copied to the other.
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    public SeekBar getSeekBarLand() {
        return seekBarLand;
    }

    public ImageView getSpeakButton() {
        return speakButton;
    }

    public TextView getSpeedText() {
        return speedText;
    }

    public TextView getSpeedTextLand() {
        return speedTextLand;
    }

    public ImageView getSplitScreenButton() {
        return splitScreenButton;
    }

    public ImageView getTalkButton() {
        return talkButton;
    }

    public View getTopLayout() {
        return topLayout;
    }

    public View getTopShadow() {
        return topShadow;
    }

    public View getTopShadowLand() {
        return topShadowLand;
    }

    /**
     * Returned already typed as the library widget, so callers use it without a cast. It is null
     * when bindViews found no video_view.
     */
    public MultiLayerVideoView getVideoView() {
        return videoView;
    }

    public ImageView getVoiceButton() {
        return voiceButton;
    }

    /**
     * Null when the bound root holds no voice_button_land, which is the same rule every landscape
     * getter follows.
     */
    public ImageView getVoiceButtonLand() {
        return voiceButtonLand;
    }
}
