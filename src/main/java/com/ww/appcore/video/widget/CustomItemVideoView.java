/*
 * A FrameLayout that hosts one ExoPlayer drawing into a TextureView, and passes its channel index
 * to every listener callback. Callers supply a URL, either directly or through setVideoInfo, which
 * also marks the view as holding video. prepare() then builds a media source chosen by the URL
 * suffix, and play() starts it. pause and captureAndStop copy the current frame into a cover image
 * that stays visible while the TextureView is hidden. A player listener turns ExoPlayer state
 * changes into three Kotlin callbacks and runs a main-thread progress loop while playing.
 * Detaching releases the player, and reattaching builds a new one that the next play() reloads.
 */
package com.ww.appcore.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.ww.appcore.R;
import com.ww.appcore.video.bean.VideoInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.media.UrlFormatter;

import player.CacheDataSourceFactory;
import player.RendererFactory;

@SuppressLint("UnsafeOptInUsageError")
public final class CustomItemVideoView extends FrameLayout {

    /**
     * setIndex rewrites this so that each log line names the channel.
     */
    private String tag = "CustomItemVideoView";
    private ExoPlayer player;
    private FrameLayout playerView;
    private TextureView textureView;
    private ImageView emptyVideoImage;
    private ImageView defaultVideoImage;
    private View placeholderView;


    /**
     * Stays -1 until the first STATE_READY reads the player's duration, so progress callbacks made
     * before that report -1 as the total.
     */
    private long duration = -1L;
    private boolean cacheEnabled;
    /**
     * Set on STATE_ENDED and cleared by buffering, ready or play(). It is passed to the
     * playing-status listener so the listener can tell a finished video from a paused one.
     */
    private boolean playEnded;
    /**
     * Channel index, passed unchanged as the last argument of every listener callback.
     */
    private int index;
    /**
     * True after captureAndStop, a player error or a reattach. While it is true, play() reloads
     * the media source instead of simply resuming.
     */
    private boolean isStop;
    // 用于保存当前视频帧（停止播放时缓存）
    private Bitmap coverBitmap;
    private String videoUrl;

