// Stand-in for com.contrarywind.adapter.WheelAdapter (contrarywind WheelView).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
