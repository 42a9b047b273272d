/*
 * Looks up an import shipment by the number typed into the search box, shows its details as one
 * list row, and lets the user share them as plain text. A search runs two requests in a fixed
 * order. The container request's handler fills arrGetContainerDetail, mContainerData and
 * isContainerMultiple, and only then fires the detail request. The detail handler builds one
 * ImportData row from the first JSON record and binds it to the list through adapter_Import. Both
 * responses arrive in onTaskCompleted as XML whose string element carries a JSON array. The share
 * button later reads the same getBillDetail and mContainerData to compose its message.
 */
package com.ixtador.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.ixtador.app.adapter.adapter_Import;
import com.ixtador.app.model.ContainerDetails;
import com.ixtador.app.model.ImportData;
import com.ixtador.app.model.ShipBillDetails;
import com.ixtador.app.servercalls.MyVolleyClass;
import com.ixtador.app.servercalls.VolleyCompleteListener;
import com.ixtador.app.supportables.ServerConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Fragment to search and share the import details of a house number.
 *
 */

public class Fragment_wise_details extends Fragment implements VolleyCompleteListener {
    /**
     * Listener handed to each MyVolleyClass request built here, so every response is routed back
     * into onTaskCompleted of this same fragment instance, where the service code selects the
     * handler.
     */
    VolleyCompleteListener mVolly = this;
    /**
     * Static, so the list view is shared across instances and reassigned by each initialize call;
     * it shows the single row built in the detail handler.
     */
    public static ListView listShowData;
    ImageView imageSearch;
    View rootView;
    /**
     * Static search box whose text is read afresh by each request builder. Editing it between the
     * container request and the detail request therefore changes what the second request asks for.
     */
    public static EditText editEnterBill;

