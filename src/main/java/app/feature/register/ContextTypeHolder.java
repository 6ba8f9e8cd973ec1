/*
 * Pairs an Android Context with an int type, both public mutable fields.
 */
package app.feature.register;

import android.content.Context;

public class ContextTypeHolder {

    public Context context;
    public int type;

    public ContextTypeHolder(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
