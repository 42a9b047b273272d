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
import com.ixtador.app.fragment.Fragment_details;
import com.ixtador.app.model.GetDetail_model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Binds GetDetail_model records to list rows showing shipping bill, container, packing, stuffing,
 * rail, vessel and date details. getView reuses rows through a ViewHolder kept in the view's tag
 * and rewires every listener on each binding, because a recycled view keeps whatever the previous
 * row set. A shipping bill or container value of "Multiple" turns blue and opens a dialog listing
 * the shared details held in Fragment_details. Tapping the delivery date opens a date picker;
 * Date_picker_class writes the choice into the field, and the row's TextWatcher copies it back
 * into the model at that position.
 */
public class GetDataByBill_no_Adapter extends BaseAdapter {

    /** The holder of the row that getView bound most recently. */
    ViewHolder holder;
    String result[];
    Context context;
    private Activity activity;
    private ArrayList<GetDetail_model> data = new ArrayList<>();
    private LayoutInflater inflater;

    public GetDataByBill_no_Adapter(Activity activity, ArrayList<GetDetail_model> cls) {
        this.activity = activity;
        data = cls;
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Counts the list passed in; an empty list gives no rows.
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


        // Views are found once per inflated row; later bindings of the same view reach them
        // through the tag.
        if (vi == null) {
            vi = inflater.inflate(R.layout.data_hold_for_adapter, null);

            holder = new ViewHolder();
            holder.textShipBillNumber = (TextView) vi.findViewById(R.id.textShipBillNumber);
            holder.textCountNumber = (TextView) vi.findViewById(R.id.textCountNumber);
            holder.textNumberOfPacks = (TextView) vi.findViewById(R.id.textNumberOfPacks);
            holder.textStuffLocation = (TextView) vi.findViewById(R.id.textStuffLocation);

            holder.textPortOfLand = (TextView) vi.findViewById(R.id.textPortOfLand);
            holder.textStuffDate = (TextView) vi.findViewById(R.id.textStuffDate);


            holder.textRailDate = (TextView) vi.findViewById(R.id.textRailDate);
            holder.textTrainNumber = (TextView) vi.findViewById(R.id.textTrainNumber);
            holder.textWagNumber = (TextView) vi.findViewById(R.id.textWagNumber);

            holder.textVsl = (TextView) vi.findViewById(R.id.textVsl);
            holder.textSailDate = (TextView) vi.findViewById(R.id.textSailDate);
            holder.textEstimatedDate = (TextView) vi.findViewById(R.id.textEstimatedDate);

            holder.edtDiliveryDate = (TextView) vi.findViewById(R.id.edtDiliveryDate);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // The match ignores case, so "MULTIPLE" also counts; a null shipping bill number here
        // throws a NullPointerException.
        if (data.get(position).getShipp_bill_no().equalsIgnoreCase(
                "Multiple")) {

            // Blue marks the field as tappable for the dialog set up further down.
            holder.textShipBillNumber.setTextColor(Color.BLUE);

        } else {
            // A recycled row takes back the plain colour of its other fields.
            holder.textShipBillNumber.setTextColor(holder.textNumberOfPacks.getTextColors());
        } if (data.get(position).getCont_no().equalsIgnoreCase(
                "Multiple")) {

            holder.textCountNumber.setTextColor(Color.BLUE);

        } else {
            holder.textCountNumber.setTextColor(holder.textNumberOfPacks.getTextColors());
        }
        holder.textShipBillNumber.setText(data.get(position).getShipp_bill_no());
        holder.textCountNumber.setText(data.get(position).getCont_no());
        holder.textNumberOfPacks.setText(data.get(position).getNo_of_pack());
        holder.textStuffLocation.setText(data.get(position).getStuff_locn());

        holder.textPortOfLand.setText(data.get(position).getPort_of_delv());
        holder.textStuffDate.setText(data.get(position).getStuff_date());

        holder.textRailDate.setText(data.get(position).getRail_date());
        holder.textTrainNumber.setText(data.get(position).getTrain_no());
        holder.textWagNumber.setText(data.get(position).getWag_no());

        holder.textVsl.setText(data.get(position).getVsl_voyg());
        holder.textSailDate.setText(data.get(position).getSail_date());
        holder.textEstimatedDate.setText(data.get(position).getETA_DEST());

        // The watcher of the row's previous binding goes, so that it stores no other row's date.
        holder.edtDiliveryDate.removeTextChangedListener(holder.dateWatcher);
        // No watcher is attached during this setText, because the new one is added only
        // afterwards, so putting the stored date back does not write it to the model again.
        holder.edtDiliveryDate.setText(data.get(position).getDELIV_DATE());

        // The listener passes the tapped view on, so the chosen date lands in the same field that
        // was tapped.
        holder.edtDiliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, taken from the device clock in its default
                // time zone.
                final Calendar c = Calendar.getInstance();
                final int year = c.get(Calendar.YEAR);
                // current year
                final int month = c.get(Calendar.MONTH);
                // current month
                final int date = c.get(Calendar.DATE);
                // current date
                DatePickerDialog datePicker = new DatePickerDialog(
                        activity, new Date_picker_class((TextView) v), year, month, date);
                // A maximum one second before now leaves today as the last day that can be picked
                // and blocks any later one.
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                // Date_picker_class() is the " OnDateSetListener " class object.
                datePicker.show();
                // show the dialog to the user
            }
        });
        // Only text exactly 10 characters long, as Date_picker_class writes it, is stored as this
        // row's delivery date.
        holder.edtDiliveryDate.addTextChangedListener(holder.dateWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // position is the one from this binding, so the date goes to the entry this row showed
            // when the watcher was added.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The stored value is the one setText shows on the next binding, so a picked date
                // survives scrolling the row away and back.
                if (s.length() == 10) {
                    data.get(position).setDELIV_DATE(s.toString());
                }
            }
        });

        if (data.get(position).getShipp_bill_no().equalsIgnoreCase(
                "Multiple")) {

            // Every "Multiple" row opens the same list, Fragment_details.arrGetShipBillDetail,
            // read when the dialog opens rather than taken from this row.
            holder.textShipBillNumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_shippbill);
                    // The dialog_shippbill layout must hold listBillData and btnDLG; a missing id
                    // gives null and the next call on it fails.
                    ListView listView = (ListView) dialog.findViewById(R.id.listBillData);

                    ShipBillNo_Adapter adapter = new ShipBillNo_Adapter(activity, Fragment_details.arrGetShipBillDetail);
                    listView.setAdapter(adapter);

                    adapter.notifyDataSetChanged();
                    // Closing through the button removes the dialog; a new one is built on each
                    // tap.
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
            // Clearing the listener keeps a recycled row that once showed "Multiple" from still
            // opening the dialog.
            holder.textShipBillNumber.setOnClickListener(null);
        }if (data.get(position).getCont_no().equalsIgnoreCase(
                "Multiple")) {

            // Same as the shipping bill case, but the dialog lists
            // Fragment_details.arrGetContainerDetail through ContainerNo_Adapter.
            holder.textCountNumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_container);
                    ListView listView = (ListView) dialog.findViewById(R.id.listContData);

                    ContainerNo_Adapter adapter = new ContainerNo_Adapter(activity,Fragment_details.arrGetContainerDetail);
                    listView.setAdapter(adapter);

                    adapter.notifyDataSetChanged();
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
            // As for the shipping bill, a row without "Multiple" loses any listener from an
            // earlier binding.
            holder.textCountNumber.setOnClickListener(null);
        }


        return vi;
    }

    /**
     * Holds the text views of one inflated row plus the date watcher last attached to it; being
     * static, it keeps no link to an adapter.
     */
    public static class ViewHolder {

        TextView textOrderNumber;
        TextView textFinalDestination;
        TextView textDeliveryDate;

        TextView textShipBillNumber;
        TextView textCountNumber;
        TextView textNumberOfPacks;
        TextView textStuffLocation;

        TextView textPortOfLand;
        TextView textStuffDate;
        TextView textRailDate;

        TextView textTrainNumber;
        TextView textWagNumber;
        TextView textVsl;
        TextView textSailDate;
        TextView textEstimatedDate;
        TextView edtDiliveryDate;
        TextView textPortOfDelivery;
        /**
         * Kept so the next binding of this row can remove exactly the watcher added here.
         */
        TextWatcher dateWatcher;
    }

    /**
     * Writes the chosen date as dd-MM-yyyy into the tapped row's date field. monthOfYear is
     * 0-based, hence the +1: dayOfMonth 5 and monthOfYear 2 give "05-03-" followed by the year.
     */
    public class Date_picker_class implements DatePickerDialog.OnDateSetListener {
        /**
         * The field the date is written into, fixed when the picker is opened.
         */
        private final TextView dateField;

        Date_picker_class(TextView dateField) {
            this.dateField = dateField;
        }

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            // Locale.US keeps the digits ASCII whatever the device locale, so the text stays 10
            // characters for a four-digit year and the watcher stores it.
            dateField.setText(String.format(Locale.US, "%02d-%02d-%d",
                    dayOfMonth, monthOfYear + 1, year));
        }
    }
}
