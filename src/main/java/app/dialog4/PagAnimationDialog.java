/*
 * Plays a PAG animation from a file and closes itself when the animation ends, then reports the
 * close through a listener. showFirst resolves the file from a wealth level code. setup must run
 * before show, because show starts playback from pagPath right after the dialog appears.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.LevelRewardResultBinding;
import app.dialog2.BaseDialog;
import app.level.model.LevelItem;
import app.level.LevelManager;
import app.util.ColorUtils;
import app.util.PagUtil;
import app.util.StoragePaths;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

import org.libpag.PAGView;

public class PagAnimationDialog extends BaseDialog<LevelRewardResultBinding> {
    public String pagPath;

    public static void showFirst(Context context,List<String> pagName,View.OnClickListener dismissListener) {
        PagAnimationDialog dialog = new PagAnimationDialog(context);
            // Only the first entry is used: it is parsed to an int by ColorUtils.parseInt and
            // looked up as a wealth level, and that level's PAG file name is joined to the level
            // directory. An empty list makes get(0) throw IndexOutOfBoundsException.
            String  levelCode = pagName.get(0);
            LevelItem item = LevelManager.getInstance().getWealthLevel(ColorUtils.parseInt(levelCode));
            String absolutePath = new File(StoragePaths.getLevelDir(), item.getPagFileName()).getAbsolutePath();
        dialog.setup(absolutePath, dismissListener);
        dialog.show();
    }

    public PagAnimationDialog(@NonNull Context context) {
        super(context);
    }

    public View.OnClickListener dismissListener;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss and passes a null View, so the listener must not rely on its
        // argument. setup must have stored a listener before this runs.
        dismissListener.onClick(null);
    }

    public void setup(String pag, View.OnClickListener dismissListener) {
        pagPath = pag;
        this.dismissListener = dismissListener;
    }

    @Override
    public LevelRewardResultBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LevelRewardResultBinding.inflate(inflater, parent, false);
    }

    @Override
    public void show() {
        super.show();
        PagUtil.playFromPath(binding.pagview, pagPath);
    }

    @Override
    public void setupListeners() {
        PagUtil.setupView(binding.pagview, 1);
        binding.pagview.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            // The end of the animation is what closes the dialog, which in turn fires
            // dismissListener. The other callbacks do nothing.
            @Override
            public void onAnimationEnd(PAGView pagView) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
    }
}
