package com.garrino.game.mypay.util;

/**
 * Device class codes. MySplash.deviceType defaults to PHONE (4).
 */
public interface DeviceType {
    /**
     * Phone architecute.
     */
    int PHONE = 4;

    /**
     * Pad architecture.
     */
    int TABLET = 5;

    /**
     * box architecture.
     */
    int BOX = 7;
}
