/*
 * Wires the AddAddress activity's view fields to views in its layout and routes clicks on eight of
 * them to its single onViewClicked handler. The constructor looks up each id under a root view,
 * checks its class and stores it in the matching activity field. For each clickable view it also
 * keeps the view in a clicked field and attaches a debouncing listener. unbind undoes both halves:
 * it clears the activity's fields, then detaches the listeners and drops the kept views. It may
 * run only once after construction.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class AddAddress_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private AddAddress target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; each clicked field
   * below pairs with one clickable view in the same way.
   */
  private View clickedSearchPageBack;

  private View clickedHelpYouFindBack;

  private View clickedAddAddress;

  private View clickedNext;

  private View clickedHavestLayout;

  private View clickedDeleteAddress;

  private View clickedAddressLayout;

  private View clickedAddressImage;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public AddAddress_ViewBinding(AddAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or, for castView and
   * findRequiredViewAsType, if the view is not of the stated class; the quoted text only names the
   * field and method in that exception's message.
   */
  @UiThread
  public AddAddress_ViewBinding(final AddAddress target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    clickedSearchPageBack = view;
    // All eight listeners call the same target.onViewClicked, so the activity must tell the views
    // apart by id; the debouncing listener drops repeated clicks that arrive before the main
    // thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    clickedHelpYouFindBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views get no listener, so they have no clicked field and unbind only nulls them.
    target.head_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'head_name'", TextView.class);
    // Typed as the project's ClearEditText, so the view at this id must be that class or a
    // subclass.
    target.name = Utils.findRequiredViewAsType(source, R.id.addaddress_name, "field 'name'", ClearEditText.class);
    target.radioBoy = Utils.findRequiredViewAsType(source, R.id.radio_boy, "field 'radioBoy'", RadioButton.class);
    target.radioGiril = Utils.findRequiredViewAsType(source, R.id.radio_giril, "field 'radioGiril'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.address_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.addaddress_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addaddress_dizhi, "field 'add_address' and method 'onViewClicked'");
    target.add_address = Utils.castView(view, R.id.addaddress_dizhi, "field 'add_address'", TextView.class);
    clickedAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.door = Utils.findRequiredViewAsType(source, R.id.addaddress_door, "field 'door'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addaddress_next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.addaddress_next, "field 'next'", Button.class);
    clickedNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_harvest, "field 'havestlayout' and method 'onViewClicked'");
    target.havestlayout = Utils.castView(view, R.id.add_address_harvest, "field 'havestlayout'", LinearLayout.class);
    clickedHavestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_address, "field 'delete_address' and method 'onViewClicked'");
    target.delete_address = Utils.castView(view, R.id.delete_address, "field 'delete_address'", TextView.class);
    clickedDeleteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_add_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = Utils.castView(view, R.id.select_add_layout, "field 'address_layout'", LinearLayout.class);
    clickedAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_image, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.address_image, "field 'imageView'", ImageView.class);
    clickedAddressImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddress target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds these views; any later read of them
    // in the activity gets null.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.head_name = null;
    target.name = null;
    target.radioBoy = null;
    target.radioGiril = null;
    target.radioGroup = null;
    target.phone = null;
    target.add_address = null;
    target.door = null;
    target.next = null;
    target.havestlayout = null;
    target.delete_address = null;
    target.address_layout = null;
    target.imageView = null;

    // Listeners are removed from the kept views because each anonymous listener captures target
    // and would keep the activity reachable through the view tree.
    clickedSearchPageBack.setOnClickListener(null);
    clickedSearchPageBack = null;
    clickedHelpYouFindBack.setOnClickListener(null);
    clickedHelpYouFindBack = null;
    clickedAddAddress.setOnClickListener(null);
    clickedAddAddress = null;
    clickedNext.setOnClickListener(null);
    clickedNext = null;
    clickedHavestLayout.setOnClickListener(null);
    clickedHavestLayout = null;
    clickedDeleteAddress.setOnClickListener(null);
    clickedDeleteAddress = null;
    clickedAddressLayout.setOnClickListener(null);
    clickedAddressLayout = null;
    clickedAddressImage.setOnClickListener(null);
    clickedAddressImage = null;
  }
}
