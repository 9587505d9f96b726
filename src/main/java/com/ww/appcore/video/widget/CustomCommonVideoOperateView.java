/*
 * Abstract overlay that sits on a MultiLayerVideoView and runs its play, record, mute, split,
 * full-screen, screenshot, download and expand controls in both portrait and landscape layouts.
 * initView calls the subclass hooks in a fixed order, wires the buttons through
 * setOnClickListeners and installs a VideoInterfaceWrapper. From then on most actions write a flag
 * into the shared PlayerSettings, update the matching views and call the video view. Timed work
 * goes through a main-looper Handler whose messages are restarted rather than stacked: the
 * 3-second auto-hide, the 200 ms play-state refresh, the screenshot preview timeout and the
 * one-second record clock. Actions that save or report media first pass through
 * requestPermissions, which hands the result to a small callback class.
 */
package com.ww.appcore.video.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.R;

import anim.AnimUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.PlayerSettings;
import app.media.PlayerViews;
import app.media.UrlFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.VideoInterfaceCallback;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CustomCommonVideoOperateView extends FrameLayout {
   public static final Companion Companion = new Companion(null);
   /**
    * Shared state that the setters write and refreshStatus reads back. screenMode holds the play
    * state 1, 2 or 3, and the other fields are used as flags: playing means recording, recording
    * means muted, muted means controls hidden, fullscreen means speak, controlsVisible means
    * expanded, and bufferLevel is the maximum video count. It may be set to null, so every use
    * checks it first.
    */
   public PlayerSettings videoStatusSync;
   /**
    * Extra views registered through addLinkedViews; setControlsHidden shows or hides each of them
    * along with the controls.
    */
   public final ArrayList<View> linkedViews;
   /**
    * Elapsed recording time shown in the record text. Each message 5 tick adds 1000, so it counts
    * ticks rather than wall-clock time.
    */
   public long recordTimeMillis;
   /**
    * Offset last applied by VideoInterfaceWrapper: customTranslationY outside full screen, 0
    * inside it.
    */
   public float translationOffset;
   /**
    * Gets the request code, the permission list and a result callback. It must be set before
    * requestPermissions receives a non-empty list, or that call throws.
    */
   public Function3<? super Integer, ? super ArrayList<String>, ? super Function1<? super Boolean, Unit>, Unit> screenShotPermissionListener;
   /**
    * Offset stored by setCustomTranslationY and applied again each time the wrapper sees the view
    * leave full screen.
    */
   public float customTranslationY;
   public final Handler messageHandler;
   /**
    * User callback that receives state changes, play-button taps and download reports; it is
    * nullable, so each use is guarded.
    */
   public VideoInterfaceCallback videoInterfaceForUser;
   public PlayerViews mViewHolder;
   /**
    * Expand layout visibility captured by setExpandLayoutHidden; -1 means not yet captured, and
    * null means there was no layout to read.
    */
   public Integer savedVisibility;

   // Message codes: 2 hides the screenshot preview, 3 refreshes the play state views,
   // 4 hides the controls, 5 advances the record timer by one second.
   public CustomCommonVideoOperateView(@NotNull Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.videoStatusSync = new PlayerSettings();
      this.linkedViews = new ArrayList<>();
      // The handler is bound to the main looper, so each message case runs on the UI thread.
      this.messageHandler = new Handler(Looper.getMainLooper()) {
         @Override
         public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            switch (msg.what) {
               case 2:
                  CustomCommonVideoOperateView.access$setHideScreenShotImage(CustomCommonVideoOperateView.this, true);
                  break;
               case 3:
                  PlayerSettings status = CustomCommonVideoOperateView.this.getVideoStatusSyn();
                  // The mode is read when the message is delivered, not when it is sent, so after
                  // several state changes within 200 ms only the last one is drawn.
                  CustomCommonVideoOperateView.access$updatePlayStateViews(CustomCommonVideoOperateView.this, status != null ? Integer.valueOf(status.getScreenMode()) : null);
                  break;
               case 4:
                  CustomCommonVideoOperateView.access$setControlsHidden(CustomCommonVideoOperateView.this, true);
                  break;
               case 5:
                  // Case 5 reschedules itself every second until setRecordStatus(false) removes
                  // it. After three ticks the text shows the formatted value of 3000 ms.
                  CustomCommonVideoOperateView.access$setRecordTimeMillis$p(CustomCommonVideoOperateView.this, CustomCommonVideoOperateView.access$getRecordTimeMillis$p(CustomCommonVideoOperateView.this) + (long)1000);
                  CustomCommonVideoOperateView.access$refreshRecordTimeText(CustomCommonVideoOperateView.this);
                  CustomCommonVideoOperateView.this.sendDelayedMessage(5, 1000L);
            }

         }
      };
      // -1 is the sentinel that tells setExpandLayoutHidden to capture the layout's starting
      // visibility.
      this.savedVisibility = -1;
   }

   public CustomCommonVideoOperateView(@NotNull Context context, @NotNull AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      // linkedViews and messageHandler are final, so each constructor must assign them itself;
      // this setup repeats the single-argument constructor.
      this.videoStatusSync = new PlayerSettings();
      this.linkedViews = new ArrayList<>();
      this.messageHandler = new Handler(Looper.getMainLooper()) {
         @Override
         public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            switch (msg.what) {
               case 2:
                  CustomCommonVideoOperateView.access$setHideScreenShotImage(CustomCommonVideoOperateView.this, true);
                  break;
               case 3:
                  PlayerSettings status = CustomCommonVideoOperateView.this.getVideoStatusSyn();
                  CustomCommonVideoOperateView.access$updatePlayStateViews(CustomCommonVideoOperateView.this, status != null ? Integer.valueOf(status.getScreenMode()) : null);
                  break;
               case 4:
                  CustomCommonVideoOperateView.access$setControlsHidden(CustomCommonVideoOperateView.this, true);
                  break;
               case 5:
                  CustomCommonVideoOperateView.access$setRecordTimeMillis$p(CustomCommonVideoOperateView.this, CustomCommonVideoOperateView.access$getRecordTimeMillis$p(CustomCommonVideoOperateView.this) + (long)1000);
                  CustomCommonVideoOperateView.access$refreshRecordTimeText(CustomCommonVideoOperateView.this);
                  CustomCommonVideoOperateView.this.sendDelayedMessage(5, 1000L);
            }

         }
      };
      this.savedVisibility = -1;
   }

   public CustomCommonVideoOperateView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      // Same required setup as the other constructors, including the handler cases and the -1
      // sentinel.
      this.videoStatusSync = new PlayerSettings();
      this.linkedViews = new ArrayList<>();
      this.messageHandler = new Handler(Looper.getMainLooper()) {
         @Override
         public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            switch (msg.what) {
               case 2:
                  CustomCommonVideoOperateView.access$setHideScreenShotImage(CustomCommonVideoOperateView.this, true);
                  break;
               case 3:
                  PlayerSettings status = CustomCommonVideoOperateView.this.getVideoStatusSyn();
                  CustomCommonVideoOperateView.access$updatePlayStateViews(CustomCommonVideoOperateView.this, status != null ? Integer.valueOf(status.getScreenMode()) : null);
                  break;
               case 4:
                  CustomCommonVideoOperateView.access$setControlsHidden(CustomCommonVideoOperateView.this, true);
                  break;
               case 5:
                  CustomCommonVideoOperateView.access$setRecordTimeMillis$p(CustomCommonVideoOperateView.this, CustomCommonVideoOperateView.access$getRecordTimeMillis$p(CustomCommonVideoOperateView.this) + (long)1000);
                  CustomCommonVideoOperateView.access$refreshRecordTimeText(CustomCommonVideoOperateView.this);
                  CustomCommonVideoOperateView.this.sendDelayedMessage(5, 1000L);
            }

         }
      };
      this.savedVisibility = -1;
   }

   /**
    * Throws UninitializedPropertyAccessException while the holder is unset, and the null return
    * after that call is never reached. initView calls bindViewHolder before anything that reads
    * the holder, so the holder has to be assigned by that point.
    */
   @NotNull
   public final PlayerViews getMViewHolder() {
      PlayerViews viewHolder = this.mViewHolder;
      if (viewHolder != null) {
         return viewHolder;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mViewHolder");
         return null;
      }
   }

   public final void setMViewHolder(@NotNull PlayerViews viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "<set-?>");
      this.mViewHolder = viewHolder;
   }

   @Nullable
   public final PlayerSettings getVideoStatusSyn() {
      return this.videoStatusSync;
   }

   public final void setVideoStatusSyn(@Nullable PlayerSettings videoStatusSyn) {
      this.videoStatusSync = videoStatusSyn;
   }

   @Nullable
   public final VideoInterfaceCallback getMVideoInterfaceForUser() {
      return this.videoInterfaceForUser;
   }

   public final void setMVideoInterfaceForUser(@Nullable VideoInterfaceCallback videoInterfaceForUser) {
      this.videoInterfaceForUser = videoInterfaceForUser;
   }

   /**
    * Abstract hooks. initView runs them in the order bindViewHolder, initDefaults, initExtras,
    * initVideoView, and only then calls initListeners.
    */
   public abstract void bindViewHolder();

   public abstract void initDefaults();

   public abstract void initExtras();

   public abstract void initVideoView();

   /**
    * True only for play state 3, which the play-status listener sets when isOnePlaying is
    * reported. A null settings object gives false.
    */
   public boolean isStateThree() {
      PlayerSettings status = this.videoStatusSync;
      return status != null && status.getScreenMode() == 3;
   }

   /**
    * Maps true to state 2 and false to state 1 before telling the video view, so starting playback
    * first shows the loading view. State 3 comes later from the play-status listener.
    */
   public void setPlay(boolean isPlaying) {
      if (isPlaying) {
         this.setCurrentState(2);
      } else {
         this.setCurrentState(1);
      }

      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.setPlayStatus(isPlaying, this.getShowVideoIndex());
      }

   }

   /**
    * Stores the speak flag in the settings' fullscreen field; refreshStatus reads that field back
    * for the speak button.
    */
   public final void setSpeakStatus(boolean open) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setFullscreen(open);
      }

      ImageView speakButton = this.getMViewHolder().getSpeakButton();
      if (speakButton != null) {
         speakButton.setActivated(open);
      }

   }

   /**
    * Stores the flag in controlsVisible and activates both expand views. The control-layout
    * animation is handled by onExpandStatusChanged, not here.
    */
   public final void setExpandStatus(boolean open) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setControlsVisible(open);
      }

      View expandArrowLayout = this.getMViewHolder().getExpandArrowLayout();
      if (expandArrowLayout != null) {
         expandArrowLayout.setActivated(open);
      }

      View expandArrow = this.getMViewHolder().getExpandArrow();
      if (expandArrow != null) {
         expandArrow.setActivated(open);
      }

   }

   /**
    * Starting resets the clock to 0, shows it at once and schedules the first tick. Stopping hides
    * the text and removes pending ticks, but recordTimeMillis keeps its value until the next
    * start. The flag goes into the settings' playing field, which the channel listener,
    * RecordToggleCallback and isNotFinishWithRecording all read as recording.
    */
   public final void setRecordStatus(boolean isStart) {
      if (isStart) {
         this.recordTimeMillis = 0L;
         this.refreshRecordTimeText();
         this.sendDelayedMessage(5, 1000L);
         this.setVisible(this.getMViewHolder().getRecordTimeText(), true);
      } else {
         this.setVisible(this.getMViewHolder().getRecordTimeText(), false);
         this.cancelDelayedMessage(5);
      }

      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setPlaying(isStart);
      }

      ImageView recordButton = this.getMViewHolder().getRecordButton();
      if (recordButton != null) {
         recordButton.setActivated(isStart);
      }

      ImageView recordButtonLand = this.getMViewHolder().getRecordButtonLand();
      if (recordButtonLand != null) {
         recordButtonLand.setActivated(isStart);
      }

   }

   /**
    * Attaches the video view callbacks, each control button and the touch toggles for both control
    * layouts. Any view the holder lacks is skipped, so a layout can omit landscape or portrait
    * variants.
    */
   @SuppressLint("ClickableViewAccessibility")
   public void initListeners() {
      PlayerViews viewHolder = this.getMViewHolder();
      ReplayTimeView replayTimeView = viewHolder.getReplayTimeView();
      if (replayTimeView != null) {
         // Day changes are ignored. A selected time goes to onRecordTimeTick with showTime true.
         replayTimeView.setVideoDayChangeListener(time -> initListeners$lambda$0(time));
         replayTimeView.setVideoSelectedTimeMillsListener(time -> initListeners$lambda$1(this, time));
      }

      MultiLayerVideoView showStatusView = viewHolder.getVideoView();
      if (showStatusView != null) {
         showStatusView.setOnVideoShowStatusChangedListener(VideoShowStatusLogger.INSTANCE);
      }

      MultiLayerVideoView playStatusView = viewHolder.getVideoView();
      if (playStatusView != null) {
         // Maps the reported flags to a play state: isOnePlaying gives 3, otherwise isAllLoading
         // gives 2, otherwise 1. For example, isOnePlaying false with isAllLoading true gives 2,
         // and the refresh then shows the loading view.
         final class PlayStatusListener extends Lambda implements Function4 {
            PlayStatusListener() {
               super(4);
            }

            public final void onPlayStatusChanged(boolean isAllPlaying, boolean isOnePlaying, boolean isAllLoading, boolean isOneLoading) {
               Log.e("TAG", "\u89c6\u9891\u64ad\u653e\u60c5\u51b5: isAllPlaying=" + isAllPlaying + ", isOnePlaying=" + isOnePlaying + "  , isAllLoading=" + isAllLoading + ", isOneLoading=" + isOneLoading);
               if (isOnePlaying) {
                  CustomCommonVideoOperateView.this.setCurrentState(3);
               } else if (isAllLoading) {
                  CustomCommonVideoOperateView.this.setCurrentState(2);
               } else {
                  CustomCommonVideoOperateView.this.setCurrentState(1);
               }
            }

            @Override
            public Object invoke(Object isAllPlaying, Object isOnePlaying, Object isAllLoading, Object isOneLoading) {
               this.onPlayStatusChanged(((Boolean)isAllPlaying).booleanValue(), ((Boolean)isOnePlaying).booleanValue(), ((Boolean)isAllLoading).booleanValue(), ((Boolean)isOneLoading).booleanValue());
               return Unit.INSTANCE;
            }
         }
         playStatusView.setOnVideoPlayStatusChangedListener(new PlayStatusListener());
      }

      MultiLayerVideoView channelView = viewHolder.getVideoView();
      if (channelView != null) {
         // Switching channels is refused while recording.
         final class ChannelChangeListener extends Lambda implements Function1 {
            ChannelChangeListener() {
               super(1);
            }

            public final Boolean onChannelChanged(int channel) {
               PlayerSettings status = CustomCommonVideoOperateView.this.getVideoStatusSyn();
               // isPlaying is the recording flag written by setRecordStatus. TRUE is the refusal
               // and comes with a toast; FALSE lets the switch go ahead.
               if (status != null && status.isPlaying()) {
                  ToastUtils.showShort(CustomCommonVideoOperateView.this.getContext().getString(R.string.rs11001));
                  return Boolean.TRUE;
               }
               return Boolean.FALSE;
            }

            @Override
            public Object invoke(Object channel) {
               return this.onChannelChanged(((Number)channel).intValue());
            }
         }
         channelView.setOnVideoChannelChangedListener(new ChannelChangeListener());
      }

      // Each button handler first calls onControlClicked, which restarts the 3-second auto-hide so
      // the controls stay up while in use.
      this.setOnClickListeners(new View[]{viewHolder.getRecordButton(), viewHolder.getRecordButtonLand()}, it -> {
         this.onControlClicked(it);
         ArrayList<String> permissions = access$getWritePermission(this);
         // Recording toggles only after the permission step. RecordToggleCallback decides start or
         // stop from the stored flag, not from which of the two buttons was pressed.
         this.requestPermissions(1, permissions, new RecordToggleCallback(this));
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getSplitScreenButton()}, it -> {
         // The split button keeps its own activated state, flipped here before toggleSplitScreen
         // runs.
         it.setActivated(!it.isActivated());
         this.onControlClicked(it);
         this.toggleSplitScreen();
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getFullScreenButton()}, it -> {
         this.onControlClicked(it);
         // playAllVideos toggles the video view's full-screen mode.
         this.playAllVideos();
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getExpandArrow(), viewHolder.getExpandArrowLayout()}, it -> {
         this.onControlClicked(it);
         // The new expand state is the inverse of the clicked view's activated state. The value
         // passed on is read back from settings, so a null settings object passes null, which
         // onExpandStatusChanged treats as collapsed.
         this.setExpandStatus(!it.isActivated());
         PlayerSettings status = this.getVideoStatusSyn();
         access$onExpandStatusChanged(this, status != null ? Boolean.valueOf(status.isControlsVisible()) : null);
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getFinishLandButton()}, it -> {
         this.onControlClicked(it);
         this.setFullScreen(false);
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getMuteButton(), viewHolder.getMuteButtonLand()}, it -> {
         this.onControlClicked(it);
         // Mute flips relative to the clicked button, and setMuteStatus then syncs both the
         // portrait and landscape buttons to the new value.
         this.setMuteStatus(!it.isActivated());
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getPlayNextButton(), viewHolder.getPlayNextButtonLand()}, it -> {
         this.onControlClicked(it);
         this.onPlayNextClicked();
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getPlayPreviousButton(), viewHolder.getPlayPreviousButtonLand()}, it -> {
         this.onControlClicked(it);
         this.onPlayPreviousClicked();
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getDownloadButton(), viewHolder.getDownloadButtonLand()}, it -> {
         this.onControlClicked(it);
         ArrayList<String> permissions = access$getWritePermission(this);
         // The download buttons capture no frame; ScreenShotTextCallback reports the current
         // video's url.
         this.requestPermissions(1, permissions, new ScreenShotTextCallback(this));
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getScreenshotButton(), viewHolder.getScreenshotButtonLand()}, it -> {
         this.onControlClicked(it);
         this.takeScreenShot();
         return Unit.INSTANCE;
      });
      this.setOnClickListeners(new View[]{viewHolder.getPlayingButton()}, it -> {
         this.onControlClicked(it);
         PlayerSettings status = this.getVideoStatusSyn();
         // Passes the current play state. setClickPlayBtn pauses from 3, plays from 1 and does
         // nothing for 2 or null.
         access$setClickPlayBtn(this, status != null ? Integer.valueOf(status.getScreenMode()) : null);
         return Unit.INSTANCE;
      });
      View portraitControls = viewHolder.getPortraitControls();
      if (portraitControls != null) {
         portraitControls.setOnTouchListener((view, event) -> initListeners$lambda$2(this, view, event));
      }

      View landControls = viewHolder.getLandControls();
      if (landControls != null) {
         landControls.setOnTouchListener((view, event) -> initListeners$lambda$3(this, view, event));
      }

   }

   public static final void initListeners$lambda$0(Long time) {
   }

   public static final void initListeners$lambda$1(CustomCommonVideoOperateView this$0, Long time) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullExpressionValue(time, "it");
      this$0.onRecordTimeTick(time, true);
   }

   /**
    * Only ACTION_DOWN toggles, so one tap toggles once. Returning false leaves the touch
    * unconsumed, so buttons inside the layout still get their clicks.
    */
   public static final boolean initListeners$lambda$2(CustomCommonVideoOperateView this$0, View view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this$0.toggleControls();
      }

      return false;
   }

   /**
    * Same tap handling as the portrait layout, applied to the landscape controls.
    */
   public static final boolean initListeners$lambda$3(CustomCommonVideoOperateView this$0, View view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this$0.toggleControls();
      }

      return false;
   }

   /**
    * Shows the controls and schedules message 4 to hide them 3000 ms later, replacing any pending
    * hide.
    */
   public void resetControls() {
      this.setControlsHidden(false);
      this.sendDelayedMessage(4, 3000L);
   }

   /**
    * Returns the input only when it is one of the two known definition keys. Anything else, null
    * included, falls back to the low key: null or "hd" give low, and "video.definition.high" stays
    * high.
    */
   @NotNull
   public String getStream(@Nullable String stream) {
      String definition;
      if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"video.definition.low", "video.definition.high"}), stream)) {
         if (stream != null) {
            definition = stream;
         } else {
            definition = "video.definition.low";
         }
      } else {
         definition = "video.definition.low";
      }

      return definition;
   }

   /**
    * Maps 2.0 to 2 and 4.0 to 4. The value 1.0, null and any other speed, such as 0.5 or 3.0, give
    * 1.
    */
   public int getSpeedLevel(@Nullable Float speed) {
      int level = 1;
      if (!Intrinsics.areEqual(speed, 1.0F)) {
         if (Intrinsics.areEqual(speed, 2.0F)) {
            level = 2;
         } else if (Intrinsics.areEqual(speed, 4.0F)) {
            level = 4;
         }
      }

      return level;
   }

   /**
    * Only records the definition key in settings; nothing in this method applies it to the video
    * view.
    */
   public final void setStream(@NotNull String stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setDefinition(stream);
      }

   }

   /**
    * Stores mute in the settings' recording field. refreshStatus and onExpandStatusChanged read
    * that field to restore mute.
    */
   public final void setMuteStatus(boolean isMute) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setRecording(isMute);
      }

      ImageView muteButton = this.getMViewHolder().getMuteButton();
      if (muteButton != null) {
         muteButton.setActivated(isMute);
      }

      ImageView muteButtonLand = this.getMViewHolder().getMuteButtonLand();
      if (muteButtonLand != null) {
         muteButtonLand.setActivated(isMute);
      }

      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.setMuteAll(isMute);
      }

   }

   /**
    * Stores the hidden flag in the muted field, which toggleControls reads to flip it. Hiding
    * clears the linked views and, in state 3, the play button. Showing hides the play button in
    * state 2, where the loading view stands in for it, and shows it in every other state. Each
    * setVisible call also re-checks the split button.
    */
   public final void setControlsHidden(boolean hidden) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setMuted(hidden);
      }

      if (hidden) {
         Iterator<View> iterator = this.linkedViews.iterator();

         while(iterator.hasNext()) {
            this.setVisible(iterator.next(), false);
         }

         PlayerSettings currentStatus = this.videoStatusSync;
         if (currentStatus != null && currentStatus.getScreenMode() == 3) {
            this.setVisible(this.getMViewHolder().getPlayingButton(), false);
         }
      } else {
         PlayerSettings currentStatus = this.videoStatusSync;
         if (currentStatus != null && currentStatus.getScreenMode() == 2) {
            this.setVisible(this.getMViewHolder().getPlayingButton(), false);
         } else {
            this.setVisible(this.getMViewHolder().getPlayingButton(), true);
         }

         Iterator<View> iterator = this.linkedViews.iterator();

         while(iterator.hasNext()) {
            this.setVisible(iterator.next(), true);
         }
      }

   }

   /**
    * Stores the count in bufferLevel and passes it to the video view. A count of 1 or less then
    * sets the split button to GONE.
    */
   public final void setMaxVideoNum(int number) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setBufferLevel(number);
      }

      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.setMaxVideoCount(number);
      }

      this.updateMaxVideoVisibility();
   }

   /**
    * Passes 3 whatever the current state is, so this always takes the pause branch: state 1, and a
    * false play-button report to the user callback.
    */
   public void pauseVideo() {
      this.setClickPlayBtn(3);
   }

   /**
    * Stores the speed so refreshStatus can reapply it, then passes it to the video view.
    */
   public void setSpeed(float speed) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setPlaybackSpeed(speed);
      }

      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.setSpeed(speed);
      }

   }

   /**
    * Only forwards to the video view. The overlay's own layout changes happen in
    * VideoInterfaceWrapper.onFullScreenChanged.
    */
   public void setFullScreen(boolean fullScreen) {
      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.setFullScreenMode(fullScreen);
      }

   }

   /**
    * Stores the offset for VideoInterfaceWrapper to restore after full screen, and applies it
    * immediately.
    */
   public final void setCustomTranslationY(float translationY) {
      this.customTranslationY = translationY;
      this.setTranslationY(translationY);
   }

   @Override
   public void setTranslationY(float translationY) {
      super.setTranslationY(translationY);
   }

   /**
    * Pushes each stored setting back to the video view and buttons. It reuses the setters so their
    * side effects run as well, and it does nothing when the settings object is null. Only the
    * portrait record button is synced here.
    */
   public void refreshStatus() {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         this.setMaxVideoNum(status.getBufferLevel());
         this.setMuteStatus(status.isRecording());
         this.setSpeed(status.getPlaybackSpeed());
         this.setControlsHidden(status.isMuted());
         ImageView speakButton = this.getMViewHolder().getSpeakButton();
         if (speakButton != null) {
            speakButton.setActivated(status.isFullscreen());
         }

         ImageView recordButton = this.getMViewHolder().getRecordButton();
         if (recordButton != null) {
            recordButton.setActivated(status.isPlaying());
         }

         View expandArrowLayout = this.getMViewHolder().getExpandArrowLayout();
         if (expandArrowLayout != null) {
            expandArrowLayout.setActivated(status.isControlsVisible());
         }

         View expandArrow = this.getMViewHolder().getExpandArrow();
         if (expandArrow != null) {
            expandArrow.setActivated(status.isControlsVisible());
         }

      }
   }

   /**
    * Appends in order without checking for duplicates, and returns this so calls can be chained.
    */
   @NotNull
   public CustomCommonVideoOperateView addLinkedViews(@NotNull View... view) {
      Intrinsics.checkNotNullParameter(view, "view");
      for (View linkedView : view) {
         this.linkedViews.add(linkedView);
      }

      return this;
   }

   @NotNull
   public final String getStringById(int resId) {
      String text = this.getContext().getString(resId);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(resId)");
      return text;
   }

   /**
    * Removing pending messages with the same id first keeps at most one message per id, so each
    * call restarts the timer. For example, taps at 0 ms and 2000 ms move the auto-hide from 3000
    * ms to 5000 ms.
    */
   public final void sendDelayedMessage(int msgId, long delayMillis) {
      this.messageHandler.removeMessages(msgId);
      this.messageHandler.sendEmptyMessageDelayed(msgId, delayMillis);
   }

   // Default-argument bridge: the delay defaults to 7000 ms when bit 2 of the mask is set.
   public static void sendDelayedMessage$default(CustomCommonVideoOperateView view, int msgId, long delayMillis, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleMessage");
      }
      view.sendDelayedMessage(msgId, (mask & 2) != 0 ? 7000L : delayMillis);
   }

   /**
    * The wrapper is installed even for a null callback, because it also rearranges the overlay on
    * full-screen changes. initView passes null to install it before any user callback exists.
    */
   public void setVideoInterfaceForUser(@Nullable VideoInterfaceCallback videoInterfaceForUser) {
      this.videoInterfaceForUser = videoInterfaceForUser;
      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.setVideoInterfaceForUser(new VideoInterfaceWrapper(videoInterfaceForUser, this));
      }

   }

   /**
    * Any control tap pushes the auto-hide back to 3000 ms from now.
    */
   public void onControlClicked(View view) {
      this.sendDelayedMessage(4, 3000L);
   }

   /**
    * Formats the url through UrlFormatter and reports it as a successful download. Nothing happens
    * without a user callback.
    */
   public void onScreenShotSaved(@Nullable String url) {
      VideoInterfaceCallback callback = this.videoInterfaceForUser;
      if (callback != null) {
         callback.onDownload(true, UrlFormatter.INSTANCE.format(url));
      }

   }

   /**
    * A null settings object counts as shown, so the first toggle hides. The 3-second hide timer is
    * restarted in both directions.
    */
   public final void toggleControls() {
      PlayerSettings status = this.videoStatusSync;
      this.setControlsHidden(!(status != null && status.isMuted()));
      this.sendDelayedMessage(4, 3000L);
   }

   /**
    * Runs the hooks before initListeners so the holder is filled when listeners attach. It then
    * matches the control layout to the current orientation and starts the 3-second auto-hide.
    */
   public final void initView() {
      this.bindViewHolder();
      this.initDefaults();
      this.initExtras();
      this.initVideoView();
      this.initListeners();
      this.setVideoInterfaceForUser(null);
      this.updateScreenShotVisibility(this.getResources().getConfiguration().orientation);
      this.sendDelayedMessage(4, 3000L);
   }

   public final boolean hasPlayingVideo() {
      return this.isStateThree();
   }

   /**
    * A null message makes a blocked finish show the default rs11002 toast.
    */
   public final boolean canFinish(@Nullable Activity activity) {
      return this.isNotFinishWithRecording(activity, (String)null);
   }

   public void onPlayNextClicked() {
   }

   public void onPlayPreviousClicked() {
   }

   /**
    * Returns true when no recording is active. Otherwise it shows the given message, or the
    * default string when the message is null, and returns false.
    */
   public boolean isNotFinishWithRecording(@Nullable Activity activity, @Nullable String message) {
      PlayerSettings status = this.videoStatusSync;
      if (!(status != null && status.isPlaying())) {
         return true;
      } else {
         if (message != null) {
            ToastUtils.showShort(message);
         } else {
            ToastUtils.showShort(this.getContext().getString(R.string.rs11002));
         }

         return false;
      }
   }

   // Default-argument bridge: bit 1 of the mask drops the activity, bit 2 the message.
   public static boolean isNotFinishWithRecording$default(CustomCommonVideoOperateView view, Activity activity, String message, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isNotFinishWithRecording");
      }
      return view.isNotFinishWithRecording((mask & 1) != 0 ? null : activity, (mask & 2) != 0 ? null : message);
   }

   /**
    * True for state 2, which setPlay(true) sets and which the play-status listener sets when
    * everything is loading.
    */
   public boolean isPausedState() {
      PlayerSettings status = this.videoStatusSync;
      return status != null && status.getScreenMode() == 2;
   }

   /**
    * An empty list grants synchronously without touching the listener, so on SDK 29 and above the
    * callback runs at once. A non-empty list with no listener throws IllegalStateException;
    * otherwise the result is wrapped in PermissionResultCallback.
    */
   public final void requestPermissions(int requestCode, @NotNull ArrayList<String> permission, @NotNull Function1<? super Boolean, Unit> grantCallback) {
      Intrinsics.checkNotNullParameter(permission, "permission");
      Intrinsics.checkNotNullParameter(grantCallback, "grantCallback");
      if (permission.isEmpty()) {
         grantCallback.invoke(Boolean.TRUE);
         return;
      }

      Function3<? super Integer, ? super ArrayList<String>, ? super Function1<? super Boolean, Unit>, Unit> listener = this.screenShotPermissionListener;
      if (listener == null) {
         throw new IllegalStateException("onScreenShotPermissionListener is null");
      }

      listener.invoke(requestCode, permission, (Function1<? super Boolean, Unit>) new PermissionResultCallback(grantCallback));
   }

   public final void setOnScreenShotPermissionListener(@Nullable Function3<? super Integer, ? super ArrayList<String>, ? super Function1<? super Boolean, Unit>, Unit> listener) {
      this.screenShotPermissionListener = listener;
   }

   /**
    * Adds WRITE_EXTERNAL_STORAGE only below SDK 29. For example, SDK 28 yields one entry and SDK
    * 30 yields an empty list.
    */
   private final ArrayList<String> getWritePermission() {
      ArrayList<String> permissions = new ArrayList<>();
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt < 33 && sdkInt < 29) {
         permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
      }

      return permissions;
   }

   /**
    * Shows recordTimeMillis through ViewUtils.formatDuration; it does nothing without a record
    * text view.
    */
   public final void refreshRecordTimeText() {
      TextView recordTimeText = this.getMViewHolder().getRecordTimeText();
      if (recordTimeText != null) {
         recordTimeText.setText((CharSequence)ViewUtils.INSTANCE.formatDuration(this.recordTimeMillis));
      }

   }

   public static final void setOnClickListeners$lambda$0(@NotNull Function1 onClick, View view) {
      Intrinsics.checkNotNullParameter(onClick, "$onClick");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      onClick.invoke(view);
   }

   /**
    * Toggles full screen on the video view, and does nothing when the holder has no video view.
    */
   public final void playAllVideos() {
      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.toggleFullScreen();
      }

   }

   public final void toggleSplitScreen() {
      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         videoView.toggleSingleMode();
      }

   }

   /**
    * Captures the frame of the current video index. A null bitmap ends the flow; otherwise the
    * permission step runs and ScreenShotBitmapCallback shows and saves the frame.
    */
   public void takeScreenShot() {
      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         final class ScreenShotListener extends Lambda implements Function1 {
            ScreenShotListener() {
               super(1);
            }

            public final void onBitmapReady(Bitmap bitmap) {
               if (bitmap != null) {
                  ArrayList<String> permissions = CustomCommonVideoOperateView.access$getWritePermission(CustomCommonVideoOperateView.this);
                  CustomCommonVideoOperateView.this.requestPermissions(1, permissions, new ScreenShotBitmapCallback(CustomCommonVideoOperateView.this, bitmap));
               }
            }

            @Override
            public Object invoke(Object bitmap) {
               this.onBitmapReady((Bitmap)bitmap);
               return Unit.INSTANCE;
            }
         }
         videoView.captureFrame(videoView.getCurrentVideoIndex(), new ScreenShotListener());
      }

   }

   /**
    * Null entries are skipped, so an array can list both portrait and landscape variants. A later
    * call for the same view replaces its listener.
    */
   public void setOnClickListeners(@NotNull View[] views, @NotNull Function1<? super View, Unit> onClick) {
      Intrinsics.checkNotNullParameter(views, "views");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      for (View view : views) {
         if (view != null) {
            view.setOnClickListener(clicked -> setOnClickListeners$lambda$0(onClick, clicked));
         }
      }

   }

   public final void setVisible(@Nullable View view, boolean isVisible) {
      if (view != null) {
         // Hides with INVISIBLE, not GONE, so the layout keeps its space.
         view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
      }

      this.updateMaxVideoVisibility();
   }

   public final void setViewActivated(@Nullable View view, boolean activated) {
      if (view != null) {
         view.setActivated(activated);
      }

   }

   /**
    * State 2 shows the loading view, hides and deactivates the play button, and restarts the
    * loading animation by stopping it before starting it. State 1 hides the loading view and shows
    * an inactive play button. State 3 hides the loading view and activates the button without
    * changing its visibility. Null or any other value changes nothing.
    */
   public final void updatePlayStateViews(@Nullable Integer state) {
      if (state == null || state != 2) {
         if (state == null || state != 1) {
            if (state != null && state == 3) {
               this.setVisible(this.getMViewHolder().getLoadingView(), false);
               this.setViewActivated(this.getMViewHolder().getPlayingButton(), true);
               AnimUtils.INSTANCE.stopLoadingAnim(this.getMViewHolder().getLoadingView());
            }
         } else {
            this.setVisible(this.getMViewHolder().getLoadingView(), false);
            this.setVisible(this.getMViewHolder().getPlayingButton(), true);
            this.setViewActivated(this.getMViewHolder().getPlayingButton(), false);
            AnimUtils.INSTANCE.stopLoadingAnim(this.getMViewHolder().getLoadingView());
         }
      } else {
         this.setVisible(this.getMViewHolder().getLoadingView(), true);
         this.setVisible(this.getMViewHolder().getPlayingButton(), false);
         this.setViewActivated(this.getMViewHolder().getPlayingButton(), false);
         AnimUtils animUtils = AnimUtils.INSTANCE;
         animUtils.stopLoadingAnim(this.getMViewHolder().getLoadingView());
         animUtils.startLoadingAnim(this.getMViewHolder().getLoadingView());
      }

   }

   // Mode follows the configuration orientation.
   public final void updateScreenShotVisibility(@Nullable Integer mode) {
      // Null or any orientation other than landscape or portrait, such as ORIENTATION_UNDEFINED,
      // leaves both layouts as they are.
      if (mode == null || mode != Configuration.ORIENTATION_LANDSCAPE) {
         if (mode != null && mode == Configuration.ORIENTATION_PORTRAIT) {
            View portraitControls = this.getMViewHolder().getPortraitControls();
            if (portraitControls != null) {
               portraitControls.setVisibility(View.VISIBLE);
            }

            View landControls = this.getMViewHolder().getLandControls();
            if (landControls != null) {
               landControls.setVisibility(View.GONE);
            }
         }
      } else {
         View portraitControls = this.getMViewHolder().getPortraitControls();
         if (portraitControls != null) {
            portraitControls.setVisibility(View.GONE);
         }

         View landControls = this.getMViewHolder().getLandControls();
         if (landControls != null) {
            landControls.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Stores the state, tells the user callback and schedules the view refresh 200 ms later. States
    * other than 1, 2 and 3 are stored and reported but do not refresh the views.
    */
   public final void setCurrentState(int state) {
      PlayerSettings status = this.videoStatusSync;
      if (status != null) {
         status.setScreenMode(state);
      }

      VideoInterfaceCallback callback = this.videoInterfaceForUser;
      if (callback != null) {
         callback.onStateChanged(state);
      }

      switch (state) {
         case 1:
            this.sendDelayedMessage(3, 200L);
            break;
         case 2:
            this.sendDelayedMessage(3, 200L);
            break;
         case 3:
            this.sendDelayedMessage(3, 200L);
      }

      this.sendDelayedMessage(0, 7000L);
   }

   /**
    * Falls back to an empty list when there is no video view or it reports null.
    */
   @NotNull
   public List<Integer> getShowVideoIndex() {
      MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
      if (videoView != null) {
         List<Integer> currentShowIndex = videoView.getCurrentShowIndex();
         if (currentShowIndex != null) {
            return currentShowIndex;
         }
      }

      return CollectionsKt.emptyList();
   }

   /**
    * From 3 it plays false and then reports false. From 1 it shows the controls, reports true and
    * then plays, which moves the state to 2. State 2 or null does nothing, so taps during loading
    * are ignored.
    */
   private final void setClickPlayBtn(Integer mode) {
      if (mode == null || mode != 3) {
         if (mode != null && mode == 1) {
            this.setControlsHidden(false);
            VideoInterfaceCallback callback = this.videoInterfaceForUser;
            if (callback != null) {
               callback.onPlayButtonClicked(true);
            }

            this.setPlay(true);
         }
      } else {
         this.setPlay(false);
         VideoInterfaceCallback callback = this.videoInterfaceForUser;
         if (callback != null) {
            callback.onPlayButtonClicked(false);
         }
      }

   }

   /**
    * Shows or hides the portrait and landscape preview images together. Message 2 calls this with
    * true when the preview times out.
    */
   private final void setHideScreenShotImage(boolean isHide) {
      if (isHide) {
         ImageView screenImage = this.getMViewHolder().getScreenImage();
         if (screenImage != null) {
            screenImage.setVisibility(View.GONE);
         }

         ImageView screenImageLand = this.getMViewHolder().getScreenImageLand();
         if (screenImageLand != null) {
            screenImageLand.setVisibility(View.GONE);
         }
      } else {
         ImageView screenImage = this.getMViewHolder().getScreenImage();
         if (screenImage != null) {
            screenImage.setVisibility(View.VISIBLE);
         }

         ImageView screenImageLand = this.getMViewHolder().getScreenImageLand();
         if (screenImageLand != null) {
            screenImageLand.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Drops pending messages of this id without running them.
    */
   public final void cancelDelayedMessage(int msgId) {
      this.messageHandler.removeMessages(msgId);
   }

   /**
    * Empty hook. RecordToggleCallback calls it with the new recording flag and the current video
    * index.
    */
   public void onRecordStatusChanged(boolean isRecording, @Nullable Integer index) {
   }

   /**
    * Empty hook. The replay time view's selected-time listener calls it.
    */
   public void onRecordTimeTick(long durationMillis, boolean showTime) {
   }

   /**
    * Sets the split button to GONE when the stored count is 1 or less, and leaves it alone
    * otherwise. setVisible runs this check on every call.
    */
   public final void updateMaxVideoVisibility() {
      PlayerSettings status = this.videoStatusSync;
      if (status != null && status.getBufferLevel() <= 1) {
         ImageView splitScreenButton = this.getMViewHolder().getSplitScreenButton();
         if (splitScreenButton != null) {
            splitScreenButton.setVisibility(View.GONE);
         }
      }

   }

   // Remembers the first visibility of the expand layout so it can be restored after hiding.
   public final void setExpandLayoutHidden(boolean hide) {
      // The first call captures the layout's visibility before changing it, so later unhides
      // restore that starting value. A layout that starts INVISIBLE comes back as INVISIBLE, not
      // VISIBLE.
      Integer saved = this.savedVisibility;
      if (saved != null && saved == -1) {
         View expandArrowLayout = this.getMViewHolder().getExpandArrowLayout();
         this.savedVisibility = expandArrowLayout != null ? Integer.valueOf(expandArrowLayout.getVisibility()) : null;
      }

      if (hide) {
         View expandArrowLayout = this.getMViewHolder().getExpandArrowLayout();
         if (expandArrowLayout != null) {
            expandArrowLayout.setVisibility(View.GONE);
         }
      } else {
         Integer visibility = this.savedVisibility;
         // A null saved value, left when the layout was missing, or any value outside the three
         // visibility constants means there is nothing to restore.
         if (visibility == null || (visibility != View.VISIBLE && visibility != View.INVISIBLE && visibility != View.GONE)) {
            return;
         }

         View expandArrowLayout = this.getMViewHolder().getExpandArrowLayout();
         if (expandArrowLayout != null) {
            expandArrowLayout.setVisibility(visibility);
         }
      }

   }

   /**
    * Uses GONE in both branches' hidden case, so the top layout gives up its space; setVisible
    * instead uses INVISIBLE.
    */
   public final void setTopLayoutHidden(boolean hide) {
      View topLayout = this.getMViewHolder().getTopLayout();
      if (hide) {
         if (topLayout != null) {
            topLayout.setVisibility(View.GONE);
         }
      } else {
         if (topLayout != null) {
            topLayout.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Expanding mutes every video and animates the control layout out. Collapsing restores mute
    * from the stored flag and animates the layout back. A null or FALSE value takes the collapse
    * branch.
    */
   public final void onExpandStatusChanged(@Nullable Boolean expanded) {
      if (Intrinsics.areEqual(expanded, Boolean.TRUE)) {
         MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
         if (videoView != null) {
            videoView.setMuteAll(true);
         }

         AnimUtils.hideWithAnim(this.getMViewHolder().getControlLayout(), CollectionsKt.listOf(new View[]{this.getMViewHolder().getExpandArrowLayout()}));
      } else {
         MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
         if (videoView != null) {
            PlayerSettings status = this.videoStatusSync;
            videoView.setMuteAll(status != null && status.isRecording());
         }

         AnimUtils.showWithAnim(this.getMViewHolder().getControlLayout(), CollectionsKt.listOf(new View[]{this.getMViewHolder().getExpandArrowLayout()}));
      }

   }

   /**
    * Static bridges that the handler, the callback classes and VideoInterfaceWrapper use to reach
    * these members.
    */
   public static final void access$setExpandLayoutHidden(CustomCommonVideoOperateView view, boolean hide) {
      view.setExpandLayoutHidden(hide);
   }

   public static final void access$setTopLayoutHidden(CustomCommonVideoOperateView view, boolean hide) {
      view.setTopLayoutHidden(hide);
   }

   public static final void access$onExpandStatusChanged(CustomCommonVideoOperateView view, Boolean expanded) {
      view.onExpandStatusChanged(expanded);
   }

   public static final long access$getRecordTimeMillis$p(CustomCommonVideoOperateView view) {
      return view.recordTimeMillis;
   }

   public static final float access$getTranslationOffset$p(CustomCommonVideoOperateView view) {
      return view.translationOffset;
   }

   public static final float access$getCustomTranslationY$p(CustomCommonVideoOperateView view) {
      return view.customTranslationY;
   }

   public static final ArrayList<String> access$getWritePermission(CustomCommonVideoOperateView view) {
      return view.getWritePermission();
   }

   public static final void access$setControlsHidden(CustomCommonVideoOperateView view, boolean hidden) {
      view.setControlsHidden(hidden);
   }

   public static final void access$updatePlayStateViews(CustomCommonVideoOperateView view, Integer state) {
      view.updatePlayStateViews(state);
   }

   public static final void access$updateScreenShotVisibility(CustomCommonVideoOperateView view, Integer mode) {
      view.updateScreenShotVisibility(mode);
   }

   public static final void access$setClickPlayBtn(CustomCommonVideoOperateView view, Integer mode) {
      view.setClickPlayBtn(mode);
   }

   public static final void access$setHideScreenShotImage(CustomCommonVideoOperateView view, boolean isHide) {
      view.setHideScreenShotImage(isHide);
   }

   public static final void access$setRecordTimeMillis$p(CustomCommonVideoOperateView view, long recordTimeMillis) {
      view.recordTimeMillis = recordTimeMillis;
   }

   public static final void access$setTranslationOffset$p(CustomCommonVideoOperateView view, float translationOffset) {
      view.translationOffset = translationOffset;
   }

   public static final void access$refreshRecordTimeText(CustomCommonVideoOperateView view) {
      view.refreshRecordTimeText();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
