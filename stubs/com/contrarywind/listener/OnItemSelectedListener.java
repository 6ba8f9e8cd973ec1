// Stand-in for com.contrarywind.listener.OnItemSelectedListener (contrarywind WheelView).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