    public static ArrayList<ShipBillDetails> arrGetShipBillDetail = new ArrayList<>();
    /**
     * Rows for the list and the source of the share text. The detail handler clears it on each
     * response, after which it holds at most one record, since only the first JSON object is read.
     */
    private ArrayList<ImportData> getBillDetail = new ArrayList<>();
    /**
     * Rebuilt over getBillDetail on each non-empty detail response and set on the list.
     */
    adapter_Import adapter;
    FloatingActionButton fab;
    /*
     * This Arraylist contains the details of import container.
     */
    public static ArrayList<ContainerDetails> arrGetContainerDetail = new ArrayList<>();
    /**
     * appendSeparatorContainer turns true after the first container label is appended and is not
     * reset. The k != 0 test keeps a leading comma out of the text even on later shares.
     */
    boolean appendSeparatorBill = false, appendSeparatorContainer = false;
    /**
     * isContainerMultiple is 1 when the last container response held more than one entry and 0
     * otherwise. The detail handler reads it to pick what to store as the container number, so it
     * depends on the container response having been handled first.
     */
    int isContainerMultiple = 0, isShipBillnoMultiple = 0;
    /**
     * One label per container from the last container response, joined with commas when sharing;
     * it is a zero-length array when that response held no entries.
     */
    public String[] mContainerData;
    /**
     * Per-record scratch values filled from the detail JSON and then copied into an ImportData;
     * any field that arrives as an empty string holds "N A" instead.
     */
    String house, arrival_date, inlnd_mvmt_dt, vessel, voyage, dschg_port,
            load_port, house_dest, Inco_type, Gr_wght, c_b_m,
                no_pieces, eta, gigm_no, gigm_dt, ligm_no, ligm_dt, do_date,
                railingdate, act_f_dest_dt, comp_id, vsl_voyg, final_dest, no_of_pack, cont_no, train_no, wag_no,
                DELIV_DATE, CAR_DELDATE;
      String sail_date;
      String ligm_date;
      String stuff_locn;
      String ETA_DEST;
      String stuff_date;
      String CONT_NO;
      String CONT_size;
      String CONT_type;
      String shipp_bill_no;
      String port_of_load;
      String port_of_delv;
      String rail_date;
      String Order_no;
      String Place_of_receipt;
      /**
       * Share message, reset and rebuilt on every tap of the share button.
       */
      String sharingText="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up and their listeners attached before the root view is returned,
        // so the buttons respond as soon as the layout is shown.
        rootView = inflater.inflate(R.layout.fragment_tab2, container, false);
        initialize();
        return rootView;
    }

    /*
     * This function initializes the views and sets up the events.
     */
    private void initialize() {
        listShowData = (ListView) rootView.findViewById(R.id.listShowData);
        editEnterBill = (EditText) rootView.findViewById(R.id.editEnterBill);
        imageSearch = (ImageView) rootView.findViewById(R.id.imageSearch);
        // events relies on the views found above, so it must run after these lookups; it also
        // looks up the share button itself.
        events();
    }

    /*
     * This function manages the events.
     */
    private void events() {
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty entry is rejected. Whitespace passes and is sent
                // percent-encoded.
                if (editEnterBill.getText().toString().equalsIgnoreCase("")) {
                    editEnterBill.setError("Enter Bill Number");
                } else {
                    // Starts the chain with the container request; the detail request follows from
                    // that response's handler, not from here.
                    serverCallContainer();
                    hideKeyboard(getActivity());
                }
            }
        });

        fab=(FloatingActionButton)rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharingText="";
                // Sharing needs a detail response that produced a row; without one only a toast is
                // shown.
                if (!getBillDetail.isEmpty()){
                sharingText="";
                // Runs once, so only the record at index 0 is formatted.
                for (int i=0;i<1;i++)
                {
                    StringBuilder sbContainer = new StringBuilder();
                    // Joins container labels with commas. For example, labels A(20/GP) and
                    // B(40/HC) give "A(20/GP),B(40/HC)", because the comma is added only before
                    // entries after the first.
                    for (int k = 0; k < mContainerData.length; k++) {
                        if (appendSeparatorContainer && k!=0)
                            sbContainer.append(',');
                        appendSeparatorContainer = true;
                        sbContainer.append(mContainerData[k]);
                    }
                    // A joined text of exactly "(null)" is shown as "N A" instead.
                    if (sbContainer.toString().equalsIgnoreCase("(null)"))
                        sbContainer=new StringBuilder().append("N A");

                    // Each line is a label, then a prefix of SPACEMANAGEMENT as padding, then the
                    // value. The prefix length is SPACEMANAGEMENT's length minus the label length,
                    // with small per-label adjustments, so the values start near one column. With
                    // a 12-character SPACEMANAGEMENT, "VSL" gets 9 padding characters and "GIGM
                    // No" gets 12 - 7 - 3 = 2. SPACEMANAGEMENT must be at least as long as each
                    // label plus its adjustment, or substring throws. The rail date line always
                    // carries the literal "N A " rather than a record value.
                    sharingText=sharingText+ServerConstants.COMP_ID_IMPORT_NAME
                             +"\n\nH. No"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"BL No".length()))+getBillDetail.get(i).getHouse()
                            +"\nArv. Dt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"Arv. Dt".length()))+getBillDetail.get(i).getArrival_date()
                            +"\nRl. Dt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"Rl. Dt".length()+1))+"N A "
                            +"\nVSL"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"VSL".length()))+getBillDetail.get(i).getVessel()
                            +"\nVOY"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"VOY".length()))+getBillDetail.get(i).getVoyage()
                            +"\nPOD"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"POD".length()))+getBillDetail.get(i).getDschg_port()
                            +"\nPOL"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"POL".length()))+getBillDetail.get(i).getLoad_port()
                            +"\nH. Dest"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"H. Dest".length()-1))+getBillDetail.get(i).getHouse_dest()
                            +"\nGr.Wt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"Gr.Wt".length()))+getBillDetail.get(i).getGr_wght()
                            +"\nCBM"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"CBM".length()))+getBillDetail.get(i).getC_b_m()
                            +"\nNOP"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"NOP".length()))+getBillDetail.get(i).getNo_pieces()
                            +"\nETA"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"ETA".length()+1))+getBillDetail.get(i).getEta()
                            +"\nGIGM No"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"GIGM No".length()-3))+getBillDetail.get(i).getGigm_no()
                            +"\nGIGM Dt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"GIGM Dt".length()-3))+getBillDetail.get(i).getGigm_dt()
                            +"\nLIGM NO"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"LIGM NO".length()-3))+getBillDetail.get(i).getLigm_no()
                            +"\nLIGM Dt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"LIGM Dt".length()-2))+getBillDetail.get(i).getLigm_date()
                            +"\nDO Dt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"DO Dt".length()))+getBillDetail.get(i).getDo_date()
                            +"\nDelv. Dt"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"Delv. Dt".length()))+getBillDetail.get(i).getAct_f_dest_dt()
                            +"\n__________\n"
                            +"\nCntr No"+(ServerConstants.SPACEMANAGEMENT.substring(0,ServerConstants.SPACEMANAGEMENT.length()-"Cntr No".length()))+sbContainer.toString()
                            +"\n";
                }

                // Sends the message as plain text through the system chooser, so the user picks
                // the receiving app.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,sharingText);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share via ..."));
                }
                else
                    Toast.makeText(getActivity(), "Please search before sharing the data.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * This function call the server webservice to get details without a bill number.
     */
    private void callDefaltWebservice() {
        // Requests the detail endpoint with nothing appended, neither bill number nor comp_id. Its
        // response goes through the same GET_DETAIL_IMPORT case as serverCallData.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_DETAIL_IMPORT);
        new MyVolleyClass(false, getActivity(), mParams, ServerConstants.ServiceCode.GET_DETAIL_IMPORT, mVolly);
    }

    /*
     * This function call the server webservice to get container details from bill number.
     */
    public void serverCallContainer() {
        HashMap<String, String> mParams = new HashMap<>();
        // The bill number is percent-encoded with Uri.encode and appended directly after the
        // endpoint constant, so spaces or ampersands typed by the user cannot split the URL.
        mParams.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_CONTAINER_DETAIL_IMPORT + Uri.encode(editEnterBill.getText().toString()));
        new MyVolleyClass(false, getActivity(), mParams, ServerConstants.ServiceCode.GET_CONTAINER_DETAIL_IMPORT, mVolly);
    }

    /*
    * This function call the server webservice to get details from bill number.
    */
    public void serverCallData() {
        HashMap<String, String> mParams = new HashMap<>();
        // Uses the same encoded bill number as the container request, plus a comp_id parameter
        // taken from ServerConstants.COMP_ID_IMPORT. The container handler calls this once that
        // response is processed.
        mParams.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_DETAIL_IMPORT + Uri.encode(editEnterBill.getText().toString())
        +"&comp_id="+ServerConstants.COMP_ID_IMPORT);
        new MyVolleyClass(false, getActivity(), mParams, ServerConstants.ServiceCode.GET_DETAIL_IMPORT, mVolly);

    }

    /*
     * This function call the server webservice to get bill number details.
     */
    public void serverCallBillNo() {
        HashMap<String, String> mParams = new HashMap<>();
        // Tagged GET_SHIPBILL_DETAIL, a code for which onTaskCompleted has no case, so its switch
        // takes no action on this response.
        mParams.put(ServerConstants.URL, ServerConstants.serverUrl.BASEURL + ServerConstants.serverUrl.GET_SHIPBILL_DETAIL + Uri.encode(editEnterBill.getText().toString()));
        new MyVolleyClass(false, getActivity(), mParams, ServerConstants.ServiceCode.GET_SHIPBILL_DETAIL, mVolly);

    }

    /*
     * This function hides the keyboard on click of submit button.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a throwaway View is used so that getWindowToken is never called on
        // null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // Dispatches on the service code that was passed with each request; codes without a case
        // fall through without any action.
        switch (serviceCode) {
            case ServerConstants.ServiceCode.GET_DETAIL_IMPORT:
                Utility2 ut_import = new Utility2(getActivity());
                // An empty response shows a retry toast. A non-empty response without the
                // namespaced string element is dropped without any message.
                if (response.length() > 0) {
                    if (response.contains("<string xmlns=\"http://tempuri.org/\">")) {
                        // The JSON payload is the text content of the first string element in the
                        // XML envelope.
                        Element e = (Element) ut_import.getnode(response, "string").item(0);
                        String textContent = e.getTextContent();
                        try {
                            JSONArray jObject_array = new JSONArray(textContent);
                            // An empty JSON array means no match: the previous row is cleared and
                            // the list is told to refresh.
                            if (jObject_array.toString().equalsIgnoreCase("[]")) {
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                getBillDetail.clear();
                                adapter.notifyDataSetChanged();
                                listShowData.notify();
                            } else {

                                getBillDetail.clear();
                                // Only index 0 is read, so a response with several records still
                                // yields one row. A missing key makes getString throw, and the
                                // catch below swallows it, leaving getBillDetail empty after the
                                // clear above.
                                for (int i = 0; i < 1; i++) {
                                    JSONObject temp = jObject_array.getJSONObject(i);
                                    // Every field below follows one rule: an empty string becomes
                                    // "N A", and anything else is kept exactly as sent.
                                    if (!temp.getString("house").equalsIgnoreCase(""))
                                        house = temp.getString("house");
                                    else
                                        house = "N A";
                                    if (!temp.getString("arrival_date").equalsIgnoreCase(""))
                                        arrival_date = temp.getString("arrival_date");
                                    else
                                        arrival_date = "N A";
                                    if (!temp.getString("inlnd_mvmt_dt").equalsIgnoreCase(""))
                                        inlnd_mvmt_dt = temp.getString("inlnd_mvmt_dt");
                                    else
                                        inlnd_mvmt_dt = "N A";
                                    if (!temp.getString("vessel").equalsIgnoreCase(""))
                                        vessel = temp.getString("vessel");
                                    else
                                        vessel = "N A";
                                    if (!temp.getString("voyage").equalsIgnoreCase(""))
                                        voyage = temp.getString("voyage");
                                    else
                                        voyage = "N A";
                                    if (!temp.getString("dschg_port").equalsIgnoreCase(""))
                                        dschg_port = temp.getString("dschg_port");
                                    else
                                        dschg_port = "N A";
                                    if (!temp.getString("load_port").equalsIgnoreCase(""))
                                        load_port = temp.getString("load_port");
                                    else
                                        load_port = "N A";
                                    if (!temp.getString("house_dest").equalsIgnoreCase(""))
                                        house_dest = temp.getString("house_dest");
                                    else
                                        house_dest = "N A";
                                    if (!temp.getString("Inco_type").equalsIgnoreCase(""))
                                        Inco_type = temp.getString("Inco_type");
                                    else
                                        Inco_type = "N A";
                                    if (!temp.getString("Gr_wght").equalsIgnoreCase(""))
                                        Gr_wght = temp.getString("Gr_wght");
                                    else
                                        Gr_wght = "N A";
                                    if (!temp.getString("c_b_m").equalsIgnoreCase(""))
                                        c_b_m = temp.getString("c_b_m");
                                    else
                                        c_b_m = "N A";
                                    if (!temp.getString("no_pieces").equalsIgnoreCase(""))
                                        no_pieces = temp.getString("no_pieces");
                                    else
                                        no_pieces = "N A";
                                    if (!temp.getString("eta").equalsIgnoreCase(""))
                                        eta = temp.getString("eta");
                                    else
                                        eta = "N A";
                                    if (!temp.getString("gigm_no").equalsIgnoreCase(""))
                                        gigm_no = temp.getString("gigm_no");
                                    else
                                        gigm_no = "N A";
                                    if (!temp.getString("gigm_dt").equalsIgnoreCase(""))
                                        gigm_dt = temp.getString("gigm_dt");
                                    else
                                        gigm_dt = "N A";
                                    if (!temp.getString("ligm_no").equalsIgnoreCase(""))
                                        ligm_no = temp.getString("ligm_no");
                                    else
                                        ligm_no = "N A";
                                    if (!temp.getString("ligm_dt").equalsIgnoreCase(""))
                                        ligm_dt = temp.getString("ligm_dt");
                                    else
                                        ligm_dt = "N A";
                                    if (!temp.getString("do_date").equalsIgnoreCase(""))
                                        do_date = temp.getString("do_date");
                                    else
                                        do_date = "N A";
                                    if (!temp.getString("act_f_dest_dt").equalsIgnoreCase(""))
                                        act_f_dest_dt = temp.getString("act_f_dest_dt");
                                    else
                                        act_f_dest_dt = "N A";
                                    if (!temp.getString("comp_id").equalsIgnoreCase(""))
                                        comp_id = temp.getString("comp_id");
                                    else
                                        comp_id = "N A";
                                    if (!temp.getString("CONT_NO").equalsIgnoreCase(""))
                                        CONT_NO = temp.getString("CONT_NO");
                                    else
                                        CONT_NO = "N A";
                                    if (!temp.getString("CONT_size").equalsIgnoreCase(""))
                                        CONT_size = temp.getString("CONT_size");
                                    else
                                        CONT_size = "N A";
                                    if (!temp.getString("CONT_type").equalsIgnoreCase(""))
                                        CONT_type = temp.getString("CONT_type");
                                    else
                                        CONT_type = "N A";

                                    // Copies the scratch values into a fresh model; the dates are
                                    // reformatted below, while the other fields pass through
                                    // unchanged.
                                    ImportData model = new ImportData();
                                    model.setHouse(house);
                                    model.setInlnd_mvmt_dt(inlnd_mvmt_dt);
                                    model.setVessel(vessel);
                                    model.setVoyage(voyage);
                                    model.setDschg_port(dschg_port);
                                    model.setLoad_port(load_port);
                                    model.setHouse_dest(house_dest);
                                    model.setInco_type(Inco_type);
                                    model.setGr_wght(Gr_wght);
                                    model.setC_b_m(c_b_m);
                                    model.setNo_pieces(no_pieces);
                                    // Values longer than 5 characters are treated as dates. The
                                    // part before the first space is converted by parseDate, so "N
                                    // A" (3 characters) is never parsed, and a date that fails to
                                    // parse is stored as null. A short eta is kept as it is.
                                    if (eta.length() > 5)
                                        model.setEta(parseDate(eta.split(" ")[0]));
                                    else
                                        model.setEta(eta);
                                    model.setGigm_no(gigm_no);
                                    // Unlike eta, short arrival, DO and GIGM dates are stored as
                                    // "N A" rather than kept.
                                    if (arrival_date.length() > 5)
                                        model.setArrival_date(parseDate(arrival_date.split(" ")[0]));
                                    else
                                        model.setArrival_date("N A");
                                    if (do_date.length() > 5)
                                        model.setDo_date(parseDate(do_date.split(" ")[0]));
                                    else
                                        model.setDo_date("N A");
                                    if (gigm_dt.length() > 5)
                                        model.setGigm_dt(parseDate(gigm_dt.split(" ")[0]));
                                    else
                                        model.setGigm_dt("N A");
                                    // The LIGM date uses a different test: any value other than
                                    // exactly "N A" is parsed, even a short one.
                                    if (!ligm_dt.equalsIgnoreCase("N A"))
                                        model.setLigm_date(parseDate(ligm_dt.split(" ")[0]));
                                    else
                                        model.setLigm_date(ligm_dt);
                                    model.setLigm_no(ligm_no);
                                    model.setAct_f_dest_dt(act_f_dest_dt);
                                    model.setComp_id(comp_id);
                                    // Stores "Multiple" when the preceding container response had
                                    // more than one entry, and otherwise this record's own
                                    // CONT_NO.
                                    if (isContainerMultiple == 0)
                                        model.setCONT_NO(CONT_NO);
                                    else
                                        model.setCONT_NO("Multiple");
                                    model.setCONT_size(CONT_size);
                                    model.setCONT_type(CONT_type);
                                    // After the row is added, a new adapter over getBillDetail is
                                    // set on the now-visible list, replacing any earlier adapter.
                                    getBillDetail.add(model);
                                    listShowData.setVisibility(View.VISIBLE);
                                    adapter = new adapter_Import(getActivity(), getBillDetail);
                                    listShowData.setAdapter(adapter);
                                }
                            }
                        } catch (Exception e1) {
                            // Any parse failure, including a missing JSON key, is only logged.
                            e1.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Sorry,Please try again", Toast.LENGTH_LONG).show();
                }
                break;
            case ServerConstants.ServiceCode.GET_CONTAINER_DETAIL_IMPORT:
                Utility2 ut = new Utility2(getActivity());
                // In this case an empty response does nothing, while a response without the string
                // element shows the retry toast, the reverse of the detail case.
                if (response.length() > 0) {
                    if (response.contains("<string xmlns=\"http://tempuri.org/\">")) {
                        Element e = (Element) ut.getnode(response, "string").item(0);
                        String textContent = e.getTextContent();
                        try {
                            JSONArray jArray = new JSONArray(textContent);
                            // Containers from the previous search are dropped before the new ones
                            // are added.
                            arrGetContainerDetail.clear();
                            // More than one entry marks the bill as multi-container and stores
                            // every entry; for example, three containers give a 3-slot
                            // mContainerData and three ContainerDetails.
                            if (jArray.length() > 1) {
                                isContainerMultiple = 1;
                                mContainerData = new String[jArray.length()];

                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jsonObject = jArray.getJSONObject(i);
                                    String Cont_no = jsonObject.getString("CONT_NO");
                                    String cont_typ = jsonObject.getString("CONT_type");
                                    String cont_size = jsonObject.getString("CONT_size");
                                    // The label is the number followed by size and type in
                                    // parentheses: number C1 with size 20 and type GP gives
                                    // "C1(20/GP)".
                                    mContainerData[i] = Cont_no + "(" + cont_size + "/" + cont_typ + ")";
                                    ContainerDetails model = new ContainerDetails();
                                    model.setCont_no(Cont_no);
                                    model.setCont_typ(cont_typ);
                                    model.setCont_size(cont_size);

                                    arrGetContainerDetail.add(model);
                                }
                            } else {
                                // Zero or one entry. The array is sized to the count and only
                                // index 0 is read, so an empty response leaves a zero-length
                                // mContainerData, and getJSONObject(0) throws into the catch.
                                isContainerMultiple = 0;
                                mContainerData = new String[jArray.length()];


                                for (int i = 0; i < 1; i++) {
                                    final JSONObject jsonObject = jArray.getJSONObject(i);

                                    String Cont_no = jsonObject.getString("CONT_NO");
                                    String cont_typ = jsonObject.getString("CONT_type");
                                    String cont_size = jsonObject.getString("CONT_size");
                                    mContainerData[i] = Cont_no + "(" + cont_size + "/" + cont_typ + ")";
                                    ContainerDetails model = new ContainerDetails();
                                    model.setCont_no(Cont_no);
                                    model.setCont_typ(cont_typ);
                                    model.setCont_size(cont_size);
                                    arrGetContainerDetail.add(model);
                                }
                            }
                        } catch (Exception e1) {
                            // Failures here are only logged. The detail request still goes out,
                            // because serverCallData is called after the try block.
                            e1.printStackTrace();
                        }
                        // Fired only after the container data is stored, so isContainerMultiple is
                        // current when the detail handler reads it.
                        serverCallData();
                    } else {
                        Toast.makeText(getActivity(), "Sorry,Please try again", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Rewrites a date from MM/dd/yyyy into dd-MM-yyyy, swapping month and day and using dashes,
     * with two SimpleDateFormat instances created per call. Input that cannot be parsed returns
     * null after the stack trace is printed.
     */
    public String parseDate(String time) {
        String inputPattern = "MM/dd/yyyy";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts such as month 13 roll
            // over into the next year instead of failing.
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
