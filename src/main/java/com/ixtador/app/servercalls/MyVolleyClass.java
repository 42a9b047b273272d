package com.ixtador.app.servercalls;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtador.app.supportables.ServerConstants;

import java.util.HashMap;

/**
 * Sends one request for params.get(ServerConstants.URL) with Volley and hands the answer's text,
 * or on failure the error's text, to the listener with the request's service code, on the main
 * thread. All requests share one queue, made on the first request.
 */
public class MyVolleyClass {

    private static RequestQueue queue;

    public MyVolleyClass(boolean isPost, Activity activity, HashMap<String, String> params,
                         final int serviceCode, final VolleyCompleteListener listener) {
        StringRequest request = new StringRequest(isPost ? Request.Method.POST : Request.Method.GET,
                params.get(ServerConstants.URL),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onTaskCompleted(response, serviceCode);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onTaskCompleted(error.toString(), serviceCode);
                    }
                });
        if (queue == null) {
            queue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        queue.add(request);
    }
}
