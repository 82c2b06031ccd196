// Stand-in for the ad network, not part of this library: it logs each ad request.
package com.veldazo.ad.lib.ad

import android.util.Log

object LGameAdHandler {
    fun handleAd() {
        Log.d("LGameAdHandler", "handleAd: ad requested")
    }
}
