/* Stand-in for the BeiZi ad SDK (not served): the app's privacy controls handed to the SDK at init. */
package com.beizi.fusion;

public abstract class BeiZiCustomController {
    /** Whether the SDK may read the phone state; the stand-in never does. */
    public boolean isCanUsePhoneState() {
        return false;
    }

    /** Whether the SDK may read the location; the stand-in never does. */
    public boolean isCanUseLocation() {
        return false;
    }
}
