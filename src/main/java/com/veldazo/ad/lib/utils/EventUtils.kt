/*
 * Writes each named event and its parameter map to the debug log under tag EventUtils.
 */
package com.veldazo.ad.lib.utils

import android.util.Log

object EventUtils {
    fun logEvent(name: String, params: HashMap<String, String>) {
        Log.d("EventUtils", "$name $params")
    }
}
