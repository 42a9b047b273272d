package com.ixtador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helper: the home screen's tabs, a search on one of them, and waiting for the service. */
final class Screens {

    private Screens() {
    }

    static <T extends Fragment> T tab(Class<T> type) {
        Activity_home home = Robolectric.buildActivity(Activity_home.class).setup().get();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** Types the number, taps the search button and waits for a row or a message. */
    static void search(Fragment tab, String number) {
        ((EditText) tab.getView().findViewById(R.id.editEnterBill)).setText(number);
        tab.getView().findViewById(R.id.imageSearch).performClick();
        ListView list = tab.getView().findViewById(R.id.listShowData);
        waitFor(() -> list.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the service's answer never came", done.getAsBoolean());
    }

    /** Taps a date field, picks the date (month from 0) in the date picker and confirms it. */
    static DatePickerDialog pickDate(View dateField, int year, int month, int day) {
        dateField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Binds row 1, then row 0, of the adapter, picks 5 March 2025 on row 1 and checks that the
     * date shows zero-padded on row 1 alone.
     */
    static void pickDateOnTheSecondOfTwoRows(Fragment tab, BaseAdapter adapter, int dateField) {
        ListView list = tab.getView().findViewById(R.id.listShowData);
        View second = adapter.getView(1, null, list);
        View first = adapter.getView(0, null, list);
        pickDate(second.findViewById(dateField), 2025, 2, 5);
        assertEquals("05-03-2025", text(second, dateField));
        assertEquals("N A", text(first, dateField));
    }

    /** Taps the share button and returns the text that it sends through the chooser. */
    static String share(Fragment tab) {
        tab.getView().findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View row(Fragment tab) {
        return ((ListView) tab.getView().findViewById(R.id.listShowData)).getChildAt(0);
    }
}
