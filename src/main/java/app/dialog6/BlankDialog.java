/*
 * A dialog with no listeners and no click handling whose createBinding returns null, so it
 * inflates no layout of its own.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.LockRoomBinding;
import app.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class BlankDialog extends BaseDialog<LockRoomBinding> implements Consumer<View>{

    public BlankDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public LockRoomBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // A null binding means this dialog supplies no view.
        return null;
    }

    @Override
    public void accept(View view) throws Exception {

    }
}
