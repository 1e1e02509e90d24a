/*
 * Connects SettingsActivity to its layout: the constructor looks up the checkbox, toolbar and row
 * by id, stores the first two in the activity's fields, and routes checkbox changes and row clicks
 * to the activity's handlers. unbind reverses this by clearing the fields and listeners, and it
 * can succeed only once.
 */
package lt.galravik.manual.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lt.galravik.manual.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view7f08001d;

  private View view7f08001e;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the given description; the view is also kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.adsCheckBox, "field 'adsCheckBox' and method 'onAdCheckedChanged'");
    target.adsCheckBox = Utils.castView(view, R.id.adsCheckBox, "field 'adsCheckBox'", AppCompatCheckBox.class);
    view7f08001d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAdCheckedChanged(checked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.adsLayout, "method 'onAdsLayoutClick'");
    view7f08001e = view;
    // The debouncing listener handles a burst of quick taps on the row as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdsLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target is set to null below on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsCheckBox = null;
    target.toolbar = null;

    ((CompoundButton) view7f08001d).setOnCheckedChangeListener(null);
    view7f08001d = null;
    view7f08001e.setOnClickListener(null);
    view7f08001e = null;
  }
}
