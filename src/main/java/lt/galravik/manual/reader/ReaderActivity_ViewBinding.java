/*
 * ButterKnife binding for ReaderActivity: the constructors look up the view for each BindView
 * field by id and assign it, and unbind clears the fields again. findRequiredViewAsType fails with
 * an error naming the field when a view is missing or has the wrong type. unbind can run once; a
 * second call throws because target has already been cleared.
 */
package lt.galravik.manual.reader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import lt.galravik.manual.R;

public class ReaderActivity_ViewBinding implements Unbinder {

    private ReaderActivity target;


    @UiThread
    public ReaderActivity_ViewBinding(ReaderActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public ReaderActivity_ViewBinding(ReaderActivity target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.sectionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.sectionsRecyclerView, "field 'sectionsRecyclerView'", RecyclerView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        ReaderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the state check.
        this.target = null;

        target.pdfView = null;
        target.drawerLayout = null;
        target.sectionsRecyclerView = null;
        target.adView = null;
        target.toolbar = null;
    }

}
