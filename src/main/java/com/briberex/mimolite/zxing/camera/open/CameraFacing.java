/*
 * Enum of the two camera facings: back and front.
 */
package com.briberex.mimolite.zxing.camera.open;

public enum CameraFacing {

    BACK,

    FRONT
}
