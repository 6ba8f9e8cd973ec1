// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView): wires a custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
