/*
 * A PopupWindow subclass that adds no members, so it behaves exactly as PopupWindow does.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.widget.PopupWindow;

public class CancleOrderDialog extends PopupWindow {

}
