/*
 * Drives the export tab under Robolectric against TrackingStub, which each test starts before the
 * tab is built and stops afterwards. Each test types a bill number through Screens.search, which
 * waits for a list row or a toast. It then reads that row's views, the list dialogs its fields
 * open, the date picker, or the text handed to the share chooser. The expected values are the rows
 * TrackingStub serves for MLPBL1001, which has several shipping bills and containers, and for
 * MLPBL1002, which has one of each.
 */
package com.ixtador.app;

import static com.ixtador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.app.adapter.GetDataByBill_no_Adapter;
import com.ixtador.app.fragment.Fragment_details;
import com.ixtador.app.model.GetDetail_model;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.TrackingStub;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    private TrackingStub stub;
    private Fragment_details tab;

    /**
     * The stub must be listening before a search is sent, and Screens.tab builds a fresh
     * Activity_home for every test.
     */
    @Before
    public void start() throws Exception {
        stub = TrackingStub.start();
        tab = Screens.tab(Fragment_details.class);
    }

    /**
     * Stopping the server releases its port, so the next test's start can bind it again.
     */
    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void searchShowsTheBillWithMultipleInBlue() {
        // MLPBL1001 has more than one bill and container, so both columns show the word Multiple
        // in blue instead of a number.
        Screens.search(tab, "MLPBL1001");
        View row = Screens.row(tab);
        assertEquals("Multiple", text(row, R.id.textShipBillNumber));
        assertEquals("Multiple", text(row, R.id.textCountNumber));
        assertEquals(Color.BLUE, ((TextView) row.findViewById(R.id.textShipBillNumber)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) row.findViewById(R.id.textCountNumber)).getCurrentTextColor());
        assertEquals("120", text(row, R.id.textNumberOfPacks));
        assertEquals("05-03-2026", text(row, R.id.textStuffDate));
        assertEquals("08-03-2026", text(row, R.id.textRailDate));
        assertEquals("MSC ANNA/012W", text(row, R.id.textVsl));
        assertEquals("12-03-2026", text(row, R.id.textSailDate));
    }

    @Test
    public void singleBillShowsItsOwnNumbersAndNAForBlanks() {
        // With a single bill and container the row shows their own numbers, and fields with no
        // value read "N A".
        Screens.search(tab, "MLPBL1002");
        View row = Screens.row(tab);
        assertEquals("SB5003", text(row, R.id.textShipBillNumber));
        assertEquals("MSKU1000004", text(row, R.id.textCountNumber));
        assertEquals("N A", text(row, R.id.textRailDate));
        assertEquals("N A", text(row, R.id.textTrainNumber));
    }

    @Test
    public void emptyOrUnknownNumberIsRefused() {
        EditText number = tab.getView().findViewById(R.id.editEnterBill);
        // With the field empty, the search sets an error on the field itself.
        tab.getView().findViewById(R.id.imageSearch).performClick();
        assertEquals("Enter Bill Number", number.getError().toString());

        // No stub row matches this number, so the answer is an empty [] and the tab shows a toast.
        Screens.search(tab, "NOSUCHBL");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multipleBillsAndContainersOpenTheirLists() {
        Screens.search(tab, "MLPBL1001");
        View row = Screens.row(tab);

        row.findViewById(R.id.textShipBillNumber).performClick();
        Dialog bills = ShadowDialog.getLatestDialog();
        ListView billList = bills.findViewById(R.id.listBillData);
        assertEquals(2, billList.getAdapter().getCount());
        // Each entry is bound straight from the adapter, so the check does not depend on which
        // rows the dialog's ListView has laid out.
        View bill = billList.getAdapter().getView(1, null, billList);
        assertEquals("SB5002", text(bill, R.id.textShipBillNumber));
        assertEquals("07-03-2026", text(bill, R.id.textSBillDate));
        bills.findViewById(R.id.btnDLG).performClick();
        assertFalse(bills.isShowing());

        row.findViewById(R.id.textCountNumber).performClick();
        Dialog containers = ShadowDialog.getLatestDialog();
        ListView contList = containers.findViewById(R.id.listContData);
        assertEquals(3, contList.getAdapter().getCount());
        View container = contList.getAdapter().getView(1, null, contList);
        assertEquals("MSKU1000002", text(container, R.id.textContNumber));
        assertEquals("40", text(container, R.id.textSize));
        assertEquals("HC", text(container, R.id.textType));
        containers.findViewById(R.id.btnDLG).performClick();
        assertFalse(containers.isShowing());
    }

    @Test
    public void shareNeedsASearch() {
        // Before any search, sharing only shows a toast, and the null next activity shows that no
        // chooser was started.
        tab.getView().findViewById(R.id.fab).performClick();
        assertEquals("Please search before sharing the data.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    @Test
    public void chosenDeliveryDateShowsAndIsShared() {
        Screens.search(tab, "MLPBL1001");
        View row = Screens.row(tab);
        // Months count from 0, so 10 is November and the field reads 20-11-2025. The picker's max
        // date lies before now, so only past dates can be chosen.
        DatePickerDialog picker = Screens.pickDate(row.findViewById(R.id.edtDiliveryDate), 2025, 10, 20);
        assertTrue(picker.getDatePicker().getMaxDate() < System.currentTimeMillis());
        assertEquals("20-11-2025", text(row, R.id.edtDiliveryDate));

        // The shared text lists every bill with its date in brackets and every container with its
        // size and type, joined by commas.
        String shared = Screens.share(tab);
        assertTrue(shared, shared.startsWith("Example Shipping Company\n"));
        assertTrue(shared, shared.contains("BL No         MLPBL1001\n"));
        assertTrue(shared, shared.contains("Del. Dt        20-11-2025\n"));
        assertTrue(shared, shared.contains("SB5001(05-03-2026),SB5002(07-03-2026)"));
        assertTrue(shared, shared.contains("MSKU1000001(20/GP),MSKU1000002(40/HC),MSKU1000003(40/RF)"));
    }

    @Test
    public void chosenDateGoesZeroPaddedToTheTappedRowOfSeveral() {
        // Both rows are built by hand with "N A", so the test needs no search.
        ArrayList<GetDetail_model> rows = new ArrayList<>();
        for (String bill : new String[] {"SB1", "SB2"}) {
            GetDetail_model model = new GetDetail_model();
            model.setShipp_bill_no(bill);
            model.setCont_no("MSKU1");
            model.setDELIV_DATE("N A");
            rows.add(model);
        }
        // Screens binds row 1 before row 0 and then picks 5 March 2025 (month 2) on row 1. Only
        // row 1's model should receive "05-03-2025", with day and month padded to two digits. That
        // shows the picker writes to the row that was tapped, not to the row bound last.
        Screens.pickDateOnTheSecondOfTwoRows(tab,
                new GetDataByBill_no_Adapter(tab.getActivity(), rows), R.id.edtDiliveryDate);
        assertEquals("05-03-2025", rows.get(1).getDELIV_DATE());
        assertEquals("N A", rows.get(0).getDELIV_DATE());
    }

    @Test
    public void englishDatesAreReadWhateverTheDeviceLanguage() {
        Locale before = Locale.getDefault();
        // The locale is switched only while the answer is read and shown, and it is restored in
        // finally even if the search fails, so later tests keep the default.
        Locale.setDefault(Locale.FRANCE);
        try {
            Screens.search(tab, "MLPBL1001");
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("05-03-2026", text(Screens.row(tab), R.id.textStuffDate));
        // The static list that backs the share text holds the same date, not only the row.
        assertEquals("05-03-2026", Fragment_details.arrGetShipBillDetail.get(0).getSHIPP_BILL_date());
    }

    @Test
    public void serviceDownEndsInSorry() {
        // With the server stopped the request fails, and Screens.search returns once the error
        // toast appears.
        stub.stop();
        Screens.search(tab, "MLPBL1001");
        assertEquals("Sorry,Please try again", ShadowToast.getTextOfLatestToast());
    }
}
