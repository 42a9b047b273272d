/*
 * Carries one shipment record as plain strings: container and order numbers, pack count, receipt
 * and stuffing places, load and delivery ports, destination, rail, vessel and shipping-bill
 * references, and several dates. Each getter returns its field as stored and each setter
 * overwrites it without parsing or validation. Dates and counts therefore keep whatever text the
 * caller supplied, and unset fields read as null.
 */
package com.ixtador.app.model;

public class GetDetail_model {

    String cont_no;
    /**
     * Field names mix cases (Order_no, ETA_DEST, DELIV_DATE) while the accessors follow getX/setX,
     * so anything that maps by field name sees the field spelling and anything that maps by
     * accessor sees the bean property name.
     */
    String Order_no;
    /**
     * The count is text, so any arithmetic needs the caller to parse it and to handle null or
     * non-numeric values.
     */
    String    no_of_pack;
    String    Place_of_receipt;
    String    stuff_locn;
    String    port_of_load;
    String    port_of_delv;
    String    final_dest;
    /**
     * No date here has an enforced format; comparing or sorting them as text only gives date order
     * if every source uses one fixed-width format.
     */
    String    stuff_date;
    String    rail_date;
    String    train_no;
    String    wag_no;
    String    vsl_voyg;
    String     sail_date;
    String     ETA_DEST;
    String     CAR_DELDATE;
    String shipp_bill_no;
    /**
     * DELIV_DATE and CAR_DELDATE are separate fields, and setting one never changes the other.
     */
    String DELIV_DATE;

    public String getDELIV_DATE() {
        return DELIV_DATE;
    }

    public void setDELIV_DATE(String DELIV_DATE) {
        this.DELIV_DATE = DELIV_DATE;
    }

    public String getShipp_bill_no() {
        return shipp_bill_no;
    }

    public void setShipp_bill_no(String shipp_bill_no) {
        this.shipp_bill_no = shipp_bill_no;
    }

    public String getCont_no() {
        return cont_no;
    }

    public void setCont_no(String cont_no) {
        this.cont_no = cont_no;
    }

    public String getOrder_no() {
        return Order_no;
    }

    public void setOrder_no(String order_no) {
        Order_no = order_no;
    }

    public String getNo_of_pack() {
        return no_of_pack;
    }

    public void setNo_of_pack(String no_of_pack) {
        this.no_of_pack = no_of_pack;
    }

    public String getPlace_of_receipt() {
        return Place_of_receipt;
    }

    public void setPlace_of_receipt(String place_of_receipt) {
        Place_of_receipt = place_of_receipt;
    }

    public String getStuff_locn() {
        return stuff_locn;
    }

    public void setStuff_locn(String stuff_locn) {
        this.stuff_locn = stuff_locn;
    }

    public String getPort_of_load() {
        return port_of_load;
    }

    public void setPort_of_load(String port_of_load) {
        this.port_of_load = port_of_load;
    }

    public String getPort_of_delv() {
        return port_of_delv;
    }

    public void setPort_of_delv(String port_of_delv) {
        this.port_of_delv = port_of_delv;
    }

    public String getFinal_dest() {
        return final_dest;
    }

    public void setFinal_dest(String final_dest) {
        this.final_dest = final_dest;
    }

    public String getStuff_date() {
        return stuff_date;
    }

    public void setStuff_date(String stuff_date) {
        this.stuff_date = stuff_date;
    }

    public String getRail_date() {
        return rail_date;
    }

    public void setRail_date(String rail_date) {
        this.rail_date = rail_date;
    }

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public String getWag_no() {
        return wag_no;
    }

    public void setWag_no(String wag_no) {
        this.wag_no = wag_no;
    }

    public String getVsl_voyg() {
        return vsl_voyg;
    }

    public void setVsl_voyg(String vsl_voyg) {
        this.vsl_voyg = vsl_voyg;
    }

    public String getSail_date() {
        return sail_date;
    }

    public void setSail_date(String sail_date) {
        this.sail_date = sail_date;
    }

    public String getETA_DEST() {
        return ETA_DEST;
    }

    public void setETA_DEST(String ETA_DEST) {
        this.ETA_DEST = ETA_DEST;
    }

    public String getCAR_DELDATE() {
        return CAR_DELDATE;
    }

    public void setCAR_DELDATE(String CAR_DELDATE) {
        this.CAR_DELDATE = CAR_DELDATE;
    }
}
