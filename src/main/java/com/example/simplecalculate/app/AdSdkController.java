package com.example.simplecalculate.app;

import com.beizi.fusion.BeiZiCustomController;

/** The app's privacy choices for the ad SDK: it may read neither the phone state nor the location. */
public final class AdSdkController extends BeiZiCustomController {
    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }
}
