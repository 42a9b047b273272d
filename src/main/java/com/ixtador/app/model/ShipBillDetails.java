/*
 * Pairs a shipping bill number with its date, both kept as unchecked strings; GetDetail_model
 * carries a field with the same number name.
 */
package com.ixtador.app.model;

public class ShipBillDetails {
    String shipp_bill_no;
    String SHIPP_BILL_date;

    public String getShipp_bill_no() {
        return shipp_bill_no;
    }

    public void setShipp_bill_no(String shipp_bill_no) {
        this.shipp_bill_no = shipp_bill_no;
    }

    public String getSHIPP_BILL_date() {
        return SHIPP_BILL_date;
    }

    public void setSHIPP_BILL_date(String SHIPP_BILL_date) {
        this.SHIPP_BILL_date = SHIPP_BILL_date;
    }
}
