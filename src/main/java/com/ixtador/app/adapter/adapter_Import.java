/*
 * Binds ImportData records to list rows showing house, vessel, voyage, ports, weights, manifest
 * numbers and dates, and container details. As in the bill adapter, rows are reused through a
 * ViewHolder in the tag and every listener is reset on each binding. A container number of
 * "Multiple" turns blue and opens a dialog listing Fragment_wise_details.arrGetContainerDetail.
 * Tapping the actual final destination date opens a date picker whose choice Date_picker_class
 * writes into the field, and the row's TextWatcher copies it into the model at that position.
 */
package com.ixtador.app.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.app.R;
import com.ixtador.app.fragment.Fragment_wise_details;
import com.ixtador.app.model.ImportData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class adapter_Import extends BaseAdapter {

    private Activity activity;
    private ArrayList<ImportData> data = new ArrayList<>();
    private LayoutInflater inflater;
    /** The holder of the row that getView bound most recently. */
    ViewHolder holder;
    Context context;
    String result[];
    public adapter_Import(Activity activity,ArrayList<ImportData>clas)
    {
        this.activity=activity;
        // The caller's list itself is kept; the empty list set at the field is replaced.
        data=clas;
        if (inflater == null) inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty list shows no rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids follow order rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        // Views are looked up once per inflated row and found through the tag on later bindings.
        if (convertView == null) {
            // With a null parent the row's own root layout parameters are not applied.
            convertView = inflater.inflate(R.layout.data_hold_tab2_adapter, null);


            holder = new ViewHolder();

            holder.house = (TextView) convertView.findViewById(R.id.txtHouseNo);
            holder.arrival_date = (TextView) convertView.findViewById(R.id.txtArivalDate);
            holder.vessel = (TextView) convertView.findViewById(R.id.txtVessel);
            holder.voyage = (TextView) convertView.findViewById(R.id.txtVoyage);
            holder.dschg_port = (TextView) convertView.findViewById(R.id.txtPortOfDiscahrge);
            holder.load_port = (TextView) convertView.findViewById(R.id.txtPortofload);
            holder.house_dest = (TextView) convertView.findViewById(R.id.txtHouseDest);
            holder.Inco_type = (TextView) convertView.findViewById(R.id.txtIncoType);
            holder.Gr_wght = (TextView) convertView.findViewById(R.id.txtGrosswgt);
            holder.c_b_m = (TextView) convertView.findViewById(R.id.txtCBM);
            holder.no_pieces = (TextView) convertView.findViewById(R.id.txtNoofpice);
            holder.eta = (TextView) convertView.findViewById(R.id.txtEta);
            holder.gigm_no = (TextView) convertView.findViewById(R.id.txtGIGM);
            holder.gigm_dt = (TextView) convertView.findViewById(R.id.txtGigmDt);
            holder.ligm_no = (TextView) convertView.findViewById(R.id.txtLigmNo);
            holder.ligm_dt = (TextView) convertView.findViewById(R.id.txtLigmDate);
            holder.do_date = (TextView) convertView.findViewById(R.id.txtDoDate);
            holder.act_f_dest_dt = (TextView) convertView.findViewById(R.id.textActualDate);
            holder.CONT_NO = (TextView) convertView.findViewById(R.id.txtContNo);
            holder.CONT_size = (TextView) convertView.findViewById(R.id.txtContSize);
            holder.CONT_type = (TextView) convertView.findViewById(R.id.txtContType);






            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Case is ignored, so "MULTIPLE" counts too; a null container number here throws a
        // NullPointerException.
        if (data.get(position).getCONT_NO().equalsIgnoreCase(
                "Multiple")) {

            // Blue marks the field as tappable for the dialog set up further down.
            holder.CONT_NO.setTextColor(Color.BLUE);

        } else {
            // A recycled row takes back the plain colour of its other fields.
            holder.CONT_NO.setTextColor(holder.house.getTextColors());
        }

        holder.house.setText(data.get(position).getHouse());
        holder.arrival_date.setText(data.get(position).getArrival_date());
        holder.vessel.setText(data.get(position).getVessel());
        holder.voyage.setText(data.get(position).getVoyage());
        holder.dschg_port.setText(data.get(position).getDschg_port());
        holder.load_port.setText(data.get(position).getLoad_port());
        holder.house_dest.setText(data.get(position).getHouse_dest());
        holder.Inco_type.setText(data.get(position).getInco_type());
        holder.Gr_wght.setText(data.get(position).getGr_wght());
        holder.c_b_m.setText(data.get(position).getC_b_m());
        holder.no_pieces.setText(data.get(position).getNo_pieces());
        holder.eta.setText(data.get(position).getEta());
        holder.gigm_no.setText(data.get(position).getGigm_no());
        holder.gigm_dt.setText(data.get(position).getGigm_dt());
        holder.ligm_no.setText(data.get(position).getLigm_no());
        holder.ligm_dt.setText(data.get(position).getLigm_date());
        holder.do_date.setText(data.get(position).getDo_date());
        // The watcher of the row's previous binding goes, so that it stores no other row's date.
        holder.act_f_dest_dt.removeTextChangedListener(holder.dateWatcher);
        // No watcher is attached during this setText, so restoring the stored date does not write
        // it back.
        holder.act_f_dest_dt.setText(data.get(position).getAct_f_dest_dt());
        holder.CONT_NO.setText(data.get(position).getCONT_NO());
        holder.CONT_size.setText(data.get(position).getCONT_size());
        holder.CONT_type.setText(data.get(position).getCONT_type());



        // The tapped view is handed to Date_picker_class, so the date goes into the field that was
        // tapped.
        holder.act_f_dest_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on today's date from the device clock and default time zone.
                final Calendar c = Calendar.getInstance();
                final int year = c.get(Calendar.YEAR);
                // current year
                final int month = c.get(Calendar.MONTH);
                // current month
                final int date = c.get(Calendar.DATE);
                // current date
                DatePickerDialog datePicker = new DatePickerDialog(
                        activity, new Date_picker_class((TextView) v), year, month, date);
                // A maximum one second before now makes today the latest date that can be chosen.
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePicker.show();
            }
        });

        // Only text exactly 10 characters long, as Date_picker_class writes it, is stored as this
        // row's actual final destination date.
        holder.act_f_dest_dt.addTextChangedListener(holder.dateWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // position is the one from this binding, so the value goes to the entry shown when
            // this watcher was added.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 10) {
                    // This is the value setText puts back on the next binding, so a picked date
                    // stays after scrolling.
                    data.get(position).setAct_f_dest_dt(s.toString());
                }
            }
        });

        if (data.get(position).getCONT_NO().equalsIgnoreCase(
                "Multiple")) {

            // Each "Multiple" row opens the same shared list, read from Fragment_wise_details when
            // tapped rather than taken from this row.
            holder.CONT_NO.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog_container layout must hold listContData and btnDLG; a missing id
                    // gives null and the following call fails.
                    dialog.setContentView(R.layout.dialog_container);
                    ListView listView = (ListView) dialog.findViewById(R.id.listContData);

                    ContainerNo_Adapter adapter = new ContainerNo_Adapter(activity, Fragment_wise_details.arrGetContainerDetail);
                    listView.setAdapter(adapter);

                    adapter.notifyDataSetChanged();
                    // The close button dismisses the dialog; each tap builds a new one.
                    Button close = (Button) dialog.findViewById(R.id.btnDLG);

                    close.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.hide();
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });


        } else {
            // Clearing the listener stops a recycled row that once showed "Multiple" from still
            // opening the dialog.
            holder.CONT_NO.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Writes the chosen date as dd-MM-yyyy into the tapped row's date field. monthOfYear is
     * 0-based, hence the +1: dayOfMonth 5 and monthOfYear 2 give "05-03-" followed by the year.
     */
    public class Date_picker_class implements DatePickerDialog.OnDateSetListener {
        /**
         * The field the date is written into, fixed when the picker opens.
         */
        private final TextView dateField;

        Date_picker_class(TextView dateField) {
            this.dateField = dateField;
        }

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            // Locale.US keeps the digits ASCII whatever the device locale, so a four-digit year
            // yields the 10 characters the watcher stores.
            dateField.setText(String.format(Locale.US, "%02d-%02d-%d",
                    dayOfMonth, monthOfYear + 1, year));
        }
    }

    /**
     * Holds the text views of one inflated row and the date watcher last attached to its date
     * field; being static, it holds no link to an adapter.
     */
    public static class ViewHolder
    {
        TextView house;
        TextView arrival_date;
        TextView vessel;
        TextView voyage;
        TextView dschg_port;
        TextView load_port;
        TextView house_dest;
        TextView Inco_type;
        TextView Gr_wght;
        TextView c_b_m;
        TextView no_pieces;
        TextView eta;
        TextView gigm_no;
        TextView gigm_dt;
        TextView ligm_no;
        TextView ligm_dt;
        TextView do_date;
        TextView act_f_dest_dt;
        TextView CONT_NO;
        TextView CONT_size;
        TextView CONT_type;

        TextView comp_id;
        TextView inlnd_mvmt_dt;
        /**
         * Kept so the next binding can remove exactly the watcher added here before setting new
         * text.
         */
        TextWatcher dateWatcher;
    }

}
