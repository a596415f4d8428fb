/*
 * Holds the server endpoints as public static, non-final strings, so any class can read or
 * reassign them at runtime.
 */
package com.vellatra.recosample.Http;

public class value {

    public static String restaurantList_url = "http://server.example/restaurantList.php";
    public static String NearStoreReservation_url = "http://server.example/restaurantSelect.php";
    public static String NearStoreReservation2_url = "http://server.example/restaurantToWaiting.php";
    public static String MyWait_url = "http://server.example/nowWaiting.php";
    public static String DeleteWaiting_url = "http://server.example/deleteWaiting2.php";
    /**
     * Same endpoint as NearStoreReservation_url, but a separate field, so reassigning one leaves
     * the other unchanged.
     */
    public static String NearStoreSelect_url = "http://server.example/restaurantSelect.php";
    public static String StoreLocation_url = "http://server.example/storeLocation.php";
    public static String StoreWaitNum_url = "http://server.example/storeWaitNum.php";

}
