/*
 * Full-screen popup that announces a contract between two users. bindContract stores the contract
 * and fills in both avatars and nicknames. showAt then shows the window, plays the contract's
 * trigger SVGA from the local goods directory, animates the description, and closes itself after
 * 2.5 s. showAt reads contractInfo, so bindContract must be called first. A tap anywhere on the
 * content also closes the popup.
 */
package app.room.effect;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PopContractBinding;
import app.config2.ConfigUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.SvgaUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;

import java.io.File;

import ui.popup.BindingPopup;

public class ContractDialog extends BindingPopup<PopContractBinding>
{

    public Handler handler = new Handler();
    public RoomContractInfo contractInfo;

    public ContractDialog(Context ctx)
    {
        super(ctx, PopContractBinding.inflate(LayoutInflater.from(ctx), null, false));
        // With clipping off and the height set to the full screen height, the window can extend
        // over the whole display.
        this.setClippingEnabled(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ScreenUtils.getScreenHeight());
        // The root covers the full popup, so a tap anywhere closes it early.
        ClickUtils.setOnClick(binding.getRoot(), new Consumer<View>()
        {
            @Override
            public void accept(View view) throws Exception
            {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Drops the pending auto-close so a manual dismiss is not followed by a second one 2.5 s
        // later.
        handler.removeCallbacks(dismissTask);
    }

    /**
     * Posted by showAt. Its dismiss call also removes any further copy of itself from the handler.
     */
    public Runnable dismissTask = new Runnable()
    {
        @Override
        public void run()
        {
            ContractDialog.this.dismiss();
        }
    };

    public void showAt(View anchor)
    {
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        // The animation file is the trigger resource name resolved under the goods storage
        // directory. A contractInfo that is still null fails here.
        SvgaUtils.loadFileSvga(binding.animView, new File(StoragePaths.getGoodsDir(), contractInfo.getContractInfo().getTriggerResource()));
        binding.descLayout.startAnimation(showAnimation);
        // Closes the popup automatically 2500 ms after showing unless dismiss runs first.
        handler.postDelayed(dismissTask, 2500);
    }

    public void bindContract(RoomContractInfo contractInfo)
    {
        this.contractInfo = contractInfo;
        // Both avatars load as thumbnail URLs derived from the users' head pictures.
        ImageLoader2.loadImageWithDefaultCtx(
                this.getContext2(),
                this.binding.userHead,
                ConfigUtils.toThumbnailUrl(contractInfo.getUserInfo().getHeadPic()));
        this.binding.userName.setText(contractInfo.getUserInfo().getNickName());
        ImageLoader2.loadImageWithDefaultCtx(
                this.getContext2(),
                this.binding.toUserHead,
                ConfigUtils.toThumbnailUrl(contractInfo.getToUser().getHeadPic()));
        this.binding.toUserName.setText(contractInfo.getToUser().getNickName());
    }
}
