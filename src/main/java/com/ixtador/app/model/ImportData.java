/*
 * Holds one import record as strings: container number, size and type, vessel and voyage, ports,
 * weight, volume, piece count, house and its destination, arrival and movement dates, and the gigm
 * and ligm numbers with their dates. Accessors read and write fields directly without conversion.
 * No field is derived from another, and each starts null.
 */
package com.ixtador.app.model;

public class ImportData {

    String CONT_NO;
    String CONT_size;
    String gigm_dt;
    /**
     * ligm_dt here and the public ligm_date below are two independent fields with their own
     * accessor pairs (getLigm_dt, getLigm_date); writing one leaves the other unchanged, so
     * callers must use the one the reading code expects.
     */
    String ligm_dt;
    String do_date;
    String comp_id;
    String CONT_type;

    /**
     * One declaration introduces thirteen package-private string fields, each with its own getter
     * and setter further down.
     */
    String vessel,voyage,Gr_wght,
           dschg_port,c_b_m,
            load_port,no_pieces,
           house_dest,  eta,
          Inco_type, arrival_date,
            inlnd_mvmt_dt, act_f_dest_dt;
    /**
     * Unlike every other field in the class, this one is public, so code outside the package can
     * write it directly without going through setLigm_date.
     */
    public   String  ligm_date;
    /**
     * house and house_dest are distinct values, and getHouse returns only this field.
     */
    String house;
    String  gigm_no;
    String ligm_no;

    public String getHouse() {
        return house;
    }

    public String getLigm_date() {
        return ligm_date;
    }

    public void setLigm_date(String ligm_date) {
        this.ligm_date = ligm_date;
    }

    public void setHouse(String house) {
        this.house = house;
    }



    public String getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(String arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getInlnd_mvmt_dt() {
        return inlnd_mvmt_dt;
    }

    public void setInlnd_mvmt_dt(String inlnd_mvmt_dt) {
        this.inlnd_mvmt_dt = inlnd_mvmt_dt;
    }

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public String getVoyage() {
        return voyage;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public String getDschg_port() {
        return dschg_port;
    }

    public void setDschg_port(String dschg_port) {
        this.dschg_port = dschg_port;
    }

    public String getLoad_port() {
        return load_port;
    }

    public void setLoad_port(String load_port) {
        this.load_port = load_port;
    }

    public String getHouse_dest() {
        return house_dest;
    }

    public void setHouse_dest(String house_dest) {
        this.house_dest = house_dest;
    }

    public String getInco_type() {
        return Inco_type;
    }

    public void setInco_type(String inco_type) {
        Inco_type = inco_type;
    }

    /**
     * Weight, volume and piece count are text, so numeric use requires parsing by the caller.
     */
    public String getGr_wght() {
        return Gr_wght;
    }

    public void setGr_wght(String gr_wght) {
        Gr_wght = gr_wght;
    }

    public String getC_b_m() {
        return c_b_m;
    }

    public void setC_b_m(String c_b_m) {
        this.c_b_m = c_b_m;
    }

    public String getNo_pieces() {
        return no_pieces;
    }

    public void setNo_pieces(String no_pieces) {
        this.no_pieces = no_pieces;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getGigm_no() {
        return gigm_no;
    }

    public void setGigm_no(String gigm_no) {
        this.gigm_no = gigm_no;
    }

    public String getGigm_dt() {
        return gigm_dt;
    }

    public void setGigm_dt(String gigm_dt) {
        this.gigm_dt = gigm_dt;
    }

    public String getLigm_no() {
        return ligm_no;
    }

    public void setLigm_no(String ligm_no) {
        this.ligm_no = ligm_no;
    }

    public String getLigm_dt() {
        return ligm_dt;
    }

    public void setLigm_dt(String ligm_dt) {
        this.ligm_dt = ligm_dt;
    }

    public String getDo_date() {
        return do_date;
    }

    public void setDo_date(String do_date) {
        this.do_date = do_date;
    }

    public String getAct_f_dest_dt() {
        return act_f_dest_dt;
    }

    public void setAct_f_dest_dt(String act_f_dest_dt) {
        this.act_f_dest_dt = act_f_dest_dt;
    }



    public String getComp_id() {
        return comp_id;
    }

    public void setComp_id(String comp_id) {
        this.comp_id = comp_id;
    }

    /**
     * These accessor names keep the fields' mixed case (getCONT_NO, getCONT_size, getCONT_type),
     * unlike the getCont_no style of the other model classes.
     */
    public String getCONT_NO() {
        return CONT_NO;
    }

    public void setCONT_NO(String CONT_NO) {
        this.CONT_NO = CONT_NO;
    }

    public String getCONT_size() {
        return CONT_size;
    }

    public void setCONT_size(String CONT_size) {
        this.CONT_size = CONT_size;
    }


    public String getCONT_type() {
        return CONT_type;
    }

    public void setCONT_type(String CONT_type) {
        this.CONT_type = CONT_type;
    }
}
