/*
 * Turns a list of Manual objects into rows showing name, type, version, year and a status text and
 * icon. Each row's state is read from the Manual's status field together with the file check in
 * ManualFileStatusGetter. The setLoading, setLoaded and setLoadingError methods change that status
 * and redraw only the affected row. Row clicks go back to ManualsListView unless a download is in
 * progress.
 */
package lt.galravik.manual.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lt.galravik.manual.R;

/**
 * Manualų adapteris.
 */
public class ManualsAdapter extends RecyclerView.Adapter<ManualsAdapter.ViewHolder> {
    private final List<Manual> manualsList;
    private final ManualsListView manualsListView;
    private final ManualFileStatusGetter manualFileStatusGetter;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTextView)
        public TextView nameTextView;

        @BindView(R.id.typeTextView)
        public TextView typeTextView;

        @BindView(R.id.versionTextView)
        public TextView versionTextView;

        @BindView(R.id.yearTextView)
        public TextView yearTextView;

        @BindView(R.id.statusTextView)
        public TextView statusTextView;

        @BindView(R.id.statusImageView)
        public ImageView statusImageView;

        @BindView(R.id.progressBar)
        public View progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public ManualsAdapter(List<Manual> manualsList, ManualsListView manualsListView,
                          ManualFileStatusGetter manualFileStatusGetter) {
        this.manualsList = manualsList;
        this.manualsListView = manualsListView;
        this.manualFileStatusGetter = manualFileStatusGetter;
    }

    @Override
    public ManualsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View manualView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual, parent, false);
        return new ViewHolder(manualView);
    }

    @Override
    public void onBindViewHolder(ManualsAdapter.ViewHolder holder, int position) {
        // manual is final so the click listener below reads the status the object has at click
        // time, not at bind time.
        final Manual manual = manualsList.get(position);
        holder.nameTextView.setText(manual.name);
        holder.typeTextView.setText(manual.type);
        holder.versionTextView.setText(manual.version);
        holder.yearTextView.setText(String.valueOf(manual.year));
        // The text comes from the status getter, which ranks an existing file above the stored
        // status.
        holder.statusTextView.setText(manualFileStatusGetter.getStatus(manual));

        updateViewStatus(holder, manual);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while the status is LOADING, so a manual in progress cannot be
                // clicked again.
                if (manual.status != Status.LOADING) {
                    manualsListView.onManualClick(manual);
                }
            }
        });
    }

    /**
     * While a download runs, the spinner replaces the icon. Otherwise the icon is open or
     * download, and it stays visible.
     */
    private void updateViewStatus(ViewHolder holder, Manual manual) {
        if (manual.status == Status.LOADING) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.statusImageView.setVisibility(View.GONE);
        } else {
            // The icon follows file presence, not status LOADED.
            if (manualFileStatusGetter.availableLocal(manual)) {
                holder.statusImageView.setImageResource(R.drawable.ic_open);
            } else {
                holder.statusImageView.setImageResource(R.drawable.ic_download);
            }

            holder.progressBar.setVisibility(View.GONE);
            holder.statusImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * indexOf compares with equals, which Manual does not override, so the exact instance in the
     * list must be passed; any other instance gives -1.
     */
    public int getItemPosition(Manual manual) {
        return manualsList.indexOf(manual);
    }

    @Override
    public int getItemCount() {
        return manualsList.size();
    }

    public void setLoaded(Manual manual) {
        // The status is set before notifyItemChanged so the rebind of that row reads the new
        // value.
        manual.status = Status.LOADED;
        notifyItemChanged(getItemPosition(manual));
    }

    public void setLoading(Manual manual) {
        manual.status = Status.LOADING;
        notifyItemChanged(getItemPosition(manual));
    }

    public void setLoadingError(Manual manual) {
        manual.status = Status.ERROR;
        notifyItemChanged(getItemPosition(manual));
    }
}
