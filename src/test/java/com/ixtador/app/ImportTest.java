/*
 * Drives the import tab the same way, against TrackingStub, with house numbers. MLPH2001 has two
 * containers, so its container column reads Multiple. MLPH2002 has one container and some empty
 * dates. Each test searches through Screens.search, then checks the row, the container dialog, the
 * date picker, the share text, or the toast that ends a refused or failed search.
 */
package com.ixtador.app;

import static com.ixtador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.app.adapter.adapter_Import;
import com.ixtador.app.fragment.Fragment_wise_details;
import com.ixtador.app.model.ImportData;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.TrackingStub;

@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    private TrackingStub stub;
    private Fragment_wise_details tab;

    /**
     * Starting the stub first means the tab's first request finds a listening server.
     */
    @Before
    public void start() throws Exception {
        stub = TrackingStub.start();
        tab = Screens.tab(Fragment_wise_details.class);
    }

    /**
     * Releases the port so the next test's stub can start on it.
     */
    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void searchShowsTheHouseWithMultipleContainersInBlue() {
        // The row shows the house's vessel, ports, weight, piece count and four dates, all in
        // dd-MM-yyyy form.
        Screens.search(tab, "MLPH2001");
        View row = Screens.row(tab);
        assertEquals("MLPH2001", text(row, R.id.txtHouseNo));
        assertEquals("CMA CGM TAGE", text(row, R.id.txtVessel));
        assertEquals("Nhava Sheva", text(row, R.id.txtPortOfDiscahrge));
        assertEquals("Hamburg", text(row, R.id.txtPortofload));
        assertEquals("18250", text(row, R.id.txtGrosswgt));
        assertEquals("310", text(row, R.id.txtNoofpice));
        assertEquals("15-03-2026", text(row, R.id.txtArivalDate));
        assertEquals("14-03-2026", text(row, R.id.txtEta));
        assertEquals("18-03-2026", text(row, R.id.txtLigmDate));
        assertEquals("19-03-2026", text(row, R.id.txtDoDate));
        // Two containers collapse into the blue word Multiple, which opens their list when tapped.
        assertEquals("Multiple", text(row, R.id.txtContNo));
        assertEquals(Color.BLUE, ((TextView) row.findViewById(R.id.txtContNo)).getCurrentTextColor());
    }

    @Test
    public void singleContainerHouseShowsItsContainerAndNAForBlanks() {
        // With one container its number, size and type show directly, and dates with no value read
        // "N A".
        Screens.search(tab, "MLPH2002");
        View row = Screens.row(tab);
        assertEquals("TGHU2000003", text(row, R.id.txtContNo));
        assertEquals("40", text(row, R.id.txtContSize));
        assertEquals("RF", text(row, R.id.txtContType));
        assertEquals("N A", text(row, R.id.txtLigmDate));
        assertEquals("N A", text(row, R.id.txtDoDate));
        assertEquals("N A", text(row, R.id.txtEta));
    }

    @Test
    public void emptyOrUnknownHouseIsRefused() {
        EditText number = tab.getView().findViewById(R.id.editEnterBill);
        // With the field empty, the search sets an error on the field.
        tab.getView().findViewById(R.id.imageSearch).performClick();
        assertEquals("Enter Bill Number", number.getError().toString());

        // No stub row has this house, so the answer is an empty [] and a toast follows.
        Screens.search(tab, "NOSUCHHOUSE");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multipleContainersOpenTheirList() {
        Screens.search(tab, "MLPH2001");
        Screens.row(tab).findViewById(R.id.txtContNo).performClick();
        Dialog containers = ShadowDialog.getLatestDialog();
        ListView list = containers.findViewById(R.id.listContData);
        assertEquals(2, list.getAdapter().getCount());
        // Binds the second entry straight from the adapter instead of relying on the dialog's
        // laid-out rows.
        View container = list.getAdapter().getView(1, null, list);
        assertEquals("TGHU2000002", text(container, R.id.textContNumber));
        assertEquals("40", text(container, R.id.textSize));
        assertEquals("HC", text(container, R.id.textType));
        containers.findViewById(R.id.btnDLG).performClick();
        assertFalse(containers.isShowing());
    }

    @Test
    public void shareNeedsASearch() {
        // Before any search, sharing only shows a toast and starts no chooser.
        tab.getView().findViewById(R.id.fab).performClick();
        assertEquals("Please search before sharing the data.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    @Test
    public void chosenActualDateShowsAndIsShared() {
        Screens.search(tab, "MLPH2001");
        View row = Screens.row(tab);
        // The month counts from 0, so 10 gives November, 20-11-2025.
        Screens.pickDate(row.findViewById(R.id.textActualDate), 2025, 10, 20);
        assertEquals("20-11-2025", text(row, R.id.textActualDate));

        // The shared text joins each container as number(size/type) with commas.
        String shared = Screens.share(tab);
        assertTrue(shared, shared.startsWith("Example Shipping Company\n"));
        assertTrue(shared, shared.contains("H. No          MLPH2001\n"));
        assertTrue(shared, shared.contains("Delv. Dt       20-11-2025\n"));
        assertTrue(shared, shared.contains("Cntr No        TGHU2000001(20/GP),TGHU2000002(40/HC)\n"));
    }

    @Test
    public void chosenDateGoesZeroPaddedToTheTappedRowOfSeveral() {
        // Two hand-built rows with "N A" as their actual date, so no search is needed.
        ArrayList<ImportData> rows = new ArrayList<>();
        for (String house : new String[] {"H1", "H2"}) {
            ImportData model = new ImportData();
            model.setHouse(house);
            model.setCONT_NO("TGHU1");
            model.setAct_f_dest_dt("N A");
            rows.add(model);
        }
        // Row 1 is bound before row 0 and then gets 5 March 2025. Only its model must become
        // "05-03-2025", which shows the date goes to the tapped row and not to the one bound last.
        Screens.pickDateOnTheSecondOfTwoRows(tab,
                new adapter_Import(tab.getActivity(), rows), R.id.textActualDate);
        assertEquals("05-03-2025", rows.get(1).getAct_f_dest_dt());
        assertEquals("N A", rows.get(0).getAct_f_dest_dt());
    }

    @Test
    public void serviceDownEndsInSorry() {
        // With the server stopped the request fails, and the tab must answer with the sorry toast.
        stub.stop();
        Screens.search(tab, "MLPH2001");
        assertEquals("Sorry,Please try again", ShadowToast.getTextOfLatestToast());
    }
}
