/*
 * Plays two media streams at once, records microphone audio on demand and saves snapshots of the
 * video frame. onCreate finds the views and wires the buttons. The start button calls
 * startPlayback, which builds one player that draws an on-demand file into a TextureView, and a
 * second player attached to a PlayerView that plays a live stream. The screenshot button reads
 * that TextureView, so it does nothing until startPlayback has created it. The talk button toggles
 * an AAC recorder whose chunks are logged as hex, and onDestroy releases both players and stops
 * the recorder if talking is set.
 */
package com.ww.tracknew

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.track.aspect.PermissionTipsHelper
import com.ww.appcore.video.widget.CustomItemVideoView
import com.ww.appcore.video.widget.CustomTrackVideoOperateView
import com.ww.iopgps.R
import app.listener.SelectionCallback
import app.media.AacAudioRecorder
import app.media.MediaSaver
import permission.PermissionOptions
import player.CacheDataSourceFactory
import player.RendererFactory
import util.DarkModeUtils
import player.VideoInterfaceCallback

class TestVideoActivity : AppCompatActivity() {

    private val logTag = "TestVideoActivity"

    /**
     * Source for firstPlayer; liveUrl below feeds secondPlayer.
     */
    private val vodUrl = "https://media.example/videos/sample_video.mp4"
    private val liveUrl = "http://203.0.113.10:53103/live.flv?imei=123456789012345&channelNo=1"

    /**
     * The no-argument Handler binds to the thread that builds the activity; emptyTask is posted in
     * onStart and removed in onStop.
     */
    private val handler = Handler()
    private val emptyTask = Runnable { }

    /**
     * Draws into textureView. It is prepared but playWhenReady is never set, so it does not start
     * playing by itself.
     */
    private var firstPlayer: ExoPlayer? = null
    private var secondPlayer: ExoPlayer? = null
    private var playerContainer: FrameLayout? = null
    private var playerView: PlayerView? = null
    private var customVideoView: CustomItemVideoView? = null
    private var talkRecorder: AacAudioRecorder? = null

    /**
     * Flipped in onRefresh after each start or stop, and read in onDestroy to decide whether the
     * recorder still needs stopping.
     */
    var talking = false

