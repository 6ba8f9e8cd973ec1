/*
 * Turns a TextView into a press-and-hold voice recorder and plays recorded clips with a frame
 * animation. init configures the shared AudioRecorder and wires the touch listener: a press
 * prepares recording or starts a CropRequest, moving outside the view pauses and moving back
 * resumes, and release or cancel stops and resets. The recorder's callbacks drive a full-screen
 * popup through volume, cancel-zone, countdown and too-short states, and hand the finished file to
 * OnRecordFinishListener. release stops playback and clears the activity and listener.
 */
package app.chat2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.audio.AudioPlayer;
import app.audio.AudioRecordListener;
import app.audio.AudioRecorder;
import app.audio.PlaybackListener;
import app.util.AppUtils;
import app.util.CropRequest;
import app.util.Logger;
import app.util.StoragePaths;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class RecordButton {
    public interface OnRecordFinishListener {
        /**
         * voiceUrl receives the recorded file's local path, and duration receives the seconds
         * value from the recorder.
         */
        void onRecordFinished(String voiceUrl, int duration);
    }

    /**
     * Cleared by release; used for the recorder, the permission check and the popup's liveness
     * check.
     */
    public Activity activity;
    public OnRecordFinishListener listener;
    /**
     * The press target; its text, colour and background show the idle, recording and cancel
     * states.
     */
    public TextView statusText;

    public RecordButton(Activity activity, OnRecordFinishListener listener, TextView statusText) {
        this.activity = activity;
        this.listener = listener;
        this.statusText = statusText;
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        // The limit applies to the shared AudioRecorder instance, as do the output path and the
        // listener set below.
        AudioRecorder.getInstance(activity).setMaxDuration(60);
        File file = new File(StoragePaths.getVoiceDir());
        // If the voice folder cannot be created, a toast shows and init returns before any
        // listener is attached, so touching the view does nothing.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                ToastHelper.showShort("创建文件路径失败");
                return;
            }
        }
        AudioRecorder.getInstance(activity).setOutputPath(file.getAbsolutePath());
        statusText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.d("MoveMoveMoveMove", event.getAction());
                // getAction is compared unmasked, so multi-touch pointer events fall to default
                // and are not consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Release and cancel both restore the idle label and style before stopping
                        // and resetting the recorder.
                        statusText.setText(AppUtils.getStringRes(R.string.enable_speak));
                        statusText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        statusText.setBackgroundResource(R.drawable.bg_private_chat_send_message);
                        AudioRecorder.getInstance(activity).stopRecording();
                        AudioRecorder.getInstance(activity).resetRecorder();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        // With the permission, only the pressed colours are set here; the
                        // recording label comes later from onRecordStart.
                        if (EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                            statusText.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                            statusText.setBackgroundResource(R.drawable.bg_chat_send_voice);
                            AudioRecorder.getInstance(activity).prepareRecording();
                        } else {
                            // Without the permission nothing is recorded for this press; a
                            // CropRequest built with the RECORD_AUDIO permission is started
                            // instead, and its error and cancel callbacks do nothing.
                            CropRequest cropRequest = CropRequest.CropRequestBuilder.createWithDefaultActivity()
                                    .setMimeTypes(Manifest.permission.RECORD_AUDIO)
                                    .build();
                            cropRequest.startCropFragment(new CropRequest.PermissionCallback() {
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                        // Consuming the down event either way keeps the later move and up events
                        // for this view, so release still restores the idle style.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Pause or resume is called on every move event, not only when the finger
                        // crosses the boundary.
                        boolean outsideTouch = isOutsideTouch(v, event);
                        if (outsideTouch) {
                            AudioRecorder.getInstance(activity).pauseRecording();
                        } else {
                            AudioRecorder.getInstance(activity).resumeRecording();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        AudioRecorder.getInstance(activity).setRecordListener(new AudioRecordListener() {
            // The popup and its three views exist only between onShowPopup and onDismissPopup,
            // which is why the other callbacks check popup first.
            public PopupWindow popup;

            public ImageView iconView;
            public TextView descText;
            public TextView remainTimeText;

            @Override
            public void onRecordStart() {
                if (popup != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.ic_volume_1);
                    descText.setVisibility(View.VISIBLE);
                    descText.setText("手指上滑，取消发送");
                    descText.setBackgroundResource(0);
                    remainTimeText.setVisibility(View.GONE);
                }
                statusText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                statusText.setText(AppUtils.getStringRes(R.string.release_over));
            }

            @Override
            public void onVolumeChange(int volume) {
                // Volume is bucketed in steps of five: 0..4 gives the first icon, 17 gives 17/5 =
                // 3 and so ic_volume_4, and 35 or more falls to the default eighth icon.
                switch (volume / 5) {
                    case 0:
                        iconView.setImageResource(R.mipmap.ic_volume_1);
                        break;
                    case 1:
                        iconView.setImageResource(R.mipmap.ic_volume_2);
                        break;
                    case 2:
                        iconView.setImageResource(R.mipmap.ic_volume_3);
                        break;
                    case 3:
                        iconView.setImageResource(R.mipmap.ic_volume_4);
                        break;
                    case 4:
                        iconView.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    case 5:
                        iconView.setImageResource(R.mipmap.ic_volume_6);
                        break;
                    case 6:
                        iconView.setImageResource(R.mipmap.ic_volume_7);
                        break;
                    default:
                        iconView.setImageResource(R.mipmap.ic_volume_8);
                        break;
                }
            }

            @Override
            public void onCancelZone() {
                // Shows the cancel icon and a hint with its own background, and switches the
                // status view to its cancel label and pressed style.
                if (popup != null) {
                    remainTimeText.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.ic_volume_cancel);
                    descText.setVisibility(View.VISIBLE);
                    descText.setText("手指松开，取消发送");
                    descText.setBackgroundResource(R.drawable.bg_ccf34040_r14);
                }
                statusText.setText(AppUtils.getStringRes(R.string.relase_cancel));
                statusText.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                statusText.setBackgroundResource(R.drawable.bg_chat_send_voice);
            }

            @Override
            public void onRemainTime(int second) {
                // The countdown replaces the volume icon with the remaining seconds as text.
                if (popup != null) {
                    iconView.setVisibility(View.GONE);
                    descText.setVisibility(View.VISIBLE);
                    descText.setText("手指上滑，取消发送");
                    descText.setBackgroundResource(0);
                    remainTimeText.setText(String.format("%s", second));
                    remainTimeText.setVisibility(View.VISIBLE);
                }
                statusText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                statusText.setText(AppUtils.getStringRes(R.string.release_over));
            }

            @Override
            public void onTooShort() {
                if (popup != null) {
                    // Only the icon and text change; the popup stays until onDismissPopup.
                    iconView.setImageResource(R.mipmap.ic_volume_wraning);
                    descText.setText("录音时间太短");
                }
            }

            @Override
            public void onShowPopup() {
                // The views are always inflated and looked up, but the popup is created only for a
                // live activity; otherwise popup stays null and later callbacks skip their popup
                // updates.
                View view = View.inflate(activity, R.layout.pup_chat_record_state, null);
                iconView = (ImageView) view.findViewById(R.id.iv_record_state_img);
                descText = (TextView) view.findViewById(R.id.tv_record_state_desc);
                remainTimeText = (TextView) view.findViewById(R.id.tv_record_remain_time);
                if (activity != null && !activity.isFinishing()) {
                    popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popup.showAtLocation(statusText, Gravity.CENTER, 0, 0);
                    popup.setFocusable(true);
                    popup.setOutsideTouchable(false);
                    popup.setTouchable(false);
                }
            }

            @Override
            public void onDismissPopup() {
                if (popup != null) {
                    // Clearing the views together with the popup keeps later callbacks from
                    // updating a dismissed layout.
                    popup.dismiss();
                    popup = null;
                    iconView = null;
                    descText = null;
                    remainTimeText = null;
                }
            }

            @Override
            public void onRecordIdle() {
            }

            @Override
            public void onRecordFinish(Uri uri, int second) {
                // A null uri, an empty path or a path whose file does not exist all end in the
                // same retry toast, with no callback.
                if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                    ToastHelper.showShort("录制异常，请重试");
                    return;
                }
                File voiceFile = new File(uri.getPath());
                if (voiceFile.exists()) {
                    // After release the listener is null, so a recording that finishes later is
                    // not delivered.
                    if (listener != null) {
                        listener.onRecordFinished(voiceFile.getPath(), second);
                    }
                } else {
                    ToastHelper.showShort("录制异常，请重试");
                }
            }
        });
    }

    // True when the finger left the view sideways or moved more than 40px above it
    public final boolean isOutsideTouch(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // For a view at screen position (100, 500) that is 200 px wide, the finger counts as
        // inside for raw x from 100 to 300 and raw y of at least 460; any distance below the view
        // stays inside.
        int left = location[0], top = location[1] - 40, right = left + v.getWidth();
        return (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top);
    }

    /**
     * Loops a three-frame animation as the view's background and plays the file through the shared
     * AudioPlayer. The frames start when playback starts and rest on the first frame after
     * completion or an error.
     */
    public void playVoiceAnim(File file, View view, boolean isLeft) {
        AnimationDrawable animation = new AnimationDrawable();
        int res[] = {
                R.mipmap.ic_voice_other3,
                R.mipmap.ic_voice_other2,
                R.mipmap.ic_voice_other1,
        };
        // isLeft false switches to the self frame set.
        if (!isLeft) {
            res = new int[]{R.mipmap.ic_voice_self3, R.mipmap.ic_voice_self2, R.mipmap.ic_voice_self1};
        }
        for (int res1 : res) {
            Drawable drawable = new BitmapDrawable(view.getResources(), BitmapFactory.decodeResource(view.getResources(), res1));
            // Each frame lasts 200 ms, so one loop of three frames takes 600 ms.
            animation.addFrame(drawable, 200);
        }
        animation.setOneShot(false);
        view.setBackground(animation);

        // Any clip already playing on the shared player is stopped before this one starts.
        AudioPlayer.getInstance().stop();
        Uri uri = Uri.fromFile(file);
        AudioPlayer.getInstance().play(activity, uri, new PlaybackListener() {
            @Override
            public void onComplete(Uri uri) {
                if (view != null) {
                    animation.stop();
                    // Selecting frame 0 leaves the first image as the resting state.
                    animation.selectDrawable(0);
                }
            }

            @Override
            public void onError(Uri uri) {
                if (view != null) {
                    animation.stop();
                    animation.selectDrawable(0);
                }
            }

            @Override
            public void onStart(Uri uri) {
                if (view != null) {
                    animation.start();
                }
            }
        });
    }

    public void release() {
        // Stops playback and drops the activity and listener references.
        AudioPlayer.getInstance().stop();
        activity = null;
        listener = null;
    }
}
