/* Stand-in for the BeiZi ad SDK (com.beizi.fusion, a vendor AAR that no reachable registry serves): the splash ad's listener. */
package com.beizi.fusion;

public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdShown();

    void onAdTick(long millisUntilFinished);
}
