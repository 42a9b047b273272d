/*
 * Feeds a list of ContainerDetails to a list view, one row per entry showing container number,
 * size and type. getView inflates a row layout only when no recycled view is passed in and keeps
 * its three text views in a ViewHolder stored as the view's tag. On reuse it reads them back from
 * the tag before filling them from the entry at that position.
 */
package com.ixtador.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtador.app.R;
import com.ixtador.app.model.ContainerDetails;

import java.util.ArrayList;

public class ContainerNo_Adapter extends BaseAdapter {


    private Activity activity;
    private ArrayList<ContainerDetails> data = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;
    String[] result;


    public ContainerNo_Adapter(Activity activity, ArrayList<ContainerDetails> cls) {
        this.activity = activity;
        // The caller's list itself is kept, so changes made to it show once the adapter is
        // notified.
        data = cls;
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as id, so ids follow order rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        ViewHolder holder;
        if (vi == null) {
            // With a null parent the row's own root layout parameters are not applied.
            vi = inflater.inflate(R.layout.data_hold_for_adapter_container, null);

            holder = new ViewHolder();


            holder.textContNumber = (TextView) vi.findViewById(R.id.textContNumber);
            holder.textSize = (TextView) vi.findViewById(R.id.textSize);
            holder.textType = (TextView) vi.findViewById(R.id.textType);


            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        holder.textContNumber.setText(data.get(position).getCont_no());
        holder.textSize.setText(data.get(position).getCont_size());
        holder.textType.setText(data.get(position).getCont_typ());


        return vi;
    }

    public class ViewHolder {
        TextView textContNumber;
        TextView textSize;
        TextView textType;


    }


}
