/*
 * Callback receiving a raw response string plus the integer code of its request.
 */
package com.ixtador.app.servercalls;

public interface VolleyCompleteListener {
    void onTaskCompleted(String response, int serviceCode);
}
