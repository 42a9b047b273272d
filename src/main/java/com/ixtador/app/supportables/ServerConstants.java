/*
 * Gathers shared strings: company ids and names, a base service address, endpoint paths, and
 * integer codes that pair by name with those paths.
 */
package com.ixtador.app.supportables;

public class ServerConstants {
    public static final String URL = "url";
    /**
     * These are static but not final, so any code can reassign them at runtime.
     */
    public static String COMP_ID_EXPORT = "Mlp";
    public static String COMP_ID_EXPORT_NAME = "Example Shipping Company";
    public static String COMP_ID_IMPORT = "Mlp";
    public static String COMP_ID_IMPORT_NAME = "Example Shipping Company";
    public static String SPACEMANAGEMENT = "               ";

public  class serverUrl {
    /**
     * The service's address; the system property ixtador.baseurl points it elsewhere, such as at
     * the stub of the service on this machine.
     */
    public static final String BASEURL = System.getProperty("ixtador.baseurl", "http://203.0.113.10/webapp/TrCrBK.asmx/");

    /**
     * Each path ends with its query key and "=", so a request is BASEURL, then the path, then the
     * value: GET_BILL_DETAIL with 123 ends in searchByBlNo?bl_no=123, and no encoding happens
     * here.
     */
    public static final String GET_BILL_DETAIL = "searchByBlNo?bl_no=";
    public static final String GET_CONTAINER_DETAIL = "contDetails?bl_no=";
    public static final String GET_SHIPBILL_DETAIL = "shipBillDetails?bl_no=";
    public static final String GET_DETAIL_IMPORT = "getDetails2?bl_no=";

    public static final String GET_CONTAINER_DETAIL_IMPORT = "getContDetailsFromHouse?house=";



}
    /**
     * Codes 1 to 5 share their names with the serverUrl paths.
     */
    public  class ServiceCode {
        public static final int GET_BILL_DETAIL = 1;
        public static final int GET_CONTAINER_DETAIL = 2;
        public static final int GET_SHIPBILL_DETAIL = 3;
        public static final int GET_DETAIL_IMPORT = 4;
        public static final int GET_CONTAINER_DETAIL_IMPORT = 5;

    }

}
