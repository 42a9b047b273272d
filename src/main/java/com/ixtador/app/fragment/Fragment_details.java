/*
 * Looks up shipment details for a bill number the user types in, and lets the user share them as
 * plain text. A search fires three requests through MyVolleyClass, one after another: container
 * details, then shipping-bill details, then bill details. Each response arrives in onTaskCompleted
 * as XML whose first "string" element holds JSON text. The first two responses fill the static
 * lists, the mContainerData and mShippingBillData arrays and the "multiple" flags. The last builds
 * one GetDetail_model that reads those flags and shows it in the list. The floating action button
 * joins the stored arrays and the model into an aligned text block and opens a share chooser, so
 * it only works after a search.
 */
package com.ixtador.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtador.app.R;
import com.ixtador.app.Utility2;
import com.ixtador.app.adapter.GetDataByBill_no_Adapter;
import com.ixtador.app.model.ContainerDetails;
import com.ixtador.app.model.GetDetail_model;
import com.ixtador.app.model.ShipBillDetails;
import com.ixtador.app.servercalls.MyVolleyClass;
import com.ixtador.app.servercalls.VolleyCompleteListener;
import com.ixtador.app.supportables.ServerConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Registers itself as the Volley listener, so every request it starts reports back to
 * onTaskCompleted with a service code that picks the parsing branch.
 */
public class Fragment_details extends Fragment implements VolleyCompleteListener  {

    /**
     * Inflated layout; initialize looks up all views through it, so it must be set first.
     */
    View rootView;
    /**
     * Static text field holding the search key; each of the three requests reads its current text
     * when that request is built.
     */
    public static EditText editEnterBill;
    /**
     * Result list; it is made visible and given a fresh adapter each time a bill detail record is
     * added.
     */
    public static ListView listShowData;
    ImageView imageSearch;
    public static EditText edtDiliveryDate;
    /**
     * Filled from the container and shipping-bill responses; each is cleared right before it is
     * refilled, so they hold only the latest search.
     */
    public static ArrayList<ShipBillDetails> arrGetShipBillDetail = new ArrayList<ShipBillDetails>();
    public static ArrayList<ContainerDetails> arrGetContainerDetail = new ArrayList<ContainerDetails>();
    /**
     * One entry per shipping bill in the form number(date), replaced on each GET_SHIPBILL_DETAIL
     * response and joined with commas by the share button.
     */
    public String[] mShippingBillData;
    /**
     * One entry per container in the form cont_no(cont_size/cont_typ), replaced on each
     * GET_CONTAINER_DETAIL response.
     */
    public String[] mContainerData;
    /**
     * Reference to this fragment that is handed to each MyVolleyClass request as its completion
     * listener.
     */
    VolleyCompleteListener mVolly=this;
    /**
     * Values from the last parsed bill detail record; any field that arrives empty is stored as "N
     * A".
     */
    String shipp_bill_no,cont_no,no_of_pack,Place_of_receipt,stuff_locn,port_of_load,Order_no,port_of_delv,final_dest,stuff_date,rail_date,train_no,wag_no,vsl_voyg,sail_date,ETA_DEST,CAR_DELDATE,DELIV_DATE;
    FloatingActionButton fab;
    /**
     * Recreated for every added record rather than reused.
     */
    GetDataByBill_no_Adapter adapter;
    /**
     * Holds at most one model, because the parse loop reads only the first JSON object; the share
     * button treats an empty list as "no search yet".
     */
    private ArrayList<GetDetail_model> getBillDetail = new ArrayList<GetDetail_model>();
    /**
     * Once set to true, these flags let a comma go before every joined item except index 0.
     */
    boolean appendSeparatorBill = false,appendSeparatorContainer=false;
    String sharingText = "";
    /**
     * Each flag is 1 when the matching earlier response had more than one entry; the bill detail
     * model then shows "Multiple" instead of a single number.
     */
    int isContainerMultiple =0,isShipBillnoMultiple=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView must return the view rather
        // than add it.
        rootView = inflater.inflate(R.layout.fragment_tab1, container, false);


        initialize();