    /**
     * Calling this again replaces both players and the texture view, so repeated taps of the start
     * button do not stack players.
     */
    fun startPlayback() {
        firstPlayer?.release()
        secondPlayer?.release()
        textureView?.let { playerContainer?.removeView(it) }
        firstPlayer = ExoPlayer.Builder(this, RendererFactory(this))
            .build()
        val dataSourceFactory = CacheDataSourceFactory(this, false)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(vodUrl)))
        // Each call to startPlayback releases the earlier players and view before adding a new
        // TextureView to the container, so only the newest remain to be released in onDestroy.
        textureView = TextureView(this).also { playerContainer?.addView(it) }
        // The surface is attached before prepare, so the first decoded frame already has a target.
        firstPlayer?.setVideoTextureView(textureView)
        firstPlayer!!.setMediaSource(mediaSource)
        firstPlayer!!.prepare()
        firstPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // 3 and 4 are Player.STATE_READY and Player.STATE_ENDED; idle (1) and buffering
                // (2) are not logged.
                when (state) {
                    3 -> Log.d("1=播放状态", "准备好了")
                    4 -> Log.d("1=播放状态", "播放结束")
                }
            }
        })
        secondPlayer = ExoPlayer.Builder(this, RendererFactory(this))
            .build()
        // PlayerView supplies its own surface, so this player needs no TextureView.
        playerView!!.player = secondPlayer
        val dataSourceFactory2 = CacheDataSourceFactory(this, false)
        val mediaSource2 = ProgressiveMediaSource.Factory(dataSourceFactory2)
            .createMediaSource(MediaItem.fromUri(Uri.parse(liveUrl)))
        secondPlayer!!.setMediaSource(mediaSource2)
        secondPlayer!!.prepare()
        // Unlike firstPlayer, the live stream starts as soon as it is ready.
        secondPlayer!!.setPlayWhenReady(true)
        // Frame metadata of the live stream is received but not used
        secondPlayer?.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, format, mediaFormat -> }
        secondPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    3 -> Log.e("2=播放状态", "准备好了")
                    4 -> Log.e("2=播放状态", "播放结束")
                }
            }

            override fun onMetadata(metadata: Metadata) {
                super.onMetadata(metadata)
                // An empty Metadata has length 0 and logs nothing; otherwise each entry gets its
                // own line.
                for (i in 0 until metadata.length()) {
                    val entry = metadata.get(i)
                    Log.e("Meta", "====解析元数据: $entry")
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Log.e(logTag, "onIsPlayingChanged: $isPlaying")
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.e(logTag, "onPlayerError: $error")
            }

        })
    }

    /**
     * Formats each byte as two uppercase hex digits joined by spaces; negative bytes print
     * unsigned, so byteArrayOf(10, -1) gives "0A FF", and an empty array gives "".
     */
    fun ByteArray.bytesToHex(): String =
        this.joinToString(" ") { "%02X".format(it) }

    /**
     * Stays null until the first startPlayback; the screenshot handler depends on that null check.
     */
    private var textureView: TextureView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_video)
        playerContainer = findViewById(R.id.player_view_1)
        playerView = findViewById(R.id.player_view_2)
        customVideoView = findViewById(R.id.custom_video_view)

        findViewById<View?>(R.id.perm)?.setOnClickListener {
            // The all-files-access settings screen exists only from API 30. On older devices, or
            // when access is already granted, the tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                }
            }
        }

        // One recorder per activity; the talk button's callback and onDestroy both use this same
        // instance.
        val audioRecorder = AacAudioRecorder()
        talkRecorder = audioRecorder
        audioRecorder.setAudioDataCallback { audioData: ByteArray ->
            Log.e(logTag, "setAudioDataCallback: ${audioData.bytesToHex()}")
        }
        findViewById<View?>(R.id.talk)?.setOnClickListener {
            // Only the microphone permission is requested before recording can be toggled.
            val permissions = mutableListOf(Manifest.permission.RECORD_AUDIO)
            PermissionTipsHelper.showPermissionTipsWithDefaults(
                this, permissions, PermissionOptions.audioPermission(0, 0, 3, null),
                object : SelectionCallback() {
                    override fun onItemsLoaded(itemCount: Int, errorSelectedItems: MutableList<String>) {

                    }

                    override fun onRefresh() {
                        // When talking is true the recorder is stopped, otherwise started, so the
                        // button alternates between the two.
                        if (talking) {
                            audioRecorder.stop()
                        } else {
                            audioRecorder.start()
                        }
                        talking = !talking
                    }

                    override fun onReset() {

                    }
                }, null, 16, null
            )
        }
        val custom =
            findViewById<CustomTrackVideoOperateView>(R.id.custom_track_video_operate_view)
        custom.setVideoInterfaceForUser(object : VideoInterfaceCallback() {
            // Both branches pass the current dark-mode setting; only the orientation flag changes,
            // true for fullscreen and false otherwise.
            override fun onFullScreenChanged(fullscreen: Boolean) {
                super.onFullScreenChanged(fullscreen)
                if (fullscreen) {
                    DarkModeUtils.applyDarkModeForOrientation(
                        custom.context as Activity, true,
                        DarkModeUtils.isDarkMode(custom.context)
                    )
                } else {
                    DarkModeUtils.applyDarkModeForOrientation(
                        custom.context as Activity, false,
                        DarkModeUtils.isDarkMode(custom.context)
                    )
                }
            }
        })

        findViewById<View?>(R.id.start_play)?.setOnClickListener {
            startPlayback()
        }
        findViewById<View?>(R.id.screen_shot)?.setOnClickListener {
            // TextureView.bitmap is null when no frame is available, and then nothing is saved.
            textureView?.bitmap?.also {
                // The player position in milliseconds, or 0 when no player has been built yet, is
                // logged next to the save.
                val currentVideoTimeMs = firstPlayer?.currentPosition ?: 0L
                Log.e(logTag, "onCreate:  $currentVideoTimeMs")
                MediaSaver.saveScreenshot(this, it)
            }
        }
    }

    override fun onDestroy() {
        // Both players are released even if startPlayback never ran; the safe calls skip them
        // while they are null.
        firstPlayer?.release()
        secondPlayer?.release()
        // stop is called only when a recording is running, and the flag is reset to match.
        if (talking) {
            talkRecorder?.stop()
            talking = false
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        handler.post(emptyTask)
    }

    override fun onStop() {
        super.onStop()
        // Removes any pending copy of emptyTask posted in onStart.
        handler.removeCallbacks(emptyTask)
    }
}
