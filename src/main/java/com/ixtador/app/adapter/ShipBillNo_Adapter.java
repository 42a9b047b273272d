/*
 * Feeds a list of ShipBillDetails to a list view, one row per entry with the shipping bill number
 * and its date; the bill adapter's "Multiple" dialog builds one over its shared list. Rows are
 * inflated only when no recycled view is given, and their two text views are cached in a
 * ViewHolder stored as the view's tag.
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
import com.ixtador.app.model.ShipBillDetails;

import java.util.ArrayList;

public class ShipBillNo_Adapter extends BaseAdapter {


    private Activity activity;
    private ArrayList<ShipBillDetails> data = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;
    String[] result;


    public ShipBillNo_Adapter(Activity activity, ArrayList<ShipBillDetails> cls) {
        this.activity = activity;
        // The caller's list itself is kept, so later changes to it appear once the adapter is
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
        return position;
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        ViewHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.data_hold_for_adapter_shipbill, null);

            holder = new ViewHolder();


            holder.textShipBillNumber = (TextView) vi.findViewById(R.id.textShipBillNumber);
            // The date view's id is textSBillDate, not textBillDate as the holder field is named.
            holder.textBillDate = (TextView) vi.findViewById(R.id.textSBillDate);


            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }



        holder.textShipBillNumber.setText(data.get(position).getShipp_bill_no());
        holder.textBillDate.setText(data.get(position).getSHIPP_BILL_date());



        return vi;
    }

    public class ViewHolder {
        TextView textShipBillNumber;
        TextView textBillDate;


    }


}
