package app.permission;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPermissionDescBinding;
import app.binding.SystemPermissionDescBinding;
import app.dialog2.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown beside the system permission prompt (PermissionRequester): what each requested
 * permission is for, one row per permission that has a description.
 */
public class RationaleDialog extends BaseDialog<SystemPermissionDescBinding> {

    public final List<String[]> items = new ArrayList<>();

    public RationaleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public SystemPermissionDescBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SystemPermissionDescBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Returns false when none of the permissions has a description; the dialog is then not worth
     * showing.
     */
    public boolean setPermissions(List<String> permissions) {
        items.clear();
        for (String permission : permissions) {
            String[] item = describe(permission);
            if (item != null && !contains(item[0])) {
                items.add(item);
            }
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemPermissionDescBinding row = ItemPermissionDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
                };
                holder.itemView.setTag(row);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemPermissionDescBinding row = (ItemPermissionDescBinding) holder.itemView.getTag();
                row.tvTitle.setText(items.get(position)[0]);
                row.tvDesc.setText(items.get(position)[1]);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return !items.isEmpty();
    }

    private boolean contains(String title) {
        for (String[] item : items) {
            if (item[0].equals(title)) {
                return true;
            }
        }
        return false;
    }

    /** {title, description} of a permission, or null when it has none. */
    public static String[] describe(String permission) {
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                return new String[]{"麦克风权限", "用于语音房上麦发言和发送语音消息"};
            case Manifest.permission.CAMERA:
                return new String[]{"相机权限", "用于拍摄头像、相册照片和聊天图片"};
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return new String[]{"存储权限", "用于选择、保存图片和缓存资源文件"};
            case Manifest.permission.READ_CONTACTS:
                return new String[]{"通讯录权限", "用于找到通讯录中的好友"};
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return new String[]{"位置权限", "用于获取所在城市"};
            default:
                return null;
        }
    }
}