        return rootView;

    }

    /**
     * Looks up the views and wires the search icon and the share button; both handlers depend on
     * fields filled by the request chain.
     */
    private void initialize() {

        listShowData = (ListView)rootView.findViewById(R.id.listShowData);
        editEnterBill = (EditText) rootView.findViewById(R.id.editEnterBill);
        imageSearch = (ImageView) rootView.findViewById(R.id.imageSearch);
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only a truly empty field is rejected; text made only of spaces passes and is
                // sent URL-encoded.
                if(editEnterBill.getText().toString().equalsIgnoreCase(""))
                {

                    editEnterBill.setError("Enter Bill Number");
                }
                else {
                    // Starts only the first request; the other two are started from
                    // onTaskCompleted as each response is handled.
                    serverCallContainer();
                    hideKeyboard(getActivity());

                }
            }
        });

        fab = (FloatingActionButton)rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cleared on every click so text from an earlier share is never carried over.
                sharingText ="";
                if(!getBillDetail.isEmpty()) {

                    sharingText="";

                    // Runs once, for index 0, matching the single model stored in getBillDetail.
                    for (int i = 0; i < 1; i++) {

                        StringBuilder sbBill = new StringBuilder();
                        StringBuilder sbContainer = new StringBuilder();

                        // Joins the shipping-bill entries with commas: for {"S1(d1)","S2(d2)"} the
                        // builder ends as "S1(d1),S2(d2)".
                        for (int j = 0; j < mShippingBillData.length; j++) {
                            if (appendSeparatorBill && j!=0) {
                                sbBill.append(',');
                            }
                            appendSeparatorBill = true;

                            sbBill.append(mShippingBillData[j]);
                        }

                        // Joins the container entries the same way, giving for example
                        // "C1(20/GP),C2(40/HC)".
                        for (int k = 0; k < mContainerData.length; k++) {
                            if (appendSeparatorContainer && k!=0) {
                                sbContainer.append(',');
                            }
                            appendSeparatorContainer = true;
                            sbContainer.append(mContainerData[k]);
                        }
                        // A lone entry made from an empty bill number and a date that convertDate
                        // could not parse reads "(null)", so it is shown as "N A".
                        if(sbBill.toString().equalsIgnoreCase("(null)"))
                        {
                            sbBill = new StringBuilder();
                            sbBill.append("N A");
                        }

                        if(sbContainer.toString().equalsIgnoreCase("(null)"))
                        {
                            sbContainer = new StringBuilder();
                            sbContainer.append("N A");
                        }

                        // Each label is followed by a prefix of SPACEMANAGEMENT shortened by the
                        // label's length, so values start in the same column. For example, "NOP"
                        // (3 chars) drops 3 characters of padding, and "Eta Dest" drops 8 + 2. The
                        // constant must be at least 11 characters long, the length of "Shpr Inv
                        // No", or substring throws. "Ata Dest" and "Shpr Inv No" are always "N A".
                        sharingText =   sharingText + ServerConstants.COMP_ID_EXPORT_NAME
                                + "\n"
                                + "\n"
                                + "BL No" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- ("BL No".length() + 1)) + editEnterBill.getText().toString()
                                + "\n"
                                + "NOP" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "NOP".length()) + getBillDetail.get(i).getNo_of_pack()
                                + "\n"
                                + "POR" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "POR".length()) + getBillDetail.get(i).getPlace_of_receipt()
                                + "\n"
                                + "POS" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "POS".length()) + getBillDetail.get(i).getStuff_locn()
                                + "\n"
                                + "POL" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "POL".length()) + getBillDetail.get(i).getPort_of_load()
                                + "\n"
                                + "POD" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "POD".length()) + getBillDetail.get(i).getPort_of_delv()
                                + "\n"
                                + "F/Dest" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "F/Dest".length()) + getBillDetail.get(i).getFinal_dest()
                                + "\n"
                                + "Stf. Dt" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Stf. Dt".length()) + getBillDetail.get(i).getStuff_date()
                                + "\n"
                                + "Rl. Dt" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Rl. Dt".length()) + getBillDetail.get(i).getRail_date()
                                + "\n"
                                + "Tr. No" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Tr. No".length()) + getBillDetail.get(i).getTrain_no()
                                + "\n"
                                + "W. No" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()-( "W. No".length() + 1)) + getBillDetail.get(i).getWag_no()
                                + "\n"
                                + "VSL" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "VSL".length()) + getBillDetail.get(i).getVsl_voyg()
                                + "\n"
                                + "Sl. Dt" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Sl. Dt".length()) + getBillDetail.get(i).getSail_date()
                                + "\n"
                                + "Eta Dest" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()-( "Eta Dest".length() + 2)) + getBillDetail.get(i).getETA_DEST()
                                + "\n"
                                + "Ata Dest" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()-( "Ata Dest".length() + 2)) + "N A"
                                + "\n"
                                + "Del. Dt" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Del. Dt".length()) + getBillDetail.get(i).getDELIV_DATE()
                                + "\n"
                                + "\n__________"
                                + "\n"
                                + "\nS/Bill No" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "S/Bill No".length()) + sbBill.toString()
                                + "\n__________"
                                + "\n"
                                + "\nCntr No" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Cntr No".length()) + sbContainer.toString()
                                + "\n__________"
                                + "\n"
                                + "\nShpr Inv No" + ServerConstants.SPACEMANAGEMENT.substring(0, ServerConstants.SPACEMANAGEMENT.length()- "Shpr Inv No".length()) + "N A "
                                + "\n";
                    }

                    // Sends the block as plain text through the system chooser, so the user picks
                    // the target app.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
                    shareIntent.setType("text/plain");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share via ..."));

                }
                else
                {
                    // Shown when no bill detail record has been stored yet, for example before the
                    // first search or after a "No Record Found" result.
                    Toast.makeText(getActivity(), "Please search before sharing the data.", Toast.LENGTH_LONG).show();
                }
            }


        });


    }

    /**
     * Turns a date with a full English month name, as in pattern "MMMM dd yyyy", into
     * "dd-MM-yyyy". Any failure, including a null or unparseable input, is logged and yields null.
     * Callers then embed that null as text, giving "(null)".
     */
    public static String convertDate(String d_date) {
        String result = null;
        try {

            DateFormat formatter = new SimpleDateFormat("MMMM dd yyyy", Locale.ENGLISH);
            Date date = formatter.parse(d_date);
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            result = newFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Hides the soft keyboard using the window token of whichever view has focus.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A detached view has no window, so its token may be null.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * First request of the chain: base URL plus the container path plus the encoded bill number.
     * Its response is routed back with GET_CONTAINER_DETAIL.
     */
    public void serverCallContainer() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_CONTAINER_DETAIL+encodeQueryValue(editEnterBill.getText().toString()));
        new MyVolleyClass(false, getActivity(), params, ServerConstants.ServiceCode.GET_CONTAINER_DETAIL, mVolly);

    }
    /**
     * Last request of the chain; it runs after the shipping-bill response has set
     * mShippingBillData and isShipBillnoMultiple.
     */
    public void serverCallData()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only this request adds the comp_id query parameter, taken from
        // ServerConstants.COMP_ID_EXPORT.
        params.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_BILL_DETAIL+encodeQueryValue(editEnterBill.getText().toString())+"&comp_id="+ServerConstants.COMP_ID_EXPORT);
        new MyVolleyClass(false, getActivity(), params, ServerConstants.ServiceCode.GET_BILL_DETAIL, mVolly);

    }

    /**
     * Second request of the chain; it runs after the container response has been parsed.
     */
    public void serverCallBillNo()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_SHIPBILL_DETAIL+encodeQueryValue(editEnterBill.getText().toString()));
        new MyVolleyClass(false, getActivity(), params, ServerConstants.ServiceCode.GET_SHIPBILL_DETAIL, mVolly);

    }

    /**
     * Applies form URL encoding so the bill number is safe inside a query string: "AB 12/3"
     * becomes "AB+12%2F3".
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; it turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }


    // Requests are chained: GET_CONTAINER_DETAIL -> GET_SHIPBILL_DETAIL -> GET_BILL_DETAIL
    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // Each case strips the XML wrapper, parses the JSON array and, for the first two, starts
        // the next request.
        switch (serviceCode) {
            // Final step: builds the single displayed model from the first JSON object, using the
            // multiple flags set by the two earlier steps.
            case ServerConstants.ServiceCode.GET_BILL_DETAIL:

                Utility2 ut = new Utility2(getActivity());
                // An empty body ends the chain with a retry message; a body without the expected
                // wrapper is ignored silently in this case.
                if (response.length() > 0) {
                    // The JSON payload is the text content of the first "string" element; if the
                    // response lacks that element in this namespace, nothing is parsed.
                    if (response.contains("<string xmlns=\"http://tempuri.org/\">")) {
                        NodeList nl = ut.getnode(response, "string");
                        Element e = (Element) nl.item(0);
                        String textContent = e.getTextContent();
                        try {
                            JSONArray jArray = new JSONArray(textContent);

                            // An empty array clears the shown record, so a later share gets the
                            // "search first" message.
                            if(jArray.toString().equalsIgnoreCase("[]")){
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                getBillDetail.clear();
                                adapter.notifyDataSetChanged();
                                listShowData.notify();

                            }
                            else {
                                // Cleared before parsing, so if any field is missing, getString
                                // throws JSONException, the catch runs, and the list stays empty.
                                getBillDetail.clear();
                                // Reads only index 0 even if the array holds more objects.
                                for (int i = 0; i < 1; i++) {
                                    final JSONObject obj = jArray.getJSONObject(i);

                                    // Each field is copied as is, or replaced by "N A" when the
                                    // server sends an empty string.
                                    if (!obj.getString("shipp_bill_no").equalsIgnoreCase("")) {
                                        shipp_bill_no = obj.getString("shipp_bill_no");
                                    } else {
                                        shipp_bill_no = "N A";
                                    }
                                    if (!obj.getString("cont_no").equalsIgnoreCase("")) {
                                        cont_no = obj.getString("cont_no");
                                    } else {
                                        cont_no = "N A";
                                    }
                                    if (!obj.getString("no_of_pack").equalsIgnoreCase("")) {
                                        no_of_pack = obj.getString("no_of_pack");
                                    } else {
                                        no_of_pack = "N A";
                                    }
                                    if (!obj.getString("Place_of_receipt").equalsIgnoreCase("")) {
                                        Place_of_receipt = obj.getString("Place_of_receipt");
                                    } else {
                                        Place_of_receipt = "N A";
                                    }
                                    if (!obj.getString("stuff_locn").equalsIgnoreCase("")) {
                                        stuff_locn = obj.getString("stuff_locn");
                                    } else {
                                        stuff_locn = "N A";
                                    }
                                    if (!obj.getString("port_of_load").equalsIgnoreCase("")) {
                                        port_of_load = obj.getString("port_of_load");
                                    } else {
                                        port_of_load = "N A";
                                    }
                                    if (!obj.getString("port_of_delv").equalsIgnoreCase("")) {
                                        port_of_delv = obj.getString("port_of_delv");
                                    } else {
                                        port_of_delv = "N A";
                                    }
                                    if (!obj.getString("final_dest").equalsIgnoreCase("")) {
                                        final_dest = obj.getString("final_dest");
                                    } else {
                                        final_dest = "N A";
                                    }
                                    if (!obj.getString("stuff_date").equalsIgnoreCase("")) {
                                        stuff_date = obj.getString("stuff_date");
                                    } else {
                                        stuff_date = "N A";
                                    }
                                    if (!obj.getString("rail_date").equalsIgnoreCase("")) {
                                        rail_date = obj.getString("rail_date");
                                    } else {
                                        rail_date = "N A";
                                    }
                                    if (!obj.getString("train_no").equalsIgnoreCase("")) {
                                        train_no = obj.getString("train_no");
                                    } else {
                                        train_no = "N A";
                                    }
                                    if (!obj.getString("wag_no").equalsIgnoreCase("")) {
                                        wag_no = obj.getString("wag_no");
                                    } else {
                                        wag_no = "N A";
                                    }
                                    if (!obj.getString("vsl_voyg").equalsIgnoreCase("")) {
                                        vsl_voyg = obj.getString("vsl_voyg");
                                    } else {
                                        vsl_voyg = "N A";
                                    }
                                    if (!obj.getString("sail_date").equalsIgnoreCase("")) {
                                        sail_date = obj.getString("sail_date");
                                    } else {
                                        sail_date = "N A";
                                    }
                                    if (!obj.getString("ETA_DEST").equalsIgnoreCase("")) {
                                        ETA_DEST = obj.getString("ETA_DEST");
                                    } else {
                                        ETA_DEST = "N A";
                                    }
                                    if (!obj.getString("CAR_DELDATE").equalsIgnoreCase("")) {
                                        CAR_DELDATE = obj.getString("CAR_DELDATE");
                                    } else {
                                        CAR_DELDATE = "N A";
                                    }
                                    if (!obj.getString("DELIV_DATE").equalsIgnoreCase("")) {
                                        DELIV_DATE = obj.getString("DELIV_DATE");
                                    } else {
                                        DELIV_DATE = "N A";
                                    }


                                    GetDetail_model model = new GetDetail_model();

                                    // Reads the flag left by the container response; with two or
                                    // more containers the row shows "Multiple".
                                    if(isContainerMultiple==0){
                                        model.setCont_no(cont_no);
                                    }
                                    else {
                                        model.setCont_no("Multiple");
                                    }
                                    if(isShipBillnoMultiple==0){
                                        model.setShipp_bill_no(shipp_bill_no);
                                    }
                                    else {
                                        model.setShipp_bill_no("Multiple");
                                    }
                                    model.setOrder_no(Order_no);
                                    model.setNo_of_pack(no_of_pack);
                                    model.setPlace_of_receipt(Place_of_receipt);
                                    model.setStuff_locn(stuff_locn);
                                    model.setPort_of_load(port_of_load);
                                    model.setPort_of_delv(port_of_delv);
                                    model.setFinal_dest(final_dest);
                                    // The length check keeps short values such as "N A" (3 chars)
                                    // as they are. Longer values go through parseDate, which
                                    // expects "MMM dd yyyy" and yields null when they do not
                                    // match.
                                    if(stuff_date.length() > 5){
                                        model.setStuff_date(parseDate(stuff_date));
                                    }
                                    else {
                                        model.setStuff_date(stuff_date);
                                    }
                                    if(rail_date.length() > 5){
                                        model.setRail_date(parseDate(rail_date));
                                    }
                                    else {
                                        model.setRail_date(rail_date);
                                    }

                                    model.setTrain_no(train_no);
                                    model.setWag_no(wag_no);
                                    model.setVsl_voyg(vsl_voyg);
                                    if(sail_date.length() > 5){
                                        model.setSail_date(parseDate(sail_date));
                                    }
                                    else {
                                        model.setSail_date(sail_date);
                                    }
                                    model.setETA_DEST(ETA_DEST);
                                    model.setCAR_DELDATE(CAR_DELDATE);
                                    model.setDELIV_DATE(DELIV_DATE);

                                    // Shows the list only once a record exists.
                                    listShowData.setVisibility(View.VISIBLE);

                                    getBillDetail.add(model);

                                    // A new adapter over the same list is set each time; the list
                                    // always has exactly one element here.
                                    adapter = new GetDataByBill_no_Adapter(getActivity(), getBillDetail);
                                    listShowData.setAdapter(adapter);

                                }
                            }





                        } catch (Exception ex) {
                            // A parse failure is only logged; no message is shown to the user.
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Sorry,Please try again", Toast.LENGTH_LONG).show();
                }

                break;
            // First step: records every container and sets isContainerMultiple before the
            // shipping-bill request starts.
            case ServerConstants.ServiceCode.GET_CONTAINER_DETAIL:
                Utility2 ut2 = new Utility2(getActivity());
                if (response.length() > 0) {
                    if (response.contains("<string xmlns=\"http://tempuri.org/\">")) {
                        NodeList nl2 = ut2.getnode(response, "string");
                        Element e2 = (Element) nl2.item(0);
                        String textContent2 = e2.getTextContent();
                        try {
                            JSONArray jArray2 = new JSONArray(textContent2);


                            // With two or more containers all of them are stored and the flag is
                            // set to 1; otherwise the else branch handles zero or one.
                            if(jArray2.length() > 1) {
                                isContainerMultiple=1;
                                mContainerData = new String[jArray2.length()];

                                arrGetContainerDetail.clear();

                                for (int i = 0; i < jArray2.length(); i++) {
                                    final JSONObject jsonObject = jArray2.getJSONObject(i);
                                    String Cont_no = jsonObject.getString("cont_no");
                                    String cont_typ = jsonObject.getString("cont_typ");
                                    String cont_size = jsonObject.getString("cont_size");

                                    // Entry format cont_no(cont_size/cont_typ), for example
                                    // "C1(20/GP)".
                                    mContainerData[i] = Cont_no + "(" + cont_size + "/" + cont_typ + ")";

                                    ContainerDetails model = new ContainerDetails();

                                    model.setCont_no(Cont_no);
                                    model.setCont_typ(cont_typ);
                                    model.setCont_size(cont_size);

                                    arrGetContainerDetail.add(model);

                                }
                            }
                            else
                            {
                                // For an empty array the array is sized 0 and getJSONObject(0)
                                // throws, so the lists stay empty and sharing joins to an empty
                                // string.
                                isContainerMultiple=0;
                                mContainerData = new String[jArray2.length()];
                                arrGetContainerDetail.clear();
                                for (int i = 0; i < 1; i++) {

                                    final JSONObject jsonObject = jArray2.getJSONObject(i);
                                    String Cont_no = jsonObject.getString("cont_no");
                                    String cont_typ = jsonObject.getString("cont_typ");
                                    String cont_size = jsonObject.getString("cont_size");

                                    mContainerData[i] = Cont_no + "(" + cont_size + "/" + cont_typ + ")";

                                    ContainerDetails model = new ContainerDetails();

                                    model.setCont_no(Cont_no);
                                    model.setCont_typ(cont_typ);
                                    model.setCont_size(cont_size);

                                    arrGetContainerDetail.add(model);

                                }
                            }

                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                        // Placed after the catch, so the next request starts even if parsing
                        // failed, as long as the wrapper was present.
                        serverCallBillNo();
                    } else {
                        // A missing wrapper stops the chain here; an empty body stops it without
                        // any message.
                        Toast.makeText(getActivity(), "Sorry,Please try again", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Second step: records every shipping bill with its converted date, sets
            // isShipBillnoMultiple, then asks for the bill details.
            case ServerConstants.ServiceCode.GET_SHIPBILL_DETAIL:

                Utility2 ut3 = new Utility2(getActivity());
                if (response.length() > 0) {
                    if (response.contains("<string xmlns=\"http://tempuri.org/\">")) {
                        NodeList nl3 = ut3.getnode(response, "string");
                        Element e3 = (Element) nl3.item(0);
                        String textContent3 = e3.getTextContent();
                        try {
                            JSONArray jArray3 = new JSONArray(textContent3);

                            if(jArray3.length() > 1) {
                                isShipBillnoMultiple=1;
                                mShippingBillData = new String[jArray3.length()];
                                arrGetShipBillDetail.clear();
                                for (int i = 0; i < jArray3.length(); i++) {
                                    final JSONObject jsonObject = jArray3.getJSONObject(i);

                                    String shipp_bill_no = jsonObject.getString("shipp_bill_no");
                                    // convertDate yields null for an unparseable date, and the
                                    // entry then reads for example "S1(null)".
                                    String SHIPP_BILL_date = convertDate(jsonObject.getString("SHIPP_BILL_date"));

                                    mShippingBillData[i] = shipp_bill_no + "(" + SHIPP_BILL_date + ")";

                                    ShipBillDetails model = new ShipBillDetails();

                                    model.setShipp_bill_no(shipp_bill_no);
                                    model.setSHIPP_BILL_date(SHIPP_BILL_date);

                                    arrGetShipBillDetail.add(model);
                                }
                            }
                            else {
                                // Zero or one shipping bill: the flag is cleared, and an empty
                                // array throws on index 0, leaving mShippingBillData empty.
                                isShipBillnoMultiple=0;
                                mShippingBillData = new String[jArray3.length()];
                                arrGetShipBillDetail.clear();
                                for (int i = 0; i < 1; i++) {
                                    final JSONObject jsonObject = jArray3.getJSONObject(i);

                                    String shipp_bill_no = jsonObject.getString("shipp_bill_no");
                                    String SHIPP_BILL_date = convertDate(jsonObject.getString("SHIPP_BILL_date"));

                                    mShippingBillData[i] = shipp_bill_no + "(" + SHIPP_BILL_date + ")";

                                    ShipBillDetails model = new ShipBillDetails();

                                    model.setShipp_bill_no(shipp_bill_no);
                                    model.setSHIPP_BILL_date(SHIPP_BILL_date);

                                    arrGetShipBillDetail.add(model);
                                }
                            }

                        } catch (Exception ex3) {
                            ex3.printStackTrace();
                        }
                        // Starts the final request whether or not parsing succeeded; it is skipped
                        // only when the wrapper is missing.
                        serverCallData();
                    }
                } else {
                    // An empty body ends the chain with a retry message.
                    Toast.makeText(getActivity(), "Sorry,Please try again", Toast.LENGTH_LONG).show();
                }
                break;


        }
    }
    /**
     * Like convertDate, but expects an abbreviated English month ("MMM dd yyyy"). It returns
     * "dd-MM-yyyy", or null after logging a ParseException.
     */
    public String parseDate(String time) {
        String inputPattern = "MMM dd yyyy";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
