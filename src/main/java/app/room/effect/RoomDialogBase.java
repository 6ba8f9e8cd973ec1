/*
 * Passes the context and binding straight to the raw BindingPopup base and adds no behavior.
 */
package app.room.effect;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import ui.popup.BindingPopup;

public class RoomDialogBase extends BindingPopup
{
    public RoomDialogBase(Context ctx, ViewBinding bind)
    {
        super(ctx, bind);
    }


}