    /**
     * 视频播放状态变化监听器
     */
    private Function3<? super Integer, ? super Boolean, ? super Integer, Unit> playingStatusListener = null;
    /**
     * Receives false with the index on buffering and true on ready.
     */
    private Function2<? super Boolean, ? super Integer, Unit> videoReadyListener = null;
    /**
     * Receives the current position, the duration and the index, all in milliseconds except the
     * index.
     */
    private Function3<? super Long, ? super Long, ? super Integer, Unit> videoProgressListener = null;
    /**
     * Last state reported by onPlaybackStateChanged. onIsPlayingChanged reads it to choose the
     * status it reports when playback stops.
     */
    private int playbackState;
    private VideoInfoBean videoInfo;
    /**
     * Gates play, prepare, pause, seek, resume and captureAndStop, and decides whether the player
     * or the empty image is shown.
     */
    private boolean containsVideo;
    // Handler 用于定时执行任务
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 20 ms gives about 50 progress callbacks per second while playing.
     */
    private final long progressIntervalMs = 20;
    /**
     * Runs on the main looper, so the callbacks reach listeners on the UI thread. It reports 0
     * once the player has been released.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long currentPosition = player != null ? player.getCurrentPosition() : 0;
            if (videoProgressListener != null) {
                videoProgressListener.invoke(currentPosition, duration, index);
            }
            // The runnable re-posts itself, so the loop keeps going until stopProgressUpdates
            // removes it.
            handler.postDelayed(this, progressIntervalMs);
        }
    };

    /**
     * All three constructors run the same steps, and the order matters. findViews must come before
     * setupTextureView, which needs playerView. createPlayer must come before addPlayerListener
     * and setupTextureView, which both skip a null player. containsVideo is still false at this
     * point, so the empty image is shown first.
     */
    public CustomItemVideoView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_item_video_view, this, true);
        findViews();
        createPlayer();
        addPlayerListener();
        setupTextureView();
        updateViewVisibility();
        // Matches the idle state of a freshly built ExoPlayer until the listener reports a change.
        playbackState = Player.STATE_IDLE;
    }

    public CustomItemVideoView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_item_video_view, this, true);
        findViews();
        createPlayer();
        addPlayerListener();
        setupTextureView();
        updateViewVisibility();
        playbackState = Player.STATE_IDLE;
    }

    public CustomItemVideoView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_item_video_view, this, true);
        findViews();
        createPlayer();
        addPlayerListener();
        setupTextureView();
        updateViewVisibility();
        playbackState = Player.STATE_IDLE;
    }

    /**
     * 查找并初始化视图组件
     */
    public void findViews() {
        playerView = findViewById(R.id.player_view);
        emptyVideoImage = findViewById(R.id.empty_video_image);
        defaultVideoImage = findViewById(R.id.default_video_image);
    }

    /**
     * 初始化播放器
     */
    public void createPlayer() {
        // Renderers come from RendererFactory rather than the builder's default renderers.
        RendererFactory renderFactory = new RendererFactory(getContext());
        player = new ExoPlayer.Builder(getContext(), renderFactory).build();
    }

    /**
     * Each call creates another TextureView and adds it to playerView. The constructors call it
     * once and later code reuses the textureView field.
     */
    public void setupTextureView() {
        textureView = new TextureView(getContext());
        if (playerView != null) {
            playerView.addView(textureView);
        }
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    /**
     * Acts on its arguments, not the fields. It does nothing without a texture view and skips a
     * null player.
     */
    public void attachSurface(ExoPlayer player, TextureView textureView) {
        if (textureView == null) {
            return;
        }
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    private String getCurrentVideoMsg() {
        return "当前通道下标为:" + index;
    }

    /**
     * 添加播放器监听
     */
    public void addPlayerListener() {
        // Each call registers a new listener. It runs only for a newly built player, from the
        // constructor or from onAttachedToWindow after a release.
        if (player != null) {
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    // The field is stored before the switch so that onIsPlayingChanged, which may
                    // follow, sees the new state.
                    CustomItemVideoView.this.playbackState = playbackState;
                    Log.e(tag, getCurrentVideoMsg() + ",当前播放器的状态: " + playbackState);
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            playEnded = false;
                            if (videoReadyListener != null) {
                                videoReadyListener.invoke(false, index);
                            }
                            Log.e(tag, getCurrentVideoMsg() + ",视频正在缓冲中");
                            break;
                        case Player.STATE_READY:
                            playEnded = false;
                            if (videoReadyListener != null) {
                                videoReadyListener.invoke(true, index);
                            }
                            // ExoPlayer returns C.TIME_UNSET here when the duration is unknown, as
                            // for some live streams, and that value is passed on as is.
                            duration = player.getDuration();
                            Log.e(tag, getCurrentVideoMsg() + ",视频总时长:" + duration + " ms");
                            if (videoProgressListener != null) {
                                videoProgressListener.invoke(player != null ? player.getCurrentPosition() : 0, duration, index);
                            }
                            break;
                        case Player.STATE_ENDED:
                            playEnded = true;
                            Log.e(tag, getCurrentVideoMsg() + ",视频播放结束:" + playEnded);
                            if (videoProgressListener != null) {
                                // On end the position is reported as the duration, so a listener
                                // computing a fraction gets exactly 1.
                                videoProgressListener.invoke(duration, duration, index);
                            }
                            break;
                        default:
                            Log.d(tag, getCurrentVideoMsg() + ",播放器当前处于未知状态:" + playbackState);
                            break;
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    // Marks the view stopped so the next play() rebuilds the source instead of
                    // calling play() on a failed player.
                    isStop = true;
                    if (textureView != null) {
                        textureView.setVisibility(INVISIBLE);
                    }
                    Log.e(tag, "==============>" + getCurrentVideoMsg() + ",视频播放出错: " + error);
                    notifyPlayingStatus(Player.STATE_IDLE);

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // 当视频开始播放时，隐藏封面，显示TextureView
                    Player.Listener.super.onIsPlayingChanged(isPlaying);
                    Log.e(tag, getCurrentVideoMsg() + ",当前视频是否正在播放: " + isPlaying + ",当前状态: " + playbackState);

                    // When playback stops, the stored state picks the status. A pause while READY
                    // reports IDLE, a stall while BUFFERING reports BUFFERING, and anything else
                    // reports IDLE.
                    if (isPlaying) {
                        if (defaultVideoImage != null) {
                            defaultVideoImage.setVisibility(GONE);
                        }
                        if (textureView != null) {
                            textureView.setVisibility(VISIBLE);
                        }
                        notifyPlayingStatus(Player.STATE_READY);
                    } else {
                        switch (playbackState) {
                            case Player.STATE_READY:
                                notifyPlayingStatus(Player.STATE_IDLE);
                                break;
                            case Player.STATE_BUFFERING:
                                notifyPlayingStatus(Player.STATE_BUFFERING);
                                break;
                            default:
                                notifyPlayingStatus(Player.STATE_IDLE);
                                break;
                        }

                    }
                    // The progress loop runs only while the player is actually playing, so pauses,
                    // stalls and the end all stop it.
                    if (isPlaying) {
                        // 在播放时启动定时器
                        startProgressUpdates();
                    } else {
                        // 播放停止或结束时移除定时器回调
                        stopProgressUpdates();
                    }
                }
            });
        }
    }

    /**
     * 发送播放状态变化事件
     */
    public void notifyPlayingStatus(int status) {
        // Sends the status, the playEnded flag and the index. It does nothing until a listener is
        // set.
        if (playingStatusListener != null) {
            playingStatusListener.invoke(status, playEnded, index);
        }
    }


    /**
     * 加载媒体源
     */
    public void loadMediaSource() {
        Log.e(tag, getCurrentVideoMsg() + ",视频链接为:" + videoUrl);
        // Without a URL nothing is loaded and the player keeps whatever source it had.
        if (videoUrl == null) {
            return;
        }
        // Built on every load, so a setCache change takes effect on the next prepare or resume.
        CacheDataSourceFactory cacheFactory = new CacheDataSourceFactory(getContext(), cacheEnabled);
        // 1️⃣ 获取 url

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        // The factory is chosen by suffix, ignoring case. For a URL ending in ".FLV",
        // DefaultMediaSourceFactory is used. For one ending in ".m3u8", HLS is used. Anything
        // else, including "a.m3u8?t=1" with a query after the suffix, goes to progressive.
        MediaSource mediaSource;
        // 2️⃣ 根据协议判断使用哪种 MediaSource（后缀不区分大小写）
        if (videoUrl != null && videoUrl.regionMatches(true, videoUrl.length() - ".flv".length(), ".flv", 0, ".flv".length())) {
            // FLV 流
            mediaSource = new DefaultMediaSourceFactory(cacheFactory).createMediaSource(mediaItem);
        } else if (videoUrl != null && videoUrl.regionMatches(true, videoUrl.length() - ".m3u8".length(), ".m3u8", 0, ".m3u8".length())) {
            mediaSource = new HlsMediaSource.Factory(cacheFactory).createMediaSource(mediaItem);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(mediaItem);
        }


        if (player != null) {
            // 3️⃣ 设置播放
            player.setMediaSource(mediaSource);
            // prepare() loads without changing playWhenReady, so playback starts only if play() or
            // setPlayWhenReady(true) follows or was already set.
            player.prepare();

            // Tracks are read right after prepare(), which loads asynchronously, so the log shows
            // the tracks known at that moment.
            Tracks trackInfo = player != null ? player.getCurrentTracks() : null;
            Log.e(tag, "🎯 当前轨道信息: " + trackInfo);
        }
    }

    public boolean hasVideo() {
        return containsVideo;
    }

    /**
     * 开始播放或恢复播放
     */
    public void play() {
        // Does nothing unless setContainsVideo(true) or setVideoInfo has been called.
        if (!hasVideo()) return;
        Log.e(tag, getCurrentVideoMsg() + ",isStop: " + isStop + " ,开始播放 " + videoUrl);
        // After the end, seeking to 0 makes play() restart from the beginning rather than stay at
        // the end.
        if (playEnded) {
            if (player != null) {
                player.seekTo(0);
            }
            playEnded = false;
        }
        //当前视频是否停止
        if (isStop) {
            // resume() loads a fresh source because stop or clearMediaItems left the player
            // without one. playWhenReady then starts playback once loading finishes.
            resume();
            isStop = false;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } else {
            if (player != null) {
                player.play();
            }
        }
    }

    /**
     * 准备（但暂不播放）
     */
    public void prepare() {
        // Only attaches the surface and loads the source. Playback waits for play().
        if (!hasVideo()) return;
        attachSurface(player, textureView);
        loadMediaSource();
    }

    /**
     * 停止播放并捕获当前帧
     */
    public void stopPlayback() {
        // Clearing the media items after stopping leaves isStop true, so the next play() reloads
        // the URL through resume().
        captureAndStop();
        if (player != null) {
            player.clearMediaItems();
        }
    }

    /**
     * 暂停播放并捕获当前帧
     */
    public void pause() {
        if (!hasVideo()) return;
        // The previous cover is recycled only when a new frame was captured. If capture returns
        // null, the old cover stays shown.
        Bitmap bitmap = captureFrame();
        if (bitmap != null) {
            if (coverBitmap != null) coverBitmap.recycle();
            coverBitmap = bitmap;
            if (defaultVideoImage != null) {
                defaultVideoImage.setImageBitmap(bitmap);
            }
        }
        Log.e(tag, getCurrentVideoMsg() + ",暂停播放 " + videoUrl);
        if (player != null) {
            player.pause();
        }
        if (defaultVideoImage != null) {
            defaultVideoImage.setVisibility(View.VISIBLE);
        }
        if (textureView != null) {
            textureView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer() {
        // Setting the field to null makes every later player call on this view a no-op until
        // onAttachedToWindow builds a new player.
        if (player != null) player.release();
        player = null;
        // The cover view gets its placeholder back before coverBitmap is recycled, and the field
        // is cleared so a later pause or stop does not recycle it again.
        if (coverBitmap != null) {
            if (defaultVideoImage != null) defaultVideoImage.setImageResource(R.drawable.ipc_video_placeholder);
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }

    /**
     * 从 TextureView 捕获当前帧
     */
    public Bitmap captureFrame() {
        // TextureView.getBitmap returns a new bitmap at the view's size, or null when no surface
        // is available.
        return textureView != null ? textureView.getBitmap() : null;
    }

    /**
     * 跳转到指定播放位置
     */
    public void seekTo(long position) {
        // Position is in milliseconds, as ExoPlayer expects.
        if (!hasVideo()) return;
        Log.e(tag, getCurrentVideoMsg() + ",seekTo: " + position);
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * 恢复播放（用于暂停后继续播放）
     */
    public void resume() {
        // Same steps as prepare(), and it does not start playback itself. play() sets
        // playWhenReady after calling it.
        if (!hasVideo()) return;
        attachSurface(player, textureView);
        loadMediaSource();
    }

    /*
     * 播放进度
     * */
    public void startProgressUpdates() {
        // The first report runs on the next pass of the main loop, after which the runnable keeps
        // re-posting itself.
        handler.post(progressRunnable);
    }

    /**
     * 停止播放并捕获当前帧作为封面。
     * 捕获当前 TextureView 画面作为封面，隐藏播放画面。
     */
    public void captureAndStop() {
        // Replaces and recycles the previous cover bitmap only when a new frame was captured.
        if (!hasVideo()) return;
        Bitmap bitmap = captureFrame();
        if (bitmap != null) {
            if (coverBitmap != null) coverBitmap.recycle();
            coverBitmap = bitmap;
            if (defaultVideoImage != null) {
                defaultVideoImage.setImageBitmap(bitmap);
            }
        }
        Log.e(tag, getCurrentVideoMsg() + ",停止播放 " + videoUrl);
        // isStop is set here and cleared by the next play(), which reloads the media source once.
        isStop = true;
        if (player != null) {
            player.stop();
        }
        if (defaultVideoImage != null) {
            defaultVideoImage.setVisibility(View.VISIBLE);
        }
        if (textureView != null) {
            textureView.setVisibility(INVISIBLE);
        }
    }

    /*
     *
     * 停止播放进度
     * */
    public void stopProgressUpdates() {
        // Removes any pending run of the loop. This is harmless if none is queued.
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * 根据视频状态更新视图的可见性
     */
    public void updateViewVisibility() {
        // Exactly one of playerView and emptyVideoImage is visible, chosen by containsVideo.
        if (containsVideo) {
            if (emptyVideoImage != null) {
                emptyVideoImage.setVisibility(GONE);
            }
            if (playerView != null) {
                playerView.setVisibility(VISIBLE);
            }
        } else {
            if (playerView != null) {
                playerView.setVisibility(GONE);
            }
            if (emptyVideoImage != null) {
                emptyVideoImage.setVisibility(VISIBLE);
            }
        }
    }

    /*
    * 获取激活状态
    * */

    @Override
    public boolean isActivated() {
        // Reports the placeholder's state and returns false when no placeholder is set.
        if (placeholderView != null) {
            return placeholderView.isActivated();
        } else {
            return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the constructor's player still exists, so nothing happens. After a
        // detach released it, a new player gets a listener and the existing surface, and isStop
        // makes the next play() load the source into it.
        if (player == null) {
            createPlayer();
            addPlayerListener();
            attachSurface(player, textureView);
            isStop = true;
        }
    }

    /**
     * 在视图从窗口分离时调用，用于释放资源。
     */
    @Override
    public void onDetachedFromWindow() {
        // The callbacks are removed before the player is released, because the runnable reads the
        // player; releasePlayer() sets the player to null, so later calls on this view do nothing
        // until onAttachedToWindow creates a new player, rather than touch a released instance.
        stopProgressUpdates();
        // Runs before super so the player and cover bitmap are freed while the view is still being
        // torn down.
        releasePlayer();
        super.onDetachedFromWindow();
    }

    /**
     * 设置播放器对应的视频状态监听器
     */
    public void setOnPlayingStatusChangedListener(@NonNull Function3<? super Integer, ? super Boolean, ? super Integer, Unit> listener) {
        this.playingStatusListener = listener;
    }

    /**
     * 设置播放器对应的视频准备监听器
     */
    public void setOnVideoReadyListener(@NonNull Function2<? super Boolean, ? super Integer, Unit> listener) {
        this.videoReadyListener = listener;
    }

    /**
     * 设置视频播放进度监听器
     */
    public void setOnVideoProgressListener(@NonNull Function3<? super Long, ? super Long, ? super Integer, Unit> listener) {
        this.videoProgressListener = listener;
    }

    /**
     * 设置播放速度
     *
     * @param speed 播放速度
     */
    public void setSpeed(float speed) {
        // PlaybackParameters(speed) keeps the pitch at its default. Speeds are ignored once the
        // player is released.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        if (player != null) {
            player.setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * 设置是否静音
     *
     * @param mute true 表示静音，false 表示非静音
     */
    public void setMute(boolean mute) {
        if (player != null) {
            // Mute sets the volume to 0 and unmute restores full volume 1.0. An earlier volume is
            // not remembered.
            player.setVolume(mute ? 0.0f : 1.0f);
        }
        Log.e(tag, getCurrentVideoMsg() + ",设置静音模式，setMute: " + mute);
    }

    /**
     * 设置激活状态，并同步到占位视图
     */
    @Override
    public void setActivated(boolean activated) {
        // Sets the placeholder first, then this view's own activated state.
        if (placeholderView != null) {
            placeholderView.setActivated(activated);
        }
        super.setActivated(activated);
    }

    /**
     * 设置是否启用缓存
     *
     * @param cacheEnabled true 表示启用缓存，false 表示禁用缓存
     */
    public void setCache(boolean cacheEnabled) {
        // Read only when loadMediaSource builds the cache factory.
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * 通道的下标
     *
     * @param index 通道下标
     */
    public void setIndex(int index) {
        this.index = index;
        // Example: index 2 makes every later log line use the tag ending in 2.
        this.tag = "CustomItemVideoView-索引" + index;
    }

    /**
     * 是否存在视频
     */
    public void setContainsVideo(boolean containsVideo) {
        // Refreshes visibility immediately so the player or the empty image is shown to match.
        this.containsVideo = containsVideo;
        updateViewVisibility();
    }

    /**
     * 设置视频的基本信息
     *
     * @param videoInfo 视频的基本信息
     */
    public void setVideoInfo(@Nullable VideoInfoBean videoInfo) {
        // Marks the view as holding video even when videoInfo is null, in which case the
        // normalizer receives null.
        setContainsVideo(true);
        this.videoInfo = videoInfo;
        this.videoUrl = UrlFormatter.INSTANCE.normalizeUrl(this.videoInfo != null ? this.videoInfo.getUrl() : null);
    }

    /**
     * 设置视频链接
     */
    public void setVideoUrl(String videoUrl) {
        // Unlike setVideoInfo, this neither normalizes the URL nor sets containsVideo, so play()
        // still needs setContainsVideo(true).
        this.videoUrl = videoUrl;
    }

}
