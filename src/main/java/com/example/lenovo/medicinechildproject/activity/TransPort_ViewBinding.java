/*
 * Connects a TransPort activity to its layout. The constructor looks up nine required views by id,
 * stores each one in an activity field, and adds click listeners to the back image and the copy
 * text. Both listeners call onViewClicked(View), which decides what to do by the view's id. The
 * two clickable views are also kept here so that unbind() can detach their listeners. unbind() may
 * run only once: it clears every field it set, then removes both listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class TransPort_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity until unbind() sets it to null; unbind() uses that null to reject
   * a second call.
   */
  private TransPort target;

  private View view2131297633;

  private View view2131297691;

  @UiThread
  public TransPort_ViewBinding(TransPort target) {
    // Searches from the decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransPort_ViewBinding(final TransPort target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView throws, and the message names both
    // the field and the handler method.
    view = Utils.findRequiredView(source, R.id.switch_transport_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.switch_transport_back, "field 'searchPageBack'", ImageView.class);
    view2131297633 = view;
    // The anonymous listener holds target, so the activity stays reachable from this view until
    // unbind() clears the listener; the debouncing base class drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept by the
    // binding.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.transportType = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'transportType'", TextView.class);
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transport_copy, "field 'transportCopy' and method 'onViewClicked'");
    target.transportCopy = Utils.castView(view, R.id.transport_copy, "field 'transportCopy'", TextView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trans_add = Utils.findRequiredViewAsType(source, R.id.transport_take_address, "field 'trans_add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transport_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.transport_phone, "field 'phone'", TextView.class);
    target.lines = Utils.findRequiredViewAsType(source, R.id.transport_lines, "field 'lines'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPort target = this.target;
    // Calling unbind() twice throws here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.titlename = null;
    target.transportType = null;
    target.transportNumber = null;
    target.transportCopy = null;
    target.trans_add = null;
    target.recyclerView = null;
    target.phone = null;
    target.lines = null;

    // Taking the listeners off breaks the reference from these views back to the activity.
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
  }
}
