/*
 * Holds one container's size, number and type as plain strings; each setter stores its value
 * without checks, so every field stays null until its setter runs.
 */
package com.ixtador.app.model;

public class ContainerDetails {
    String cont_size;
    String Cont_no;
    String cont_typ;


    public String getCont_size() {
        return cont_size;
    }

    public void setCont_size(String cont_size) {
        this.cont_size = cont_size;
    }


    public String getCont_no() {
        return Cont_no;
    }

    public void setCont_no(String cont_no) {
        Cont_no = cont_no;
    }

    public String getCont_typ() {
        return cont_typ;
    }

    public void setCont_typ(String cont_typ) {
        this.cont_typ = cont_typ;
    }
}
