/*
 * Playback control overlay for a multi-source video view. It inflates its layout, groups the
 * portrait and landscape copies of its controls, and routes talk-button presses, seek-bar drags
 * and speed choices to the shared video view. Sources are kept per index in videoMap and pushed to
 * the video view whenever setVideoUrl changes one. Progress callbacks drive both seek bars and
 * both remaining-time labels, while the seeking flag, set during a user drag, stops those
 * callbacks from moving the bars under the finger. Speed choices come from a fixed x1/x2/x4 list
 * shown through DialogSelectListHelper, and refreshStatus reads the player's current speed back
 * into both speed labels.
 */
package com.ww.appcore.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ww.appcore.R;
import com.ww.appcore.video.bean.CommonKeyValue;
import com.ww.appcore.video.bean.VideoInfoBean;
import com.ww.appcore.video.dialog.DialogSelectListHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.media.PlayerSettings;
import app.media.PlayerViews;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import app.text.ViewUtils;

public final class CustomAlarmVideoOperateView extends CustomCommonVideoOperateView {
    /**
     * Bound to the main looper so the delayed talk-start runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by source index. setVideoUrl updates stored entries in place rather than replacing
     * them.
     */
    public final HashMap<Integer,VideoInfoBean> videoMap;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch on either seek bar; updateProgress
     * leaves both bars alone while it is set.
     */
    public boolean seeking=false;
    public DialogSelectListHelper selectListHelper;
    public CustomAlarmVideoOperateView(Context context) {
        super(context);
        // videoMap is assigned only after super and initView return, so it is still null during
        // those calls.
        initView();
        videoMap=new HashMap<>();
    }
    public CustomAlarmVideoOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        videoMap=new HashMap<>();
    }
    public CustomAlarmVideoOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        videoMap=new HashMap<>();
    }
    public final Handler getMHandler() {
        return this.handler;
    }
    /**
     * Set to true by the delayed runnable after a 200 ms hold; reset on release or cancel.
     */
    public boolean speaking=false;
    public long pressStartTime;
    public boolean pressHandled;
    /**
     * Reuses the bean already stored at index, so its channel id and name survive a URL change;
     * only a missing index gets a new bean. The whole map is then resent: setting index 1 while
     * indexes 0 and 1 exist pushes both entries again.
     */
    public final void setVideoUrl(int index, String url) {
        HashMap<Integer, VideoInfoBean> hashMap = this.videoMap;
        VideoInfoBean existingBean = hashMap.get(index);
        VideoInfoBean bean = existingBean != null
                ? existingBean  // 直接修改已有对象
                : new VideoInfoBean(url); // 创建新对象
        bean.setUrl(url);
        hashMap.put(index,bean);
        MultiLayerVideoView videoView = this.getMViewHolder().getVideoView();
        if (videoView != null) {
            videoView.setVideoMapWithNoState(this.videoMap);
        }
    }


    /**
     * The layout must be inflated before initVideoView binds the PlayerViews holder to it, and
     * refreshStatus must come after that because it reads the holder's views.
     */
    @Override
    public void bindViewHolder() {
        LayoutInflater.from(this.getContext())
                .inflate(R.layout.ipc_alarm_video_operate_view, this, true);
        this.initVideoView();
        this.refreshStatus();
    }

    /**
     * Turns on the video view's user cache, then looks for the speed entry whose Float extra
     * equals the player's playback speed. On a match both speed labels show its value: speed 2.0
     * shows x2. With no match, or with no player status, the labels keep their old text.
     */
    @Override
    public void refreshStatus() {
        super.refreshStatus();
        ArrayList<CommonKeyValue<Float>> speedList = getSpeedList();

        PlayerViews viewHolder = getMViewHolder();
        if (viewHolder != null) {
            MultiLayerVideoView videoView = viewHolder.getVideoView();
            if (videoView != null) {
                videoView.setUserCache(true);
            }
        }

        Iterator<CommonKeyValue<Float>> it = speedList.iterator();
        CommonKeyValue<Float> item = null;

        while (it.hasNext()) {
            CommonKeyValue<Float> current = it.next();
            Float speed = current.getT();
            PlayerSettings playerStatus = getVideoStatusSyn();
            if (Objects.equals(speed, playerStatus != null ? playerStatus.getPlaybackSpeed() : null)) {
                item = current;
                break;
            }
        }

        if (item != null) {

            TextView speedText = getMViewHolder().getSpeedText();
            if (speedText != null) {
                speedText.setText(String.valueOf(item.getValue()));
            }
            TextView  speedTextLand = getMViewHolder().getSpeedTextLand();
            if(speedTextLand!=null) speedTextLand.setText(String.valueOf(item.getValue()));
        }
    }
    @Override
    public void initDefaults() {
        addLinkedViews(getMViewHolder().getVoiceButton(),getMViewHolder().getVoiceButtonLand()
                );
        addLinkedViews(getMViewHolder().getSpeedText(),getMViewHolder().getSpeedTextLand()
        );
        addLinkedViews(getMViewHolder().getSeekBar(),getMViewHolder().getSeekBarLand()
        );


        addLinkedViews(getMViewHolder().getTopShadow(),getMViewHolder().getTopShadowLand()
        );
        addLinkedViews(getMViewHolder().getBottomShadow(),getMViewHolder().getBottomShadowLand()
        );

        addLinkedViews(getMViewHolder().getCurrentTimeText(),getMViewHolder().getCurrentTimeTextLand()
        );

        addLinkedViews(getMViewHolder().getFullScreenButton()
        );

        addLinkedViews(getMViewHolder().getScreenshotButtonLand()
        );

        addLinkedViews(getMViewHolder().getDownloadButtonLand()
        );


        addLinkedViews(getMViewHolder().getFinishLandButton()
        );
        addLinkedViews(getMViewHolder().getSplitScreenButton());
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners(){
        super.initListeners();

        ImageView talkButton = getMViewHolder().getTalkButton();
        if (talkButton != null) {
            // On press, a runnable posted 200 ms later switches to speaking. Releasing or
            // cancelling first empties the handler, so a press shorter than 200 ms never starts
            // speaking: a release at 150 ms removes the runnable before it runs.
            // setSpeakStatus(false) is called on every release, even if speaking never began.
            talkButton.setOnTouchListener((view,e)->{
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pressStartTime = System.currentTimeMillis();
                            // after 200 ms of holding, switch to speaking
                            getMHandler().postDelayed(() -> { speaking = true; setSpeakStatus(true); pressHandled = false; }, 200);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // The null token removes everything queued on handler, not just the
                            // talk runnable.
                            getMHandler().removeCallbacksAndMessages(null);
                            pressStartTime=0;
                            setSpeakStatus(false);
                            speaking = false;
                            // Consuming the up or cancel keeps View.onTouchEvent from seeing it,
                            // so this gesture does not trigger the click listener set below;
                            // ACTION_DOWN returns false and still reaches the view.
                            return true; // 消费系列事件

                    }
                    return false;

            } );
        }
        talkButton = getMViewHolder().getTalkButton();
        if (talkButton != null) {
            talkButton.setOnClickListener(CustomAlarmVideoOperateView::onSpeakClick);
        }

        MultiLayerVideoView videoView = getMViewHolder().getVideoView();
        if (videoView != null) {
            // The shared logger only writes the two ready flags to the log.
            videoView.setOnVideoReadyListener(VideoReadyLogger.INSTANCE);
        }
        videoView = getMViewHolder().getVideoView();
        if (videoView != null) {
            // Adapts the video view's three-argument progress callback (position, duration, index)
            // to updateProgress; the arguments arrive as boxed Numbers and are narrowed here.
            final class ProgressListener extends Lambda implements Function3 {
                ProgressListener() {
                    super(3);
                }
                @Override
                public Object invoke(Object position, Object duration, Object index) {
                    updateProgress(((Number) position).longValue(), ((Number) duration).longValue(), ((Number) index).intValue());
                    return Unit.INSTANCE;
                }
                /**
                 * While seeking is false, each seek bar's max is set to duration, only when it has
                 * changed, and its progress to position; index is not used. Both time labels
                 * always show duration minus position, so 60000 and 15000 pass 45000 to
                 * formatDuration.
                 */
                public final void updateProgress(long position, long duration, int index) {
                    if (!seeking) {
                        SeekBar  seekBar=getMViewHolder().getSeekBar();
                        if(seekBar != null){
                            int currentMax = seekBar.getMax();
                            // The int casts keep only the low 32 bits, so values above
                            // Integer.MAX_VALUE do not map onto the bar.
                            int newMax = (int) duration;
                            if (currentMax != newMax) {
                                seekBar.setMax(newMax);
                            }
                            seekBar.setProgress((int) position);
                        }

                        seekBar=getMViewHolder().getSeekBarLand();
                        if(seekBar != null){
                            int currentMax = seekBar.getMax();
                            int newMax = (int) duration;
                            if (currentMax != newMax) {
                                seekBar.setMax(newMax);
                            }
                            seekBar.setProgress((int) position);
                        }

                    }

                    TextView currentTimeText = getMViewHolder().getCurrentTimeText();
                    if (currentTimeText != null) {
                        currentTimeText.setText(ViewUtils.INSTANCE.formatDuration(  duration-position));
                    }


                    currentTimeText = getMViewHolder().getCurrentTimeTextLand();
                    if (currentTimeText != null) {
                        currentTimeText.setText(ViewUtils.INSTANCE.formatDuration(duration-position));
                    }

                }
            }
            videoView.setOnVideoProgressListener(new ProgressListener());
        }
        SeekBar  seekBar = getMViewHolder().getSeekBar();
        if (seekBar != null) {
            // Only user drags seek. Changes made by setProgress in updateProgress report fromUser
            // as false and are ignored, so progress updates never feed back into seekAll. Each
            // user change seeks every layer to the new progress.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        onControlClicked(getMViewHolder().getSeekBar());
                        MultiLayerVideoView videoView = getMViewHolder().getVideoView();
                        if (videoView != null) {
                            videoView.seekAll(progress);
                        }
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    seeking=true;
                }

                public void onStopTrackingTouch(SeekBar  seekBar) {
                    seeking=false;
                }
            });
        }

        seekBar = getMViewHolder().getSeekBarLand();
        if (seekBar != null) {
            // Mirrors the portrait listener and shares the same seeking flag, so a drag on either
            // bar pauses progress updates for both.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        onControlClicked(getMViewHolder().getSeekBarLand());
                        MultiLayerVideoView videoView = getMViewHolder().getVideoView();
                        if (videoView != null) {
                            videoView.seekAll(progress);
                        }
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    seeking=true;
                }

                public void onStopTrackingTouch(SeekBar  seekBar) {
                    seeking=false;
                }
            });
        }
    }
    @Override
    public void initExtras(){
        // selectListHelper stays null until this runs, and onPlayNextClicked shows no dialog while
        // it is null.
        selectListHelper =new DialogSelectListHelper(getContext());
    }

    /**
     * Builds a new list on each call, so checked flags set in an earlier dialog never carry over.
     * Each extra is the speed as a Float; each value is its label.
     */
    private final ArrayList<CommonKeyValue<Float>> getSpeedList() {
        ArrayList list = new ArrayList();
        list.add(new CommonKeyValue("1f", "x1", 1.0f));
        list.add(new CommonKeyValue("2f", "x2", 2.0f));
        list.add(new CommonKeyValue("4f", "x4", 4.0f));

        return list;
    }


    @Override
    public void onPlayNextClicked(){
        ArrayList<CommonKeyValue<Float>> speedList = getSpeedList();

        Iterator<CommonKeyValue<Float>> it = speedList.iterator();
        int index =  0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            CommonKeyValue<Float> current = it.next();
            Float speed = current.getT();
            PlayerSettings videoStatusSyn = this.getVideoStatusSyn();
            if (Objects.equals(speed, videoStatusSyn != null ? videoStatusSyn.getPlaybackSpeed() : null)) {
                break;
            }

            index++;
        }

        DialogSelectListHelper helper = this.selectListHelper;
        if (helper != null) {
            helper.showSelectDialog( index, getStringById(R.string.rs10994), speedList, new CustomAlarmVideoOperateView.SpeedSelectListener());
        }
    }

    @Override
    public void initVideoView(){
        // Replaces the holder with a new PlayerViews and binds it to this view's children, so it
        // needs the layout to be inflated first.
        this.setMViewHolder(new PlayerViews() );
        this.getMViewHolder().bindViews(this);
    }

    @Override
    public void setPlay(boolean play){
        super.setPlay(play);
    }
    /**
     * Receives the entry picked in the speed dialog, shows its value in both speed labels, and
     * applies its Float extra through setSpeed. A null extra updates the labels only.
     */
    private final class SpeedSelectListener  extends Lambda implements Function1 {
        private SpeedSelectListener() {
            super(1);
        }
        @Override
        public Object invoke(Object item) {
            this.onSpeedSelected((CommonKeyValue) item);
            return Unit.INSTANCE;
        }

        public final void onSpeedSelected(CommonKeyValue item){
            TextView  speedText = getMViewHolder().getSpeedText();
            if (speedText != null) {
                speedText.setText(String.valueOf(item.getValue()));
            }

            speedText = getMViewHolder().getSpeedTextLand();
            if (speedText != null) {
                speedText.setText(String.valueOf(item.getValue()));
            }

            Number value =  (Float) item.getT();
            if (value != null) {
                setSpeed(  value.floatValue());
            }
        }
    }

    public static final void onSpeakClick(View view) {}

}
