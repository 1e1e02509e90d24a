package lt.galravik.manual.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lt.galravik.manual.R;

/**
 * Links a list row's seven view fields to views found by id under the row view, and unbind() sets
 * them all back to null. A second unbind throws IllegalStateException because target is already
 * null.
 */
public class ManualsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManualsAdapter.ViewHolder target;

  @UiThread
  public ManualsAdapter$ViewHolder_ViewBinding(ManualsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The name field is bound to the titleTextView id, not to an id that matches its own name.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'nameTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.yearTextView, "field 'yearTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusImageView'", ImageView.class);
    // progressBar is found as a plain View with no type cast, matching its View field type.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.typeTextView = null;
    target.versionTextView = null;
    target.yearTextView = null;
    target.statusTextView = null;
    target.statusImageView = null;
    target.progressBar = null;
  }
}
