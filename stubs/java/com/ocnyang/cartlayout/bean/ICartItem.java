// Stand-in for CartLayout (com.ocnyang.cartlayout.bean.ICartItem): one row of the cart: its kind
// (0 normal, 1 group, 2 child) and whether it is checked.
package com.ocnyang.cartlayout.bean;

public interface ICartItem {
    int TYPE_NORMAL = 0;
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;

    int getItemType();

    boolean isChecked();

    void setChecked(boolean checked);
}
