/*
 * Shows a banner and an SVGA animation for mutual contract pairs when a user appears on the first
 * mic seat. onEvent looks up the user's top mutual contract in RoomUserCache and skips pairs
 * already active. A new pair is recorded, queued and handed to playNext. playNext and the
 * 2.5-second banner timer in showContract share the queue and the idle flag, so only one banner is
 * on screen at a time. Each recorded pair gets a two-minute remover runnable on the shared
 * Handler, and unregisterEventBus cancels any that are still pending.
 */
package app.room.ui2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.SliceFragment;
import app.binding.SliceRoomContractBinding;
import app.event2.MicModeEvent;
import app.gift.RoomUserCache;
import app.config2.ConfigUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.StoragePaths;
import app.util.SvgaUtils;
import app.util.UriUtil;
import app.util.DownloadManager;
import app.util.ZipUtils;

import com.opensource.svgaplayer.SVGACallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContractPresenter extends SliceFragment<RoomActivity, SliceRoomContractBinding> implements SVGACallback {

    /**
     * Pairs seen in the last two minutes; isDuplicate checks against this list so the same pair is
     * not queued again while it is listed.
     */
    public List<RoomContractInfo> activeContracts = new ArrayList<>(); // 房间内活跃的契约对
    /**
     * Pending two-minute removal tasks, kept so they can be cancelled; each task deletes itself
     * from this list when it runs.
     */
    public List<Runnable> removers = new ArrayList<>();
    /**
     * Pairs waiting for their banner, taken first-in first-out from index 0 by playNext.
     */
    public List<RoomContractInfo> queue = new ArrayList<>();
    /**
     * True while no banner is on screen; it starts true so the first event plays at once.
     */
    public boolean idle = true;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the presenter; both the removal tasks and the banner timer run there.
     */
    public Handler handler = new Handler();

    @Override
    public void initView() {
        // Registration is what lets onEvent receive MicModeEvent.
        EventBusUtils.register(this);
        binding.svgaView.setCallback(this);
    }

    /**
     * 判断是否重复契约对
     */
    public final boolean isDuplicate(RoomContractInfo contractInfo) {
        // The match ignores direction: with (A,B) active, an incoming (A,B) or (B,A) counts as a
        // duplicate, compared with equals on the user objects.
        for (RoomContractInfo r : activeContracts) {
            if ((r.getUserInfo().equals(contractInfo.getUserInfo()) && r.getToUser().equals(contractInfo.getToUser()))
                    || (r.getUserInfo().equals(contractInfo.getToUser()) && r.getToUser().equals(contractInfo.getUserInfo()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SliceRoomContractBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomContractBinding.inflate(inflater, container, false);
    }

    @Override
    public void onStep(int position, double percentage) {

    }

    @Override
    public void onPause() {
        // Only the animation view is hidden here; the banner container is hidden later by its own
        // 2.5-second timer.
        binding.svgaView.setVisibility(View.GONE);
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onFinished() {
    }

    //----------------------------------------------------------------------------------------------
    //                                               event
    //----------------------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicModeEvent micModeEvent) {
        // Only the seat at position 0 triggers a contract display; events for other positions are
        // ignored.
        if (micModeEvent.position == 0) {
            UserInfo userInfo = micModeEvent.micInfo.getMicUser();
            if (userInfo == null) {
                return;
            }
            // A null result means the user has no mutual contract, so nothing is recorded or
            // shown.
            RoomContractInfo roomContractInfo = RoomUserCache.getInstance().getTopMutualContract(userInfo.getUserId());
            if (roomContractInfo == null) {
                return;
            }

            // A duplicate is dropped completely: it is not queued and no new timer starts, so the
            // existing pair's two-minute window is not extended.
            if (!isDuplicate(roomContractInfo)) {
                activeContracts.add(roomContractInfo);
                queue.add(roomContractInfo);
                // If a banner is already showing, this call returns without action, and the entry
                // waits until the banner timer calls playNext.
                playNext();

                // 2 分钟后移除
                Runnable remover = new Runnable() {
                    @Override
                    public void run() {
                        // List.remove(Object) removes the first element that equals this contract.
                        activeContracts.remove(roomContractInfo);
                        removers.remove(this);
                    }
                };
                removers.add(remover);
                // 2 × 60 × 1000 = 120000 ms, so the pair can be shown again two minutes after it
                // was first recorded.
                handler.postDelayed(remover, 2 * 60 * 1000);
            }
        }
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Cancels the removal tasks that have not run yet, so none of them runs after teardown.
        for (Runnable each : removers) {
            handler.removeCallbacks(each);
        }
        removers.clear();
    }

    public final void playNext() {
        // An empty queue resets idle, so the next new pair starts showing at once.
        if (queue.size() == 0) {
            idle = true;
            return;
        }
        // When a banner is on screen nothing is taken from the queue; the banner timer resets idle
        // and calls back here.
        if (idle) {
            idle = false;
            RoomContractInfo contractInfo = queue.remove(0);
            showContract(contractInfo);
        }
    }

    public final void showContract(RoomContractInfo contractInfo) {
        // A file in the goods directory named after the trigger resource is played directly, with
        // no download.
        File file = new File(StoragePaths.getGoodsDir(), contractInfo.getContractInfo().getTriggerResource());
        if (file.exists()) {
            playVideo(file);
        } else {
            // Otherwise the goods animation is downloaded from its full URL with priority 100.
            String triggerResource = ConfigUtils.toFullImageUrl(contractInfo.getContractInfo().getGoodsInfo().goodsResourceAnimation);
            DownloadManager.getInstance().downloadToDirWithPriority(
                    triggerResource,
                    UriUtil.getFileNameFromPath(contractInfo.getContractInfo().getGoodsInfo().goodsResourceAnimation),
                    100,
                    new DownloadManager.DownloadCallback() {
                        @Override
                        public void onError(Throwable t) {
                            Logger.logError("filedown", "==========playContract onError:" + t.getMessage());
                        }

                        @Override
                        public void onComplete(File downloadedFile, String savePath) {
                            // Only .zip results are handled. The archive is unpacked into a
                            // sibling folder named after the URL's file name up to its first dot,
                            // so "heart.zip" unpacks into "<parent>/heart".
                            if (downloadedFile.getAbsolutePath().endsWith(".zip")) {
                                try {
                                    String unZipPath = downloadedFile.getParent() + File.separator + UriUtil.getFileNameFromPath(triggerResource).substring(0, UriUtil.getFileNameFromPath(triggerResource).indexOf("."));
                                    ZipUtils.unzip(downloadedFile.getAbsolutePath(), unZipPath);
                                    playVideo(file);
                                    Logger.log("filedown", "资源解压成功：" + unZipPath);
                                } catch (Exception e) {
                                    Logger.log("filedown", "资源解压失败：" + e.getLocalizedMessage());
                                    // On a failed unzip the downloaded archive is deleted, and
                                    // nothing is played.
                                    downloadedFile.delete();
                                }
                            }
                        }
                    });
        }

        // The banner is shown at once, whether the animation is ready yet or still downloading.
        binding.container.setVisibility(View.VISIBLE);
        binding.ivHead.setAvatarOnly(contractInfo.getUserInfo().getSex(), ConfigUtils.toThumbnailUrl(contractInfo.getUserInfo().getHeadPic()), false);
        binding.tvNickName.setText(contractInfo.getUserInfo().getNickName());
        ImageLoader2.loadImageWithDefaultCtx(getActivity(), binding.ivToHead, ConfigUtils.toThumbnailUrl(contractInfo.getToUser().getHeadPic()));
        binding.tvToNickName.setText(contractInfo.getToUser().getNickName());

        // After 2500 ms the banner hides, idle resets and the next queued pair starts, so pairs
        // that arrive together appear 2.5 seconds apart.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.container == null) {
                    return;
                }
                binding.container.setVisibility(View.GONE);
                idle = true;
                playNext();
            }
        }, 2500);
    }


    public final void playVideo(File file) {
        // The view is cleared when playback stops, so the last frame does not stay on screen.
        binding.svgaView.setClearsAfterStop(true);
        binding.svgaView.setVisibility(View.VISIBLE);
        SvgaUtils.loadFileSvga(binding.svgaView, file);
    }
}
