/*
 * Lists feedback types as selectable text chips through a plain RecyclerView adapter. The adapter
 * only stores the selected index. A tap reports the row's layout position and its holder to the
 * listener, which decides the selection, calls setSelectedPosition and refreshes the rows.
 * getSelectedId then turns that index into the type id.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.SuggestTypeResponse;

import java.util.List;

public class SuggestTypeAdapter extends RecyclerView.Adapter<SuggestTypeAdapter.SuggestTypeViewHolder> {
    private Context context;
    private List<SuggestTypeResponse> types;
    private OnSuggestTypeClickListener typeClickListener;
    /**
     * -1 means nothing is selected; any other value must be a valid index into types.
     */
    private int selectedPosition=-1;
    public SuggestTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SuggestTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggest_type, parent, false);
        return new SuggestTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestTypeViewHolder holder, int position) {
        SuggestTypeResponse typeResponse = types.get(position);
        holder.typeText.setText(typeResponse.name);
        // The selected state is reset on every bind, so only the row at selectedPosition shows as
        // chosen.
        holder.typeText.setSelected(position==selectedPosition);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setTypes is called.
        return types==null?0:types.size();
    }

    public class SuggestTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;

        public SuggestTypeViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            typeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPositon = getLayoutPosition();
                    if (typeClickListener !=null){
                        // The holder itself is passed so the listener can restyle the tapped chip
                        // without a full rebind.
                        typeClickListener.onTypeClick(layoutPositon,SuggestTypeViewHolder.this);
                    }
                }
            });
        }
    }

    /**
     * Neither setTypes nor setSelectedPosition notifies the adapter, so the caller must refresh
     * the list for a change to show.
     */
    public void setTypes(List<SuggestTypeResponse> types) {
        this.types = types;
    }

    public void setTypeClickListener(OnSuggestTypeClickListener typeClickListener) {
        this.typeClickListener = typeClickListener;
    }

    public interface  OnSuggestTypeClickListener{
        void onTypeClick(int position, SuggestTypeViewHolder holder);
    }

    public String getSelectedId(){
        return selectedPosition==-1?"":types.get(selectedPosition).id;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
